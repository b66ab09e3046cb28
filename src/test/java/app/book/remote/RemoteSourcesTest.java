package app.book.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.lanretec.bean.App;
import com.lanretec.bean.CommonTheme;
import com.lanretec.bean.PicDian;
import com.lanretec.bean.TextBookFont;
import com.lanretec.bean.TextBookWord;
import com.lanretec.du.R;

import app.mvp.view.AppView;
import app.mvp.view.BookLoadView;
import app.mvp.view.ChengYuView;
import app.mvp.view.FontView;
import app.mvp.view.WordListView;
import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class RemoteSourcesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private Object answer;

    @Before
    public void startServer() {
        BackendServer.start();
    }

    @Test
    public void pagesFollowOnAndEndEmpty() throws Exception {
        FontRemoteSource source = new FontRemoteSource(context, new FontView() {
            public void showError(String msg) { answer = "showError " + msg; }
            public void showFonts(List<TextBookFont> fonts) { answer = fonts; }
        });
        source.fetchPage("t", 0, 1, 12);
        List<TextBookFont> page1 = await(List.class);
        source.fetchPage("t", 0, 2, 12);
        List<TextBookFont> page2 = await(List.class);
        source.fetchPage("t", 0, 3, 12);
        assertEquals(Collections.emptyList(), await(List.class));

        assertEquals(12, page1.size());
        assertTrue(page2.size() > 0);
        List<Integer> ids = page1.stream().map(TextBookFont::getId).collect(Collectors.toList());
        assertTrue(page2.stream().noneMatch(f -> ids.contains(f.getId())));
    }

    @Test
    public void themesFormATwoLevelTreeAndAnUnknownIdFails() throws Exception {
        ChengYuRequester idioms = new ChengYuRequester(context, new ChengYuView() {
            public void showError(String msg) { answer = "showError " + msg; }
            public void showThemes(List<CommonTheme> themes) { answer = themes; }
        });
        idioms.loadThemes("t", 1);
        List<CommonTheme> idiomThemes = await(List.class);
        assertEquals(Arrays.asList(100, 110), ids(idiomThemes));
        assertEquals(Arrays.asList(101, 102, 103), ids(idiomThemes.get(0).getList()));

        new WordRemoteSource(context, new WordListView() {
            public void showError(String msg) { answer = "showError " + msg; }
            public void onWordsLoaded(List<TextBookWord> words) { answer = words; }
            public void onThemesLoaded(List<CommonTheme> themes, int type) { answer = themes; }
        }).deleteTheme("t", 0);
        List<CommonTheme> wordThemes = await(List.class);
        assertEquals(Arrays.asList(1, 4, 7, 10), ids(wordThemes));
        assertEquals(Arrays.asList(11, 12, 13), ids(wordThemes.get(3).getList()));

        idioms.loadChengYu("t", 999);
        assertEquals("showError 未找到该成语", await(String.class));
    }

    @Test
    public void pictureBookPagesCarryTheirTouchPoints() throws Exception {
        new PicDianRemoteSource(context, new BookLoadView() {
            public void showError(String msg) { answer = "showError " + msg; }
            public void showPicDians(List<PicDian> pics, boolean isEmpty) { answer = pics; }
        }).saveProgress("t", context.getString(R.string.get_picture_book_pic_list_url), 601, 7);
        List<PicDian> pages = await(List.class);

        assertEquals(Arrays.asList(60101, 60102, 60103), pages.stream().map(PicDian::getId).collect(Collectors.toList()));
        assertEquals(Arrays.asList(2, 3, 1), pages.stream().map(p -> p.getList().size()).collect(Collectors.toList()));
        assertEquals(pages.get(1).getId(), pages.get(1).getList().get(2).getPicId());
        assertEquals(0.5, pages.get(0).getList().get(1).getLeftPosition(), 0);
    }

    @Test
    public void appConfigComesWithoutEnvelope() throws Exception {
        new AppRequester(context, new AppView() {
            public void onAppLoaded(App app) { answer = app; }
        }).loadApp("t");
        App app = await(App.class);

        assertEquals("识字", app.getAppName());
        assertEquals("1.1.0", app.getServerVersionName());
        assertTrue(app.getApkUrl().endsWith("/apk/app.apk"));
    }

    /** Lets Volley deliver on the paused main looper until the view has answered, for a few seconds at most. */
    private <T> T await(Class<T> type) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (answer == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        Object got = answer;
        answer = null;
        assertTrue("answer: " + got, type.isInstance(got));
        return (T) got;
    }

    private static List<Integer> ids(List<CommonTheme> themes) {
        return themes.stream().map(CommonTheme::getId).collect(Collectors.toList());
    }
}
