/*
 * Drives the home screen and the screens it opens through a Phone against BackendServer, and
 * asserts on the lists, dialogs, toasts and web URLs the server's data produces. Most tests start
 * with home and then close the version dialog with image_btn_close. Some tests set BackendServer
 * system properties to change its answers; the After method clears them, so every test starts from
 * the server's default data.
 */
package com.lanretec.du.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.lanretec.bean.Ad;
import com.lanretec.bean.Book;
import com.lanretec.bean.SearchHistory;
import com.lanretec.du.Phone;
import com.lanretec.du.R;
import com.lanretec.du.activity.study.ChengYuActivity;
import com.lanretec.du.activity.study.FontActivity;
import com.lanretec.du.activity.study.PictureBookActivity;
import com.lanretec.du.activity.study.ShiWenActivity;
import com.lanretec.du.activity.study.WordActivity;
import com.lanretec.utils.LoadingDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @After
    public void serverDataAsGiven() {
        System.clearProperty(BackendServer.VERSION_CODE);
        System.clearProperty(BackendServer.FORCE_UPDATE);
    }

    /** First start through the consent to home, where the stand-in offers version 1.1.0. */
    private static Phone home() {
        // waitMs moves the clock 2500 ms, so work the app posted with a delay runs before the test
        // goes on.
        return new Phone().launch().tap("tv_agree").waitMs(2500);
    }

    private static String webUrl(Phone phone) {
        // The last URL the screen's WebView was asked to load, as Robolectric's shadow records it.
        return shadowOf((WebView) phone.view("web_view")).getLastLoadedUrl();
    }

    @Test
    public void homeListLoadsPagesToItsEndAndRefreshReloadsPageOne() {
        Phone phone = home().tap("image_btn_close");
        RecyclerView list = phone.view("rv_main");
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Scrolling to the last position loads the next page, and the list then holds 6 items. A
        // second scroll to the end adds nothing, and load-more reports End.
        phone.scroll("rv_main", adapter.getItemCount() - 1);
        assertEquals(6, adapter.getData().size());
        phone.scroll("rv_main", adapter.getItemCount() - 1);
        assertEquals(6, adapter.getData().size());
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());

        // Back at the top, autoRefresh starts a pull refresh, and waitMs lets its delayed steps
        // and request finish. Page one alone holds 4 items, so the later page is dropped.
        phone.scroll("rv_main", 0);
        ((SmartRefreshLayout) phone.view("id_swipe_ly")).autoRefresh();
        phone.waitMs(1500);
        assertEquals(4, adapter.getData().size());
    }

    @Test
    public void aFailedNextPageLoadsAgainFromTheSamePage() {
        Phone phone = home().tap("image_btn_close");
        // failedPageAgain ends with the retried page in, so the list holds the same 6 items as a
        // load that never failed, and the failure showed the expected toast.
        assertEquals(6, phone.failedPageAgain(phone.view("rv_main"), "get_repository_list").size());
        assertTrue(ShadowToast.showedToast("服务器繁忙"));
    }

    @Test
    public void homeTapsOpenTheirScreens() {
        Phone phone = home().tap("image_btn_close");
        String[] cards = {"card_font", "card_word", "card_chengyu", "card_shiwen", "card_welfare", "user_me"};
        Class<?>[] screens = {FontActivity.class, WordActivity.class, ChengYuActivity.class, ShiWenActivity.class,
                WelfareListActivity.class, AboutMeActivity.class};
        // Each card opens its screen, and back returns to the home screen before the next tap.
        for (int i = 0; i < cards.length; i++) {
            assertEquals(screens[i], phone.tap(cards[i]).activity().getClass());
            phone.back();
        }

        Book book = (Book) phone.data("rv_picture_book").get(1);
        // The second picture book opens PictureBookActivity with that Book as its book extra,
        // compared by id.
        phone.item("rv_picture_book", 1);
        assertEquals(PictureBookActivity.class, phone.activity().getClass());
        assertEquals(book.getId(), ((Book) phone.activity().getIntent().getSerializableExtra("book")).getId());
        phone.back();

        String first = ((Book) phone.data("rv_picture_book").get(0)).getSubTitle();
        phone.tap("label_welfare");
        assertNotEquals(first, ((Book) phone.data("rv_picture_book").get(0)).getSubTitle());

        Banner<?, ?> banner = phone.view("banner");
        Ad ad = (Ad) banner.getAdapter().getRealData(banner.getCurrentItem());
        // Banner's ViewPager2 holds its pages in a RecyclerView, its first child. The item is
        // clicked directly rather than through a Phone step, so the test settles itself.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
        phone.settle();
        assertEquals(DiscoverWebViewActivity.class, phone.activity().getClass());
        assertTrue(phone.texts().contains(ad.getTitle()));
        assertEquals(ad.getUrl(), webUrl(phone));
    }

    @Test
    public void repositoryOpensItsPageWithTheReadCountOfItsModel() {
        // Item 3 of the home list is the repository that the server's data gives id 503 and a read
        // count of 210.
        Phone phone = home().tap("image_btn_close").item("rv_main", 3);
        assertEquals(PluginRepositoryDetailActivity.class, phone.activity().getClass());
        assertTrue(webUrl(phone).endsWith("/page/repository.html?id=503&type=0"));
        assertEquals("210人读过", phone.text("text_read_count"));
    }

    @Test
    public void newerVersionDownloadsWithProgressAndAsksToInstall() {
        Phone phone = home();
        assertEquals("发现新版本 1.1.0", phone.text("text_version_title"));
        assertEquals(View.VISIBLE, phone.view("image_btn_close").getVisibility());
        // The update button starts the download, and the step's settle waits until the download is
        // over and the install request has been made.
        phone.tap("text_btn_update");

        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog is dismissed when the download ends, but its view keeps the last
        // percentage it showed.
        assertEquals("50%", ((TextView) progress.findViewById(R.id.text_progress)).getText().toString());
        assertFalse(progress.isShowing());
        // The install intent names no component, so Phone records it in toOtherApps instead of
        // starting it; the last one recorded is the install.
        Intent install = phone.toOtherApps.get(phone.toOtherApps.size() - 1);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.lanretec.du.fileprovider/temp/app.apk", install.getData().toString());
    }

    @Test
    public void updateCloseDismissesAndAForcedUpdateHasNoClose() {
        Phone phone = home().tap("image_btn_close");
        assertNull(phone.dialog());

        // With FORCE_UPDATE set, the next check from the about screen offers a forced update: the
        // button text changes and the close button is gone.
        System.setProperty(BackendServer.FORCE_UPDATE, "1");
        phone.tap("user_me").tap("layout_check_update");
        assertEquals("立即更新", phone.text("text_btn_update"));
        assertEquals(View.GONE, phone.view("image_btn_close").getVisibility());
    }

    @Test
    public void versionNotNewerOffersNothingAndAboutSaysItIsNewest() {
        // With VERSION_CODE set to 1 the server offers nothing newer, so no dialog shows at start,
        // and a manual check only shows a toast.
        System.setProperty(BackendServer.VERSION_CODE, "1");
        Phone phone = home();
        assertNull(phone.dialog());
        phone.tap("user_me").tap("layout_check_update");
        assertNull(phone.dialog());
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsVersionLinksInfoAndReport() {
        Phone phone = home().tap("image_btn_close").tap("user_me");
        assertEquals("当前版本：1.0", phone.text("text_version"));
        String[] pages = {"user_protocol.html", "privacy_policy_et.html", "privacy_policy.html"};
        for (int i = 0; i < pages.length; i++) {
            // link counts from 1. The agreement text's three links open these pages in this order,
            // and back closes each page again.
            phone.link("text_btn_agreement", i + 1);
            assertTrue(webUrl(phone).endsWith("/page/" + pages[i]));
            phone.back();
        }

        String[] rows = {"layout_company_honor", "layout_company_info", "layout_contact_us"};
        String[] titles = {"荣誉资质", "公司简介", "联系我们"};
        for (int i = 0; i < rows.length; i++) {
            phone.tap(rows[i]);
            assertEquals(titles[i], phone.text("text_window_title"));
            // Only the first row's popup is checked for content; its WebView was given HTML
            // through loadDataWithBaseURL rather than a URL.
            if (i == 0) {
                String html = shadowOf((WebView) phone.view("web_view")).getLastLoadDataWithBaseURL().data;
                assertTrue(html.contains("暂无荣誉资质信息。<br>感谢你的关注。"));
            }
            phone.tap("text_btn_cancel");
            assertNull(phone.popup());
        }

        // Typing and submitting a report shows the success toast and leaves the about screen open.
        phone.tap("layout_report").type("edit_content", "字再大一点").tap("text_btn_submit");
        assertEquals("提交成功，谢谢你的反馈", ShadowToast.getTextOfLatestToast());
        assertEquals(AboutMeActivity.class, phone.activity().getClass());
    }

    @Test
    public void webPageShowsItsTitleAndBackWalksItsHistoryBeforeClosing() {
        // Without the consent tap, the launch screen's own first link opens the user agreement
        // page.
        Phone phone = new Phone().launch().link("tv_uml", 1);
        assertEquals("用户协议", phone.text("toolbar_title"));
        String url = webUrl(phone);
        assertTrue(url.endsWith("/page/user_protocol.html"));
        ShadowWebView web = shadowOf((WebView) phone.view("web_view"));
        // Two pushed entries give the shadow WebView history to go back through. The first back
        // therefore goes back once inside the page instead of closing it, and the second back
        // closes it.
        web.pushEntryToHistory(url);
        web.pushEntryToHistory(url.replace("user_protocol", "privacy_policy"));
        phone.back();
        assertEquals(DiscoverWebViewActivity.class, phone.activity().getClass());
        assertEquals(1, web.getGoBackInvocations());
        phone.back();
        assertEquals(LoadingActivity.class, phone.activity().getClass());
    }

    @Test
    public void screensOpenedWithoutTheirItemSayItAndClose() {
        Phone phone = home().tap("image_btn_close");
        for (Class<?> screen : new Class<?>[]{DiscoverWebViewActivity.class, PluginRepositoryDetailActivity.class}) {
            // Started without the extra they need, each screen shows a toast and finishes, leaving
            // MainActivity in front after settle.
            phone.activity().startActivity(new Intent(phone.activity(), screen));
            phone.settle();
            assertEquals(MainActivity.class, phone.activity().getClass());
            assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void welfareListOpensAProjectWithItsLabelsAndPictures() {
        Phone phone = home().tap("image_btn_close").tap("card_welfare");
        RecyclerView list = phone.view("rv_project");
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        phone.item("rv_project", 1);
        assertEquals(WelfareActivity.class, phone.activity().getClass());
        assertEquals("梦想图书计划", phone.text("text_title"));
        // Project 1's labels carry their prefixes, and the sixth picture view shows while the
        // seventh is gone, as the project's data sets them.
        assertEquals("项目领域：教育助学", phone.text("text_ling_yu"));
        assertEquals("项目对象：学生", phone.text("text_dui_xiang"));
        assertEquals(View.VISIBLE, phone.view("image_six").getVisibility());
        assertEquals(View.GONE, phone.view("image_seven").getVisibility());
    }

    @Test
    public void loadingShowsWhileASearchRunsAndBackThenClosesTheScreen() {
        Phone phone = home().tap("image_btn_close").tap("card_chengyu").tap("chengyu_search").type("edit_chengyu", "一");
        ((TextView) phone.view("edit_chengyu")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search key was sent through onEditorAction, not phone.search, so no settle ran: the
        // loading dialog still shows while the request is out.
        assertTrue(phone.dialog() instanceof LoadingDialog);
        assertEquals("加载中…", phone.text("text_message"));
        // Back goes to the loading dialog first, since it is in front; after back, the phone is on
        // ChengYuActivity.
        phone.back();
        assertEquals(ChengYuActivity.class, phone.activity().getClass());
    }

    @Test
    public void searchHistoryKeepsTheLastTenAndClearsOnlyOnConfirm() {
        Phone phone = home().tap("image_btn_close").tap("card_shiwen").tap("layout_search");
        String keys = "上白日山千声知万王月李";
        for (char key : keys.toCharArray()) {
            // Eleven keys are each typed, searched and cleared. The history keeps the ten newest,
            // newest first, so the first key is missing from the chips below.
            phone.type("edit_search_key", String.valueOf(key)).search("edit_search_key").tap("imageBtnClean");
        }
        List<String> chips = new ArrayList<>();
        for (Object history : phone.data("recycler_hot_words")) {
            chips.add(((SearchHistory) history).getTitle());
        }
        assertEquals(Arrays.asList("李", "月", "王", "万", "知", "声", "千", "山", "日", "白"), chips);

        // Tapping chip 2, the third newest, puts its key back in the search field and searches it,
        // which gives 5 results from the server.
        phone.item("recycler_hot_words", 2);
        assertEquals("王", phone.text("edit_search_key"));
        assertEquals(5, phone.data("recycler_view").size());

        phone.tap("imageBtnClean");
        assertTrue(phone.view("img_clear_history").isShown());
        // The clear button asks first: its no button keeps all ten entries, and its yes button
        // empties the list.
        phone.tap("img_clear_history");
        assertEquals("取消", phone.text("text_btn_no"));
        phone.tap("text_btn_no");
        assertEquals(10, phone.data("recycler_hot_words").size());
        phone.tap("img_clear_history").tap("text_btn_yes");
        assertEquals(0, phone.data("recycler_hot_words").size());
        // Leaving and reopening the search shows that the cleared history stays cleared.
        phone.back().tap("layout_search");
        assertEquals(0, phone.data("recycler_hot_words").size());
    }
}
