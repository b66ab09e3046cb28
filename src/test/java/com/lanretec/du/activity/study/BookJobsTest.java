/*
 * Walks a reader through picture books end to end under Robolectric: the detail screen, the page
 * reader with its tappable points and clips, continuous reading, range repeat, settings, and the
 * closing page of recommended books. Every test starts from launch through detail() or reader(),
 * which reach the book through the home grid and record each MediaPlayer as it is created, so
 * player() is the newest one. Playback advances only through play(), which moves the clock one
 * progress period at a time and waits for the player service to report. played() and broadcasts()
 * read the intents the reader sent to the service.
 */
package com.lanretec.du.activity.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanretec.bean.Book;
import com.lanretec.du.Phone;
import com.lanretec.du.base.MyApplication;
import com.lanretec.du.common.AppUtils;
import com.lanretec.du.common.CustomViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class BookJobsTest {

    /**
     * Shadow of the application whose recorded broadcast intents show what the reader asked the
     * player service to do; tests clear them to count from a known point.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    /**
     * Filled by the create listener set in detail(), in creation order, so the last entry is the
     * player in use.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    /**
     * Set by detail(); stopPlayer skips its work while this is still null.
     */
    private Phone running;

    /**
     * Animators off, as in a test device's developer options: Robolectric runs an animator's frames
     * at once and moves the clock over its length, so the translation's scroll over a clip would
     * make the clip's time pass in one step.
     */
    @Before
    public void animatorsOff() throws Exception {
        // setDurationScale is static and is reached through reflection. Scale 0 makes every
        // animator end at once.
        ValueAnimator.class.getMethod("setDurationScale", float.class).invoke(null, 0f);
    }

    @After
    public void animatorsOn() throws Exception {
        // The scale is process-wide, so it is put back to 1 to keep it from carrying into later
        // tests.
        ValueAnimator.class.getMethod("setDurationScale", float.class).invoke(null, 1f);
    }

    @After
    public void serverAnswers() {
        // Clears the failure switch even if a test stopped inside failedRefresh between setting it
        // and clearing it.
        System.clearProperty(BackendServer.FAIL);
    }

    /**
     * Stops the player service, so that its progress timer does not outlive the test.
     */
    @After
    public void stopPlayer() {
        if (running != null) {
            AppUtils.stopDianPlayService(RuntimeEnvironment.getApplication());
            // settle lets the stop request run on the main looper before the test ends.
            running.settle();
        }
    }

    @Test
    public void bookDetailShowsTheServersBookWithoutAdAndItsCoverOrButtonOpensTheReader() {
        // Book 601 is the one whose pages, point views and clip start positions most tests below
        // check.
        Phone phone = detail(601);
        assertEquals(Arrays.asList("绘本", "小猪的一天", "120人读过", "认知绘本", "3-6岁",
                "小猪从早到晚做了哪些事？跟着小猪认识一天的时间。", "去阅读"), phone.texts());
        assertNull(((PictureBookActivity) phone.activity()).fullScreenVideoAd);

        phone.tap("image_book_cover");
        // The cover opens the reader on the same book, so the id reaching DianActivity proves the
        // book was passed along.
        assertEquals(601, ((DianActivity) phone.activity()).book.getId());
        phone.back().tap("text_btn_go_read");
        assertEquals(DianActivity.class, phone.activity().getClass());
    }

    @Test
    public void readerShowsThePagesWithTheirPointsAndSwipesPageAndPageTapTogglesControls() {
        Phone phone = reader(601);
        assertEquals("1/3", phone.text("text_page_number"));
        assertEquals(View.VISIBLE, phone.view("6010101").getVisibility());
        // A positive width and a right edge within the pager's width show that the points are laid
        // out inside the visible page.
        assertTrue(phone.view("6010102").getWidth() > 0);
        assertTrue(phone.view("6010102").getRight() <= phone.view("custom_view_pager").getWidth());
        phone.tap("image_dian");
        assertEquals(View.GONE, phone.view("layout_go_back").getVisibility());
        phone.tap("image_dian");
        assertEquals(View.VISIBLE, phone.view("layout_go_back").getVisibility());

        // Moves to page index 1. The reader then asks the service to prepare that page's audio,
        // which the broadcast check below looks for.
        phone.swipe("custom_view_pager", 1).waitMs(1000);
        assertEquals("2/3", phone.text("text_page_number"));
        assertTrue(broadcasts().stream().anyMatch(i -> "dian_media_player_state_prepare".equals(i.getAction())
                && i.getStringExtra("url").endsWith("/audio/book601_2.wav")));
        assertEquals(View.VISIBLE, phone.view("6010203").getVisibility());

        // A reader made again (as after a change of the phone's language) shows its pages.
        phone.activity().recreate();
        phone.settle().waitMs(1000);
        assertTrue(phone.view("6010101").getWidth() > 0);
    }

    @Test
    public void tappingAPointPlaysItsClipUntilItsEndWithBorderAndTranslation() {
        // Right after the tap the position is already at least 1500, so the clip starts from its
        // point's offset in the page audio, not from 0.
        Phone phone = reader(601).tap("6010102");
        assertTrue(player().isPlaying());
        assertTrue(player().getCurrentPosition() >= 1500);
        assertEquals("It is seven o'clock.", phone.text("stroken_text_View"));
        View border = phone.view("layout_border");
        assertEquals(View.VISIBLE, border.getVisibility());
        assertEquals(phone.view("6010102").getLeft(), border.getLeft());

        // 2500 ms runs past the clip's end. The 3000 to 3500 window lets the stop land at the
        // first progress report after the end.
        play(phone, 2500);
        assertFalse(player().isPlaying());
        int stop = player().getCurrentPosition();
        assertTrue("stopped at " + stop, stop >= 3000 && stop < 3500);
        assertEquals(View.GONE, phone.view("scroll_translation").getVisibility());

        // An earlier point then stops too, also when the clock is past its end at the player's
        // first report; meanwhile the views' animation frames, which move the clock, wait.
        ShadowChoreographer.setPaused(true);
        try {
            phone.view("6010101").performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        } finally {
            ShadowChoreographer.setPaused(false);
        }
        assertEquals("The little pig gets up.", phone.text("stroken_text_View"));
        play(phone, 1000);
        assertFalse(player().isPlaying());
        assertEquals(View.GONE, phone.view("scroll_translation").getVisibility());
    }

    @Test
    public void aPointWithoutAnEndTimePlaysOnWithItsTranslation() {
        // Book 603's point on page 2 has no end time, so after 2500 ms it is still playing.
        Phone phone = reader(603).swipe("custom_view_pager", 1).waitMs(1000).tap("6030201");
        play(phone, 2500);
        assertTrue(player().isPlaying());
        assertEquals("It becomes a butterfly.", phone.text("stroken_text_View"));
    }

    @Test
    public void continuousReadingPlaysEveryPointThenTheNextPageToTheEnd() {
        Phone phone = reader(601).tap("layout_btn_action").tap("layout_btn_continue");
        // Stops as soon as continuousMode turns off; the bound of 12 rounds of 1000 ms keeps a
        // mode that never ends from looping forever.
        for (int i = 0; i < 12 && ((DianActivity) phone.activity()).continuousMode; i++) {
            play(phone, 1000);
        }
        // Six clip starts: 0 and 1500 on page 1, then 0, 1000 and 2000 on page 2, then 0 on page
        // 3. The mode ends on item 3, the closing page.
        assertEquals(Arrays.asList(0, 1500, 0, 1000, 2000, 0), played());
        assertFalse(((DianActivity) phone.activity()).continuousMode);
        assertEquals(3, ((CustomViewPager) phone.view("custom_view_pager")).getCurrentItem());
        assertFalse(player().isPlaying());
    }

    @Test
    public void rangeRepeatLoopsBetweenTwoMarkedPointsAndPausesResumesAndCloses() {
        Phone phone = reader(601).swipe("custom_view_pager", 1).waitMs(1000)
                .tap("layout_btn_action").tap("layout_btn_repeat");
        assertEquals("请点选复读的起点", phone.text("text_repeat_hint"));
        phone.tap("6010203");
        assertEquals("已选起点，请点选终点", phone.text("text_repeat_hint"));
        // Clearing here makes played() begin with the range's first clip, not with earlier plays.
        app.clearBroadcastIntents();
        // The end point is tapped first in page order reversed, yet the loop plays 1000 then 2000.
        // The range therefore runs in page order whichever point is marked first.
        phone.tap("6010202");
        assertTrue(ShadowToast.showedToast("开始复读"));
        // During repeat the pager refuses a touch, so a swipe cannot leave the looped page.
        assertFalse(((CustomViewPager) phone.view("custom_view_pager")).onTouchEvent(
                MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
        play(phone, 4000);
        assertEquals(Arrays.asList(1000, 2000, 1000, 2000), played().subList(0, 4));

        // Plays on while the position is within 300 ms of endMillis, so the pause tap below does
        // not land just as the loop jumps back to the start.
        while (player().getCurrentPosition() > ((DianActivity) phone.activity()).endMillis - 300) {
            play(phone, 100);
        }
        phone.tap("image_btn_repeat_play");
        assertFalse(player().isPlaying());
        phone.tap("image_btn_repeat_play");
        assertTrue(player().isPlaying());
        phone.tap("layout_repeat_action_close");
        assertFalse(((DianActivity) phone.activity()).rangeRepeatMode);
        assertFalse(player().isPlaying());
        assertEquals(View.VISIBLE, phone.view("layout_btn_action").getVisibility());

        // A tap outside the range while it loops leaves the mode and plays that point.
        phone.tap("layout_btn_action").tap("layout_btn_repeat").tap("6010202").tap("6010203").tap("6010201");
        assertFalse(((DianActivity) phone.activity()).rangeRepeatMode);
        assertEquals(0, (int) played().get(played().size() - 1));
        assertTrue(player().getCurrentPosition() < 1000);
    }

    @Test
    public void settingsTakeEffectAndAreKeptForTheNextReading() {
        Phone phone = reader(601).tap("image_btn_setting");
        assertTrue(phone.popup() != null);
        // Chooses speed 0.75 and interval 1, and turns off the translation and the border. The
        // background check after confirming shows the border change took effect.
        phone.tap("speed_0_75").tap("interval_1").tap("toggle_translation").tap("toggle_border").tap("action_confirm");
        assertNull(phone.popup());
        assertEquals(0.75f, player().getPlaybackParams().getSpeed(), 0);
        assertTrue(phone.view("6010101").getBackground() instanceof ColorDrawable);
        // The speed carries over to the next page's playback.
        phone.swipe("custom_view_pager", 1).waitMs(1000);
        assertEquals(0.75f, player().getPlaybackParams().getSpeed(), 0);

        // Leaving and reopening builds a new DianActivity that still has the same settings, so
        // they are stored rather than held by the activity.
        phone.back().tap("text_btn_go_read").waitMs(1000).tap("6010102");
        assertEquals(View.GONE, phone.view("scroll_translation").getVisibility());
        assertTrue(phone.view("6010101").getBackground() instanceof ColorDrawable);
        phone.tap("image_btn_setting");
        assertTrue(((RadioButton) phone.view("interval_1")).isChecked());
        assertFalse(phone.view("toggle_border").isSelected());
    }

    @Test
    public void closingPageRecommendsBooksReadsAgainChangesBatchOpensABookAndCloses() {
        // Index 3 is the closing page after the three pages of book 601.
        Phone phone = reader(601).swipe("custom_view_pager", 3).waitMs(500);
        assertEquals("推荐绘本", phone.text("text_title"));
        assertEquals("小猪的一天", phone.text("textName"));
        assertEquals(View.GONE, phone.view("layout_page_number").getVisibility());
        List<Integer> books = recommended(phone);
        assertEquals(6, books.size());
        phone.tap("btnRefresh");
        assertNotEquals(books, recommended(phone));
        // 1 means only the header row stays shown while the server is busy.
        assertEquals(1, failedRefresh(phone));

        phone.tap("btnPractice").waitMs(1000);
        assertEquals("1/3", phone.text("text_page_number"));
        assertEquals(View.VISIBLE, phone.view("layout_go_back").getVisibility());

        phone.swipe("custom_view_pager", 3).waitMs(500);
        // Refreshes until book 602 is in the batch; each refresh replaces the six recommended
        // books.
        while (!recommended(phone).contains(602)) {
            phone.tap("btnRefresh");
        }
        DianActivity old = (DianActivity) phone.activity();
        // 1 is added because item 0 of recyclerView is the header. Opening the book finishes the
        // old reader.
        phone.item("recyclerView", 1 + recommended(phone).indexOf(602)).waitMs(1000);
        assertTrue(old.isFinishing());
        assertEquals("月亮船", ((DianActivity) phone.activity()).book.getName());

        // Book 602's closing page is at index 2, after its two pages.
        phone.swipe("custom_view_pager", 2).waitMs(500);
        assertEquals(1, failedRefresh(phone));
        phone.tap("imageClose");
        assertEquals(PictureBookActivity.class, phone.activity().getClass());
    }

    @Test
    public void bookScreensWithoutABookSayParameterErrorAndClose() {
        Phone phone = detail(601);
        // An intent with no extras makes the detail screen toast and close.
        phone.activity().startActivity(new Intent(phone.activity(), PictureBookActivity.class));
        phone.settle();
        assertTrue(ShadowToast.showedToast("参数错误"));
        ShadowToast.reset();
        // A bookId extra alone is not enough for the reader either. After the toast, the earlier
        // detail screen of book 601 is showing again.
        phone.activity().startActivity(new Intent(phone.activity(), DianActivity.class).putExtra("bookId", 601));
        phone.settle();
        assertTrue(ShadowToast.showedToast("参数错误"));
        assertEquals("小猪的一天", phone.text("text_book_title"));
    }

    /**
     * From the start to the book's detail screen, reloading the home grid until the book is in it.
     */
    @SuppressWarnings("unchecked")
    private Phone detail(int bookId) {
        // Records each player at creation, so player() can find the newest one even after the
        // service makes another.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        Phone phone = running = new Phone().launch().tap("tv_agree").waitMs(2500);
        // Up to four grid loads. Tapping label_welfare reloads the grid before the next search.
        for (int i = 0; i < 4; i++) {
            List<Book> books = ((BaseQuickAdapter<Book, ?>) ((RecyclerView) phone.view("rv_picture_book")).getAdapter()).getData();
            for (int n = 0; n < books.size(); n++) {
                if (books.get(n).getId() == bookId) {
                    return phone.item("rv_picture_book", n);
                }
            }
            phone.tap("label_welfare");
        }
        throw new AssertionError("book " + bookId + " not on the home screen");
    }

    private Phone reader(int bookId) {
        Phone phone = detail(bookId).tap("text_btn_go_read").waitMs(1000);
        // Clears broadcasts so played() and the prepare check count only from the moment the
        // reader opened.
        app.clearBroadcastIntents();
        return phone;
    }

    /**
     * Lets playback run: the clock moves on by the player service's progress period, and while a
     * clip plays, the service's progress timer (which runs in real time) reports once after each
     * move, as a device's would, however fast or slow this machine runs.
     */
    private void play(Phone phone, long ms) {
        // The loop runs until done reaches ms, so the clock can move up to one period past ms when
        // ms is not a multiple of the period.
        for (long done = 0; done < ms; done += MyApplication.MEDIA_PLAYER_SCHEDULE) {
            phone.waitMs(MyApplication.MEDIA_PLAYER_SCHEDULE);
            int sent = app.getBroadcastIntents().size();
            long deadline = System.currentTimeMillis() + 5000;
            // Waits for a new broadcast only while a clip plays past position 0. The 5 s real-time
            // deadline keeps a silent timer from hanging the test.
            while (player().isPlaying() && player().getCurrentPosition() > 0
                    && app.getBroadcastIntents().size() == sent && System.currentTimeMillis() < deadline) {
                Thread.yield();
            }
            // settle runs the reported progress on the main looper, where the reader may stop the
            // clip or start the next one.
            phone.settle();
        }
    }

    private MediaPlayer player() {
        // Throws if no player has been created yet.
        return players.get(players.size() - 1);
    }

    /**
     * The start positions of the clips the reader asked the service to play.
     */
    private List<Integer> played() {
        List<Integer> positions = new ArrayList<>();
        for (Intent intent : broadcasts()) {
            if ("dian_media_player_state_play".equals(intent.getAction())) {
                // A play intent without a position shows up as -1.
                positions.add(intent.getIntExtra("position", -1));
            }
        }
        return positions;
    }

    /**
     * What the app has broadcast: a copy, since the player service's timer adds to it meanwhile.
     */
    private List<Intent> broadcasts() {
        return new ArrayList<>(app.getBroadcastIntents());
    }

    /**
     * Refreshes the closing page while the server is busy, then lets a frame pass: the rows that
     * the list shows (the header is one), which a busy server leaves empty until the next refresh.
     */
    private static int failedRefresh(Phone phone) {
        // The property makes BackendServer fail the book-list call. It is set only around this one
        // tap.
        System.setProperty(BackendServer.FAIL, "get_picture_book_list:0");
        phone.tap("btnRefresh").waitMs(100);
        System.clearProperty(BackendServer.FAIL);
        assertTrue(ShadowToast.showedToast("服务器繁忙"));
        // getChildCount counts the rows laid out, the header included.
        int rows = ((RecyclerView) phone.view("recyclerView")).getChildCount();
        // With the server answering again, this refresh brings back six books, so the page is left
        // as it was found.
        phone.tap("btnRefresh");
        assertEquals(6, recommended(phone).size());
        return rows;
    }

    /**
     * The ids of the books the closing page recommends; item 0 of its list is the header.
     */
    @SuppressWarnings("unchecked")
    private static List<Integer> recommended(Phone phone) {
        List<Integer> ids = new ArrayList<>();
        for (Object book : phone.data("recyclerView")) {
            ids.add(((Book) book).getId());
        }
        return ids;
    }
}
