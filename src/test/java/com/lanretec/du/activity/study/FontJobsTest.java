/*
 * Robolectric tests that drive the app's Chinese-character screens through the Phone helper. Each
 * test begins on the character list reached from the home card and walks on to the search,
 * category and detail screens. Along the way it asserts on list data, on the texts visible on
 * screen, on the current activity and on toasts. The expected counts and strings follow the data
 * served for the named requests. The two private helpers turn category groups into strings and
 * click a view found by its text.
 */
package com.lanretec.du.activity.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lanretec.bean.ChineseFontSelect;
import com.lanretec.bean.TextBookFont;
import com.lanretec.du.Phone;
import com.lanretec.du.R;
import com.lanretec.du.base.MyApplication;
import com.lanretec.utils.PreferenceStore;
import com.lzx.starrysky.e_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FontJobsTest {

    /**
     * JUnit creates a new instance for each test method, so every test starts from its own freshly
     * launched app sitting on the character list.
     */
    private final Phone phone = start();

    private static Phone start() {
        // The preference is written before launch. WordJobsTest instead taps tv_agree after
        // launch, which these tests never do.
        PreferenceStore.put(MyApplication.getInstance(), "xhz_privacy_key", true);
        return new Phone().launch().waitMs(2500).tap("card_font");
    }

    @Test
    public void guessYouLikeAppendsPagesOfTwelveAndARowOpensTheDetail() {
        assertEquals(FontActivity.class, phone.activity().getClass());
        // Paging works like this: the first page holds 12 rows, a scroll to the end adds 6 more
        // for 18, and a second scroll still leaves 18, so no page is loaded once the list has
        // ended.
        assertEquals(12, phone.data("recyclerView").size());
        phone.scrollToEnd(phone.view("recyclerView"));
        assertEquals(18, phone.data("recyclerView").size());
        // Row 0 is still 山 after the scroll, so the new page is appended after the existing rows
        // rather than replacing them.
        assertEquals("山", ((TextBookFont) phone.data("recyclerView").get(0)).getHzName());
        phone.scrollToEnd(phone.view("recyclerView"));
        assertEquals(18, phone.data("recyclerView").size());

        // Row 16 lies in the appended page, so opening it shows that appended rows open their own
        // details.
        phone.item("recyclerView", 16);
        assertEquals(FontDetailActivity.class, phone.activity().getClass());
        assertTrue(phone.texts().contains("天然的或人工的大水道。"));
    }

    @Test
    public void aPageThatFailedLoadsAgainFromItsFooter() {
        // The guess list and then a search list must each hold 18 rows after the named request's
        // failed page is loaded again, the same total that normal paging gives above.
        assertEquals(18, phone.failedPageAgain(phone.view("recyclerView"), "get_guess_you_like_font_list").size());
        // The key has 18 characters and its results fill 18 rows, which is more than one 12-row
        // page.
        phone.tap("btn_search").type("mEditSearchKey", "山水火木林森日月明人大天长好花草河海").search("mEditSearchKey");
        assertEquals(18, phone.failedPageAgain(phone.view("mRecyclerView"), "search_font_list_by_font_or_pin_yin").size());
    }

    @Test
    public void pinyinAndRadicalCategoriesListTheirCharactersGroupedByToneOrStrokes() {
        // text_btn_py opens the category screen on tab 0 (pinyin), and text_btn_bs further down
        // opens the same screen on tab 1 (radicals).
        phone.tap("text_btn_py");
        assertEquals(FontCategoryActivity.class, phone.activity().getClass());
        assertEquals(0, ((ViewPager) phone.view("mViewPager")).getCurrentItem());
        assertTrue(phone.texts().containsAll(List.of("拼音", "部首", "H", "hao", "chang")));
        tapText("hao");
        // hao gives two groups for 好, one per tone, each with 6 strokes. Traced through groups(),
        // they read hǎo3/6:好 and hào4/6:好.
        assertEquals(List.of("hǎo3/6:好", "hào4/6:好"), groups());
        tapText("好");
        assertEquals(FontDetailActivity.class, phone.activity().getClass());

        // The three backs leave the detail, the group list and the category screen, returning to
        // the character list before the radical tab is opened.
        phone.back().back().back().tap("text_btn_bs");
        assertEquals(1, ((ViewPager) phone.view("mViewPager")).getCurrentItem());
        assertTrue(phone.texts().containsAll(List.of("2画", "人", "4画", "木")));
        tapText("木");
        // Radical 木 lists 木, 林 and 森 as separate groups, ordered by stroke counts 4, 8 and 12.
        assertEquals(List.of("mù4/4:木", "lín2/8:林", "sēn1/12:森"), groups());
        assertTrue(phone.texts().containsAll(List.of("4画", "8画", "12画", "共1个字")));
        tapText("林");
        assertEquals(FontDetailActivity.class, phone.activity().getClass());
        assertTrue(phone.texts().contains("成片的树木。"));
    }

    @Test
    public void searchTipsPagesSavesHistoryAndOpensASingleResultAtOnce() {
        // An empty key only raises a toast. A key with no match, such as xyz, shows the
        // empty-result text instead.
        phone.tap("btn_search").search("mEditSearchKey");
        assertEquals("请输入汉字或拼音", ShadowToast.getTextOfLatestToast());
        phone.type("mEditSearchKey", "xyz").search("mEditSearchKey");
        assertTrue(phone.texts().contains("没有找到相关汉字"));

        phone.type("mEditSearchKey", "山水火木林森日月明人大天长好花草河海").search("mEditSearchKey");
        assertEquals(12, phone.data("mRecyclerView").size());
        phone.scrollToEnd(phone.view("mRecyclerView"));
        assertEquals(18, phone.data("mRecyclerView").size());
        phone.item("mRecyclerView", 1);
        assertTrue(phone.texts().contains("地面上由土石构成的高耸部分。"));

        phone.back().type("mEditSearchKey", "hao").search("mEditSearchKey");
        assertEquals(2, phone.data("mRecyclerView").size());
        // A key searched after one whose paging ended pages again from page 1.
        phone.type("mEditSearchKey", "山水火木林森日月明人大天长好花草河海").search("mEditSearchKey");
        assertEquals(18, phone.scrollToEnd(phone.view("mRecyclerView")).data("mRecyclerView").size());
        // A key that matches exactly one character opens its detail at once instead of listing it.
        phone.type("mEditSearchKey", "河").search("mEditSearchKey");
        assertEquals(FontDetailActivity.class, phone.activity().getClass());
        assertTrue(phone.texts().contains("hé"));

        // Clearing the key brings back the history. The three keys that found results are listed
        // there, while xyz, which found nothing, is not kept.
        phone.back().type("mEditSearchKey", "");
        assertTrue(phone.texts().containsAll(List.of("河", "hao", "山水火木林森日月明人大天长好花草河海")));
        assertFalse(phone.texts().contains("xyz"));
    }

    @Test
    public void detailShowsAPagePerReadingWithStrokesTabsAndItsReadingPlaying() {
        phone.tap("btn_search").type("mEditSearchKey", "长").search("mEditSearchKey");
        assertEquals(FontDetailActivity.class, phone.activity().getClass());
        // 长 has two readings, so the detail pager holds one page each for cháng and zhǎng. The
        // texts of both pages are found together.
        assertEquals(2, ((ViewPager) phone.view("mViewPager")).getAdapter().getCount());
        List<String> texts = phone.texts();
        assertTrue(texts.containsAll(List.of("cháng", "zhǎng", "两端之间的距离大。", "生长；年纪大的人。")));
        assertTrue(texts.containsAll(List.of("第1笔", "第4笔", "释义", "拓展", "反义字", "短")));
        // The audio address is built from default_config_url by swapping its api/default_config
        // part for audio/font13.wav. The second e_2 check is made only after a 200 ms wait.
        assertTrue(e_2.d().h(MyApplication.getInstance().getString(R.string.default_config_url)
                .replace("api/default_config", "audio/font13.wav")));
        phone.waitMs(200);
        assertTrue(e_2.d().j());

        // A stroke list with a step that lacks its picture is hidden; the rest of the page shows.
        phone.back().type("mEditSearchKey", "草").search("mEditSearchKey");
        assertTrue(phone.texts().containsAll(List.of("cǎo", "释义", "草本植物的总称。")));
        assertFalse(phone.texts().contains("第1笔"));
    }

    @Test
    public void detailListsOpenTheWordIdiomAndCharacterScreens() {
        phone.tap("btn_search").type("mEditSearchKey", "好").search("mEditSearchKey");
        // These taps go through tapText, so each one clicks the nearest clickable ancestor of the
        // visible text.
        tapText("勤学好问");
        assertEquals(ChengYuDetailActivity.class, phone.activity().getClass());
        assertTrue(phone.texts().contains("勤奋学习，不懂就问。"));
        phone.back();
        tapText("坏");
        assertEquals("未找到该汉字", ShadowToast.getTextOfLatestToast());

        phone.back().back().type("mEditSearchKey", "河").search("mEditSearchKey");
        // 河流 opens a word detail and 海 opens a character detail, so the lists on one detail page
        // lead to both kinds of screen.
        tapText("河流");
        assertEquals(WordDetailActivity.class, phone.activity().getClass());
        assertTrue(phone.texts().contains("地球表面较大的天然水流。"));
        phone.back();
        tapText("海");
        assertEquals(FontDetailActivity.class, phone.activity().getClass());
        assertTrue(phone.texts().contains("大洋靠近陆地的部分。"));
    }

    /**
     * The groups of FontCategoryInfoActivity, each as "pinyin tone/strokes:characters".
     */
    private List<String> groups() {
        List<String> groups = new ArrayList<>();
        for (Object o : phone.data("mRecyclerView")) {
            ChineseFontSelect group = (ChineseFontSelect) o;
            // The tone is appended straight after the pinyin with no separator. For example,
            // pinyin hǎo, tone 3 and 6 strokes give hǎo3/6:, and then each character's name is
            // added.
            StringBuilder b = new StringBuilder(group.getPinYin() + group.getShengDiao() + "/" + group.getBihua() + ":");
            for (TextBookFont font : group.getFontList()) {
                b.append(font.getHzName());
            }
            groups.add(b.toString());
        }
        return groups;
    }

    /**
     * Walks up from the matching TextView to the first ancestor that has a click listener, then
     * clicks it. If the text is not on screen, find returns null and the loop fails on the first
     * call.
     */
    private void tapText(String text) {
        View view = find(phone.activity().getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        phone.settle();
    }

    /**
     * Searches depth-first in child order and skips any view that is not VISIBLE together with its
     * whole subtree, so text on GONE or INVISIBLE views never matches. The first TextView whose
     * full text equals the key wins.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
