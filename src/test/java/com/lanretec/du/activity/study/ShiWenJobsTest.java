/*
 * Robolectric tests with native graphics for the poem screens. open() sets the backend version
 * code and the privacy flag, launches the app and taps the poem card. From there the tests check
 * paging, the four category tabs, search with its red highlight and history, and the detail's
 * notes, audio and video. The After method clears both backend system properties, so a version
 * code or a forced failure set in one test never reaches the next. names, scrollToEnd and grid
 * read titles from the lists shown and reach the RecyclerView inside a category tab.
 */
package com.lanretec.du.activity.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanretec.bean.CommonTheme;
import com.lanretec.bean.SearchHistory;
import com.lanretec.bean.ShiWen;
import com.lanretec.du.Phone;
import com.lanretec.du.R;
import com.lanretec.du.adapter.TabFragmentNoDestroyAdapter;
import com.lanretec.du.base.MyApplication;
import com.lanretec.utils.PreferenceStore;
import com.lzx.starrysky.e_2;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperXhzPlayerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShiWenJobsTest {

    @After
    public void serverDataAsGiven() {
        System.clearProperty(BackendServer.VERSION_CODE);
        System.clearProperty(BackendServer.FAIL);
    }

    private static Phone open() {
        System.setProperty(BackendServer.VERSION_CODE, "1");
        PreferenceStore.put(MyApplication.getInstance(), "xhz_privacy_key", true);
        return new Phone().launch().waitMs(2500).tap("card_shiwen");
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Each row is either a poem, read by title, or a category entry, read by name. Any other
        // row type fails the CommonTheme cast.
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.add(row instanceof ShiWen ? ((ShiWen) row).getTitle() : ((CommonTheme) row).getName());
        }
        return names;
    }

    /**
     * Returns the row count after the scroll instead of the Phone, so the result can be compared
     * directly with an expected total.
     */
    private static int scrollToEnd(Phone phone, RecyclerView list) {
        phone.scrollToEnd(list);
        return names(list).size();
    }

    /**
     * The swipe comes first, so the tab shown is the one whose fragment view is searched for
     * recyclerView.
     */
    private static RecyclerView grid(Phone phone, int tab) {
        ViewPager pager = phone.swipe("view_pager", tab).view("view_pager");
        return ((TabFragmentNoDestroyAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void listPagesByTwelveAndItsButtonsOpenTheirScreens() {
        Phone phone = open();
        RecyclerView list = phone.view("recycler_view");
        // The list starts with 12 rows and holds 18 once the failed page has been loaded again.
        // Two more scrolls leave it at 18, so paging has ended.
        assertEquals(12, names(list).size());
        assertEquals(18, phone.failedPageAgain(list, "get_guess_you_like_shi_wen_list").size());
        assertEquals(18, scrollToEnd(phone, list));
        assertEquals(18, scrollToEnd(phone, list));

        // In this order the buttons open the category screen on tabs 0 to 3, and the loop index is
        // checked against the pager's current item.
        String[] buttons = {"text_btn_theme", "text_btn_author", "text_btn_year", "text_btn_text_book"};
        for (int i = 0; i < 4; i++) {
            phone.tap(buttons[i]);
            assertEquals(ShiWenCategoryActivity.class, phone.activity().getClass());
            assertEquals(i, ((ViewPager) phone.view("view_pager")).getCurrentItem());
            phone.back();
        }
        assertEquals(ShiWenSearchActivity.class, phone.tap("layout_search").activity().getClass());
        // Row 12 is the first row of the second page, since the first page holds rows 0 to 11.
        phone.back().item("recycler_view", 12);
        assertEquals("元日", phone.text("text_title"));
    }

    @Test
    public void categoryTabsListNamesAndANameListsItsPoems() {
        Phone phone = open().tap("text_btn_theme");
        // Tab 0 starts with 40 names and reaches 42 after its failed page loads again. Tab 1
        // starts with 40 and pages on to 46, tab 2 fits into a single page of 9, and tab 3 lists
        // textbook volumes in order.
        assertEquals(40, names(grid(phone, 0)).size());
        assertEquals(42, phone.failedPageAgain(grid(phone, 0), "get_shi_wen_theme_list").size());
        assertEquals(42, scrollToEnd(phone, grid(phone, 0)));
        assertEquals(40, names(grid(phone, 1)).size());
        assertEquals(46, scrollToEnd(phone, grid(phone, 1)));
        assertEquals(9, names(grid(phone, 2)).size());
        assertEquals(Arrays.asList("一年级上册", "一年级下册"), names(grid(phone, 3)).subList(0, 2));

        // Entry 5 of tab 2 opens the list titled 宋的诗文, which has 4 poems. Its item 3, 示儿, opens a
        // detail whose audio button is GONE.
        phone.item(grid(phone, 2), 5);
        assertEquals("宋的诗文", phone.text("toolbar_title"));
        assertEquals(Arrays.asList("元日", "饮湖上初晴后雨", "小池", "示儿"), names(phone.view("recyclerView")));
        phone.item(phone.view("recyclerView"), 3);
        assertEquals(ShiWenDetailActivity.class, phone.activity().getClass());
        assertEquals("示儿", phone.text("text_title"));
        assertEquals(View.GONE, phone.view("imageBtnAudio").getVisibility());

        // Each back steps from the detail to the poem list and then to the category screen, so the
        // grid of the next tab can be read.
        phone.back().back().item(grid(phone, 1), 0);
        assertEquals(Arrays.asList("静夜思", "望庐山瀑布", "赠汪伦"), names(phone.view("recyclerView")));
        phone.back().item(grid(phone, 0), 0);
        assertEquals(Arrays.asList("静夜思", "九月九日忆山东兄弟"), names(phone.view("recyclerView")));
        phone.back().item(grid(phone, 3), 1);
        assertEquals(Arrays.asList("静夜思", "赠汪伦", "春晓", "小池", "所见"), names(phone.view("recyclerView")));
        phone.back().item(grid(phone, 2), 4);
        assertEquals(12, phone.failedPageAgain(phone.view("recyclerView"), "get_shi_wen_list_by_author_or_year").size());
    }

    @Test
    public void searchShowsTheKeyInRedKeepsHistoryAndOpensASingleResult() {
        // Searching with an empty key only shows the toast.
        Phone phone = open().tap("layout_search").tap("buttonSearch");
        assertEquals("请输入诗名、作者或诗句", ShadowToast.getTextOfLatestToast());

        RecyclerView results = phone.type("edit_search_key", "李白").search("edit_search_key").view("recycler_view");
        assertEquals(Arrays.asList("静夜思", "望庐山瀑布", "赠汪伦"), names(results));
        assertEquals(View.VISIBLE, phone.view("textViewResultCount").getVisibility());
        // The row at adapter position 3 must carry a red ForegroundColorSpan first, and that span
        // must cover exactly 李白 within the text_org_text title.
        Spanned title = (Spanned) ((TextView) results.findViewHolderForAdapterPosition(3).itemView
                .findViewById(R.id.text_org_text)).getText();
        ForegroundColorSpan[] red = title.getSpans(0, title.length(), ForegroundColorSpan.class);
        assertEquals(Color.RED, red[0].getForegroundColor());
        assertEquals("李白", title.subSequence(title.getSpanStart(red[0]), title.getSpanEnd(red[0])).toString());
        phone.scrollToEnd(results).item(results, 2);
        assertEquals("望庐山瀑布", phone.text("text_title"));

        // This search starts from the button rather than the keyboard action, and it must show the
        // no-result text.
        phone.back().type("edit_search_key", "无此诗").tap("buttonSearch");
        assertTrue(phone.texts().contains("没有找到相关诗文"));
        // After cleaning, the history holds only 李白, stored with type 6. 无此诗 found nothing and is
        // not kept.
        phone.tap("imageBtnClean");
        assertEquals(View.VISIBLE, phone.view("layout_history_view").getVisibility());
        List<?> history = ((BaseQuickAdapter<?, ?>) ((RecyclerView) phone.view("recycler_hot_words")).getAdapter()).getData();
        assertEquals(1, history.size());
        assertEquals("李白", ((SearchHistory) history.get(0)).getTitle());
        assertEquals(6, ((SearchHistory) history.get(0)).getType());
        // Every poem has a comma: after 李白's ended paging, 18 results page in again.
        phone.type("edit_search_key", "，").search("edit_search_key").scrollToEnd(phone.view("recycler_view"));
        assertEquals(18, phone.data("recycler_view").size());
        // Repeating the same search and then loading its failed page again still ends at 18 rows.
        assertEquals(18, phone.search("edit_search_key").failedPageAgain(phone.view("recycler_view"), "search_shi_wen_list").size());

        // 明月 matches a single poem, so the search opens 静夜思 directly.
        phone.type("edit_search_key", "明月").search("edit_search_key");
        assertEquals(ShiWenDetailActivity.class, phone.activity().getClass());
        assertEquals("静夜思", phone.text("text_title"));
    }

    @Test
    public void detailShowsLinesNotesTabsAndPlaysItsRecitationAndVideo() {
        // Row 0's text shows two line views. The first child of the second line is the note block,
        // and its first text is 举头.
        Phone phone = open().item("recycler_view", 0);
        ViewGroup lines = phone.view("layoutOrgTextView");
        assertEquals(2, lines.getChildCount());
        ViewGroup note = (ViewGroup) ((ViewGroup) lines.getChildAt(1)).getChildAt(0);
        assertEquals("举头", ((TextView) note.getChildAt(0)).getText().toString());
        // Clicking the note shows a popup holding 抬头。. After the popup's content is clicked and
        // the screen settles, the section titles are among the texts.
        note.performClick();
        phone.settle();
        assertEquals("抬头。", ((TextView) phone.popup().getContentView().findViewById(R.id.textNotes)).getText().toString());
        phone.popup().getContentView().performClick();
        assertTrue(phone.settle().texts().containsAll(Arrays.asList("译文", "创作背景", "作者", "赏析", "评注")));

        // The audio button is tapped three times, and the e_2 check must give true, false and then
        // true, each after a 300 ms wait.
        phone.tap("imageBtnAudio").waitMs(300);
        assertTrue(e_2.d().j());
        phone.tap("imageBtnAudio").waitMs(300);
        assertFalse(e_2.d().j());
        phone.tap("imageBtnAudio").waitMs(300);
        assertTrue(e_2.d().j());

        // Opening the video must turn that same check false and put the player into FULLSCREEN.
        // The first text then holds the title followed by a line of digits.
        SuperXhzPlayerView player = phone.tap("imageBtnVideo").view("super_player_view");
        assertFalse(e_2.d().j());
        assertEquals(SuperPlayerDef.PlayerMode.FULLSCREEN, player.getPlayerMode());
        assertTrue(phone.texts().get(0).contains("静夜思\n5285890800000401"));
        // Clicking the player's second child must leave the poem detail as the current activity.
        player.getChildAt(1).performClick();
        assertEquals(ShiWenDetailActivity.class, phone.settle().activity().getClass());
    }

    @Test
    public void videoWithoutAFileSaysSoAndAnUnknownOrRefusedOneDoesNotPlay() {
        // Row 3 is 春晓. Clicking the cover of its second section only shows the 视频信息缺失 toast and
        // stays on the detail.
        Phone phone = open().item("recycler_view", 3);
        assertEquals("春晓", phone.text("text_title"));
        RecyclerView sections = phone.view("recycler_view");
        sections.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.coverImage).performClick();
        phone.settle();
        assertEquals("视频信息缺失", ShadowToast.getTextOfLatestToast());
        assertEquals(ShiWenDetailActivity.class, phone.activity().getClass());

        // Started by hand with fileId 0 and url x, the video screen opens, but its player stays in
        // WINDOW mode.
        phone.activity().startActivity(new Intent(phone.activity(), ShiWenVideoActivity.class)
                .putExtra("title", "春晓").putExtra("fileId", "0").putExtra("url", "x"));
        SuperXhzPlayerView player = phone.settle().view("super_player_view");
        assertEquals(ShiWenVideoActivity.class, phone.activity().getClass());
        assertEquals(SuperPlayerDef.PlayerMode.WINDOW, player.getPlayerMode());

        // FAIL stays set to get_free_vod_video_player:-1 until the After method clears it. Opening
        // 静夜思's video under it still reaches the video screen, but the player stays in WINDOW
        // mode.
        System.setProperty(BackendServer.FAIL, "get_free_vod_video_player:-1");
        player = phone.back().back().item("recycler_view", 0).tap("imageBtnVideo").view("super_player_view");
        assertEquals(ShiWenVideoActivity.class, phone.activity().getClass());
        assertEquals(SuperPlayerDef.PlayerMode.WINDOW, player.getPlayerMode());
    }
}
