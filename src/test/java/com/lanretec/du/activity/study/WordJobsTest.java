/*
 * Robolectric tests for the word screens. words() launches the app, taps tv_agree, waits and opens
 * the word card. From there each test covers paging, the theme and part tabs, search with its
 * history, the detail's readings and audio, and the synonym and antonym links. Assertions read
 * adapter data, the current activity, the texts visible on screen, toasts, and the load-more
 * status of the search list.
 */
package com.lanretec.du.activity.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.lanretec.du.Phone;
import com.lanretec.du.R;
import com.lanretec.du.adapter.WordAdapter;
import com.lzx.starrysky.e_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WordJobsTest {

    private static Phone words() {
        return new Phone().launch().tap("tv_agree").waitMs(2500).tap("card_word");
    }

    @Test
    public void wordScreenPagesItsWordsAndItsButtonsAndRowsOpenTheirScreens() {
        Phone phone = words();
        assertEquals(12, phone.data("recycler_view").size());
        // Once item 12, just past the first 12 rows, has been reached, the list holds 20 rows, and
        // row 19 is the last one.
        phone.item("recycler_view", 12);
        assertEquals(20, phone.data("recycler_view").size());
        phone.item("recycler_view", 19);
        assertEquals(WordDetailActivity.class, phone.activity().getClass());
        assertTrue(phone.texts().contains("十分；极。"));

        // textBtnFl opens the category screen on tab 0 and textBtnCx on tab 1.
        phone.back().tap("textBtnFl");
        assertEquals(0, ((ViewPager) phone.view("view_pager")).getCurrentItem());
        phone.back().tap("textBtnCx");
        assertEquals(1, ((ViewPager) phone.view("view_pager")).getCurrentItem());
        phone.back().tap("buttonSearch");
        assertEquals(WordSearchActivity.class, phone.activity().getClass());
    }

    @Test
    public void aPageThatFailedLoadsAgainFromItsFooter() {
        Phone phone = words();
        // Loading a failed page again must give 20 rows for the guess list and 12 rows for the
        // search on a.
        assertEquals(20, phone.failedPageAgain(phone.view("recycler_view"), "get_guess_you_like_word_list").size());
        phone.tap("buttonSearch").type("edit_search_key", "a").search("edit_search_key");
        assertEquals(12, phone.failedPageAgain(phone.view("recycler_view"), "search_text_book_word").size());
    }

    @Test
    public void categoryTabsShowThemeTreesAndPartsWhoseWordsTheyOpen() {
        Phone phone = words().tap("textBtnFl");
        RecyclerView parents = phone.view("recyclerView");
        List<?> themes = ((BaseQuickAdapter<?, ?>) parents.getAdapter()).getData();
        assertEquals(4, themes.size());
        assertTrue(phone.texts().containsAll(List.of("自然", "山川", "植物", "心情", "喜悦")));
        // The first theme row holds its own nested recyclerView of child themes. Child 0 opens a
        // word list of 3 words under 山川.
        RecyclerView children = parents.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerView);
        phone.item(children, 0);
        assertEquals(WordCategoryWordListActivity.class, phone.activity().getClass());
        assertTrue(phone.texts().containsAll(List.of("山川", "shān fēng", "hé liú", "huǒ shān")));
        assertEquals(3, phone.data("recycler_view").size());

        ViewPager pager = phone.back().swipe("view_pager", 1).view("view_pager");
        // Tab 1's fragment view holds a parts list of 4 entries. Entry 0 opens a list of 6 words
        // headed 名词.
        RecyclerView parts = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.recyclerView);
        assertEquals(4, parts.getAdapter().getItemCount());
        phone.item(parts, 0);
        assertTrue(phone.texts().contains("名词"));
        assertEquals(6, phone.data("recycler_view").size());
        phone.item("recycler_view", 0);
        assertTrue(phone.texts().contains("山的突出的尖顶。"));
    }

    @Test
    public void searchPagesResultsKeepsHistoryAndTellsAnEmptyKeyOrNoResult() {
        Phone phone = words().tap("buttonSearch").tap("text_btn_search");
        assertEquals("请输入要查的词语", ShadowToast.getTextOfLatestToast());

        phone.type("edit_search_key", "a").search("edit_search_key");
        assertEquals(12, phone.data("recycler_view").size());
        // After item 13, which lies past the first 12 results, the load-more status is End, so the
        // key a has no further page.
        RecyclerView results = phone.item("recycler_view", 13).view("recycler_view");
        assertEquals(LoadMoreStatus.End, ((WordAdapter) results.getAdapter()).getLoadMoreModule().getLoadMoreStatus());

        phone.type("edit_search_key", "zz").tap("text_btn_search");
        assertTrue(phone.texts().contains("没有找到相关词语"));
        // An empty key shows the history: a, which found results, is kept, while zz, which found
        // nothing, is not.
        phone.type("edit_search_key", "");
        assertTrue(phone.texts().contains("a"));
        assertFalse(phone.texts().contains("zz"));
        // A new search pages on from its own first page, not in the last key's ended state.
        phone.type("edit_search_key", "a").search("edit_search_key");
        // results still refers to the list fetched earlier, and after the new search its adapter
        // reports Complete.
        assertEquals(LoadMoreStatus.Complete, ((WordAdapter) results.getAdapter()).getLoadMoreModule().getLoadMoreStatus());

        phone.type("edit_search_key", "东西").search("edit_search_key").item("recycler_view", 1);
        assertEquals(WordDetailActivity.class, phone.activity().getClass());
    }

    @Test
    public void detailShowsEachReadingWithItsTabsAndPlaysItsAudio() {
        Phone phone = words().item("recycler_view", 0);
        WordDetailActivity detail = (WordDetailActivity) phone.activity();
        // detail.word is read directly: row 0 is 美丽, and layout_word holds two children for it.
        assertEquals("美丽", detail.word.getCiYu());
        assertEquals(2, ((LinearLayout) phone.view("layout_word")).getChildCount());
        assertTrue(phone.texts().containsAll(List.of("měi", "丽", "释义", "拓展", "课文例句", "参考例句", "漂亮", "丑陋")));
        // After 100 ms, both e_2 checks on the word's audio must hold. c() is called before
        // img_btn_audio is tapped, and the j() check must hold again afterwards.
        phone.waitMs(100);
        assertTrue(e_2.d().h(detail.word.getAudio()) && e_2.d().j());
        e_2.d().c();
        phone.tap("img_btn_audio").waitMs(100);
        assertTrue(e_2.d().j());

        // Item 12 brings in the second page, and item 14 opens a detail with one pager page per
        // reading, dōng xī and dōng xi. The swipe to page 1 shows the meaning checked next.
        phone.back().item("recycler_view", 12).item("recycler_view", 14);
        assertEquals(2, ((ViewPager) phone.view("view_pager")).getAdapter().getCount());
        assertTrue(phone.texts().containsAll(List.of("dōng xī", "dōng xi")));
        phone.swipe("view_pager", 1);
        assertTrue(phone.texts().contains("泛指各种具体或抽象的事物。"));
    }

    @Test
    public void synonymOrAntonymIsLookedUpByTextAndOpensWithoutReload() {
        Phone phone = words().item("recycler_view", 0).item("synonyms_list", 0);
        WordDetailActivity detail = (WordDetailActivity) phone.activity();
        assertEquals("漂亮", detail.word.getCiYu());
        // The default passed here is true, so the assertion holds only when the extra is present
        // and set to false.
        assertFalse(detail.getIntent().getBooleanExtra("isNeedLoadModel", true));
        phone.back().item("antonyms_list", 0);
        assertEquals("丑陋", ((WordDetailActivity) phone.activity()).word.getCiYu());

        // The two backs return to the word list, and the first synonym of row 6 is 勇敢.
        phone.back().back().item("recycler_view", 6).item("synonyms_list", 0);
        assertEquals("勇敢", ((WordDetailActivity) phone.activity()).word.getCiYu());
    }
}
