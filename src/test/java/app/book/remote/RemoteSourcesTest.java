/*
 * Checks that ChengYuRequester reports an unknown idiom id through its view's showError, against
 * BackendServer, which is started before each test. The request goes through Volley, so the answer
 * arrives on the main looper; await runs that looper while it polls for the recorded message.
 */
package app.book.remote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.mvp.view.ChengYuView;
import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteSourcesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Null until the view answers; await stops polling as soon as it is set.
     */
    private Object answer;

    @Before
    public void startServer() {
        BackendServer.start();
    }

    @Test
    public void anUnknownIdiomIdFails() throws Exception {
        new ChengYuRequester(context, new ChengYuView() {
            public void showError(String msg) { answer = "showError " + msg; }
        }).loadChengYu("t", 999);
        assertEquals("showError 未找到该成语", await());
    }

    /** Lets Volley deliver on the paused main looper until the view has answered, for a few seconds at most. */
    private Object await() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (answer == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            // Gives Volley's network thread time to answer before the looper runs again.
            Thread.sleep(10);
        }
        return answer;
    }
}
