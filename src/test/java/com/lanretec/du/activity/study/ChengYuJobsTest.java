/*
 * Exercises the idiom screens reached from the home card: the paged idiom list, the category tabs
 * and their theme lists, the one-field and four-field searches with their history, and the detail
 * screen with its character cells, tabs, synonyms and video. idioms() starts each test from
 * launch. search() types a key into edit_chengyu and submits it. rows() reads the idiom text from
 * a list's adapter data. history() reads the saved search titles of type 12 straight from
 * SearchHistoryStore, so the checks see what was stored rather than what the screen shows.
 */
package com.lanretec.du.activity.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lanretec.bean.SearchHistory;
import com.lanretec.bean.TextBookChengYu;
import com.lanretec.du.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import app.search.SearchHistoryStore;

/** Native graphics, so that a character cell's text has its real size. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChengYuJobsTest {

    private static Phone idioms() {
        // The 2500 ms wait lets the home screen open before its idiom card is tapped.
        return new Phone().launch().tap("tv_agree").waitMs(2500).tap("card_chengyu");
    }

    private static Phone search(Phone phone, String key) {
        return phone.type("edit_chengyu", key).search("edit_chengyu");
    }

    private static List<String> rows(Phone phone, String listId) {
        return phone.data(listId).stream().map(i -> ((TextBookChengYu) i).getChengYu()).collect(Collectors.toList());
    }

    private static List<String> history() {
        return new SearchHistoryStore<SearchHistory>(RuntimeEnvironment.getApplication()).listByType(12)
                .stream().map(SearchHistory::getTitle).collect(Collectors.toList());
    }

    @Test
    public void idiomListPagesToItsEndAndItsButtonsOpenTheirScreens() {
        Phone phone = idioms();
        // A page holds 12 rows. The first scroll adds the remaining 5, for 17, and a further
        // scroll adds none because the list is used up.
        assertEquals(12, rows(phone, "recycler_view").size());
        phone.scrollToEnd(phone.view("recycler_view"));
        assertEquals(17, rows(phone, "recycler_view").size());
        phone.scrollToEnd(phone.view("recycler_view"));
        assertEquals(17, rows(phone, "recycler_view").size());

        phone.tap("btn_nl");
        // btn_nl opens the category screen on tab 0 and btn_fl opens it on tab 1.
        assertEquals(0, ((ViewPager) phone.view("view_pager")).getCurrentItem());
        phone.back().tap("btn_fl");
        assertEquals(ChengYuCategoryActivity.class, phone.activity().getClass());
        assertEquals(1, ((ViewPager) phone.view("view_pager")).getCurrentItem());
        phone.back().tap("chengyu_search");
        assertEquals(ChengYuSearchActivity.class, phone.activity().getClass());
        phone.back().item("recycler_view", 1);
        assertEquals(ChengYuDetailActivity.class, phone.activity().getClass());
        assertTrue(phone.texts().contains("形容犹豫不决或不专心。"));
    }

    @Test
    public void eachCategoryTabShowsItsThemeTreeAndAThemeListsItsIdioms() {
        Phone phone = idioms().tap("btn_fl");
        // Tab 1 shows the number and animal themes but not tab 0's themes; swiping to tab 0 brings
        // those into view.
        assertTrue(phone.texts().containsAll(List.of("数字成语", "含“一”", "含其他数字", "动物成语", "马")));
        assertFalse(phone.texts().contains("学习"));
        phone.swipe("view_pager", 0);
        assertTrue(phone.texts().containsAll(List.of("学习", "专心", "坚持", "好问", "品德", "诚信", "团结")));

        // The first theme of tab 0 lists exactly three idioms, and scrolling to the end loads no
        // more.
        phone.back().tap("btn_nl").item("children", 0);
        assertEquals(ChengYuCategoryChengYuListActivity.class, phone.activity().getClass());
        assertTrue(phone.texts().contains("专心"));
        assertEquals(List.of("一心一意", "三心二意", "专心致志"), rows(phone, "recycler_view"));
        phone.scrollToEnd(phone.view("recycler_view"));
        assertEquals(3, rows(phone, "recycler_view").size());
    }

    @Test
    public void oneFieldSearchPagesKeepsItsHistoryAndTellsWhenNothingIsFound() {
        Phone phone = idioms().tap("chengyu_search").tap("btn_search");
        // An empty field only toasts and does not search.
        assertEquals("请输入成语", ShadowToast.getTextOfLatestToast());

        search(phone, "i");
        assertEquals(12, rows(phone, "recyclerView").size());
        phone.scrollToEnd(phone.view("recyclerView")).scrollToEnd(phone.view("recyclerView"));
        // Two scrolls take 12 rows to 16: one more page of 4, then nothing left to load.
        assertEquals(16, rows(phone, "recyclerView").size());
        assertTrue(history().contains("i"));

        search(phone, "xyz");
        assertTrue(phone.texts().contains("没有找到相关成语"));
        // A search that finds nothing is not saved to history.
        assertFalse(history().contains("xyz"));

        // The clean button shows the history again. Tapping its first entry repeats the "i" search
        // with the same paging.
        phone.tap("image_btn_clean");
        assertEquals(View.VISIBLE, phone.view("layout_history_view").getVisibility());
        phone.item("recycler_hot_words", 0);
        assertEquals(12, rows(phone, "recyclerView").size());
        phone.scrollToEnd(phone.view("recyclerView"));
        assertEquals(16, rows(phone, "recyclerView").size());

        // A history tap in four-field mode searches its key in the one field it was saved from.
        phone.tap("image_btn_clean").tap("text_btn_search_type").item("recycler_hot_words", 0);
        assertEquals(12, rows(phone, "recyclerView").size());
    }

    @Test
    public void fourFieldSearchFindsByPositionMovesOnAndReturnsToHistory() {
        Phone phone = idioms().tap("chengyu_search").tap("text_btn_search_type").tap("btn_search");
        assertEquals("请输入成语", ShadowToast.getTextOfLatestToast());

        phone.type("edit_chengyu_2", "马");
        // Typing one character moves the focus to the next field.
        assertTrue(phone.view("edit_chengyu_3").isFocused());
        phone.tap("btn_search");
        assertEquals(List.of("一马当先"), rows(phone, "recyclerView"));
        assertEquals(View.GONE, phone.view("layout_history_view").getVisibility());

        phone.tap("image_btn_clean");
        assertEquals(View.VISIBLE, phone.view("layout_history_view").getVisibility());
        phone.type("edit_chengyu_4", "功").tap("btn_search");
        assertEquals(List.of("马到成功"), rows(phone, "recyclerView"));
        // Emptying the last field goes back to the history and hides the results.
        phone.type("edit_chengyu_4", "");
        assertEquals(View.VISIBLE, phone.view("layout_history_view").getVisibility());
        assertEquals(View.GONE, phone.view("recyclerView").getVisibility());
    }

    @Test
    public void detailShowsTheModelInCellsWithItsTagAndOnlyTabsWithData() {
        Phone phone = search(idioms().tap("chengyu_search"), "守株").item("recyclerView", 1);
        // One cell per character of the four-character idiom.
        assertEquals(4, ((LinearLayout) phone.view("layout_chengyu")).getChildCount());
        TextView cell = (TextView) ((LinearLayout) ((LinearLayout) phone.view("layout_chengyu")).getChildAt(0)).getChildAt(1);
        Rect glyph = new Rect();
        cell.getPaint().getTextBounds("守", 0, 1, glyph);
        // The glyph's bottom must sit above the bottom padding, so the character is not cut off
        // inside its cell.
        assertTrue(cell.getBaseline() + glyph.bottom <= cell.getHeight() - cell.getPaddingBottom());
        List<String> texts = phone.texts();
        assertTrue(texts.containsAll(List.of("shǒu", "守", "tù", "兔", "贬义", "释义", "典故", "《韩非子·五蠹》")));
        // Tabs with no data for this idiom are not shown at all.
        assertFalse(texts.contains("近反义词") || texts.contains("易错"));

        search(phone.back(), "一诺").item("recyclerView", 1);
        // Scrolling to the end brings the lower tabs into the layout before their texts are read.
        phone.scrollToEnd(phone.view("mRecyclerView"));
        assertTrue(phone.texts().containsAll(List.of("褒义", "释义", "近反义词", "易错", "千金一诺")));
        assertFalse(phone.texts().contains("典故"));
    }

    @Test
    public void synonymOpensItsDetailAnUnknownOneToastsAndVideoOpensThePlayer() {
        Phone phone = idioms().item("recycler_view", 0);
        Activity first = phone.activity();
        phone.scrollToEnd(phone.view("mRecyclerView"));
        phone.item("synonyms_list", 0);
        // A synonym that is in the data opens a new detail activity rather than reusing the first
        // one.
        assertTrue(phone.activity() != first && phone.activity() instanceof ChengYuDetailActivity);
        assertTrue(phone.texts().contains("把心思全放在上面。"));

        search(phone.back().back().tap("chengyu_search"), "百发").item("recyclerView", 1);
        phone.scrollToEnd(phone.view("mRecyclerView"));
        phone.item("synonyms_list", 0);
        // A synonym that is not in the data only toasts and leaves the current detail showing.
        assertEquals("未找到该成语", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.texts().contains("每次都射中目标，比喻做事有把握。"));

        search(phone.back(), "守株").item("recyclerView", 1).tap("img_btn_video");
        // The player screen's own intent carries the idiom's title, file id and audio url.
        Intent video = phone.activity().getIntent();
        assertEquals(ShiWenVideoActivity.class, phone.activity().getClass());
        assertEquals("守株待兔", video.getStringExtra("title"));
        assertEquals("5285890800000316", video.getStringExtra("fileId"));
        assertTrue(video.getStringExtra("url").endsWith("/audio/video316.wav"));
    }
}
