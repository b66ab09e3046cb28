/*
 * Drives the app from a cold start through a Phone helper under Robolectric. It checks the consent
 * dialog, the stored consent flag, the timed hand-off from the launch screen through the loading
 * screen to home, and what a second launcher tap does. Each test builds a fresh Phone and chains
 * taps and clock waits on it, so every step depends on the state the previous one left.
 */
package com.lanretec.du.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanretec.du.Phone;
import com.lanretec.du.base.MyApplication;
import com.lanretec.utils.PreferenceStore;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void firstStartAsksForConsentWhoseLinksOpenAndWhoseExitTakesTwoTaps() {
        Phone phone = new Phone().launch();
        assertTrue(phone.dialog() != null);
        // Opens the second link inside the dialog's tv_uml text; the next two lines expect that
        // link to lead to the web view with the policy text.
        phone.link("tv_uml", 2);
        assertEquals(DiscoverWebViewActivity.class, phone.activity().getClass());
        assertTrue(phone.texts().contains("隐私保护政策"));

        // The first exit tap does not close anything: it relabels the button and changes the
        // second text. Only the next tap finishes the activity, which is why the checks sit
        // between the two taps.
        phone.back().tap("tv_exit");
        assertEquals("仍然退出", ((TextView) phone.view("tv_exit")).getText().toString());
        assertTrue(phone.texts().get(1).startsWith("不同意这些约定"));
        phone.tap("tv_exit");
        assertNull(phone.activity());
    }

    @Test
    public void agreeingStoresConsentAndOpensHomeWithTheServersData() {
        Phone phone = new Phone().launch().tap("tv_agree");
        // Agreeing stores the flag under xhz_privacy_key. The third test stores the same flag
        // before launch to take the path without the dialog.
        assertTrue((Boolean) PreferenceStore.get(MyApplication.getInstance(), "xhz_privacy_key", false));
        assertTrue(FileDownloadHelper.getAppContext() != null);
        // 2500 ms is enough for the hand-off to home. With consent already stored, the third test
        // sees the loading screen at 1900 ms and home by 2100 ms.
        phone.waitMs(2500);
        assertEquals(MainActivity.class, phone.activity().getClass());

        assertEquals(View.VISIBLE, phone.view("banner").getVisibility());
        RecyclerView books = phone.view("rv_picture_book");
        assertEquals(6, books.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) books.getLayoutManager()).getSpanCount());
        RecyclerView repositories = phone.view("rv_main");
        assertEquals(4, ((BaseQuickAdapter<?, ?>) repositories.getAdapter()).getData().size());
        assertEquals("北京", ((TextView) phone.view("tv_city_name")).getText().toString());
    }

    @Test
    public void laterStartSkipsTheDialogAndOpensHomeWhenTheAdHasNoFill() {
        PreferenceStore.put(MyApplication.getInstance(), "xhz_privacy_key", true);
        Phone phone = new Phone().launch();
        assertNull(phone.dialog());
        // At 1900 ms the loading screen is up; 200 ms later home is showing, since no ad is shown
        // in between.
        phone.waitMs(1900);
        assertEquals(LoadingActivity.class, phone.activity().getClass());
        phone.waitMs(200);
        assertEquals(MainActivity.class, phone.activity().getClass());
    }

    @Test
    public void launcherTappedAgainWhileTheAppRunsLeavesItsScreens() {
        Phone phone = new Phone().launch().tap("tv_agree").waitMs(2500);
        Activity home = phone.activity();
        // assertSame proves the relaunch brought back the same home activity object rather than
        // building a new one.
        assertSame(home, phone.relaunch().waitMs(2500).activity());
    }
}
