/*
 * Runs the whole app inside one Robolectric test, keeping its own back stack of activity
 * controllers and a map of service controllers. Every step acts on the front view that view finds
 * and then calls settle. settle runs the main looper while the Volley requests and FileDownloader
 * tasks counted by listen are out, and it lets startPending turn each start the app asked for into
 * a controller and tear down finished screens. launch must come first, since it starts the server
 * and the listeners; report prints texts and new toasts and draws the current window to a PNG.
 */
package com.lanretec.du;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Checkable;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.RequestQueue;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.lanretec.du.activity.LoadingActivity;
import com.lanretec.du.base.MyApplication;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadMonitor;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.liulishuo.filedownloader.util.FileDownloadProperties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import backend.BackendServer;

/**
 * The app run as a phone would run it, under Robolectric: the backend stand-in serves, the launcher
 * starts LoadingActivity, every activity and service the app starts is started, MediaPlayer plays
 * any source, and the steps below drive it. After each step the phone settles (the main looper
 * runs until the server's answers are in).
 *
 * <p>Run from the project root as {@code ./start step ...}; tests drive a Phone directly. Steps:
 * {@code tap:ID}, {@code item:ID:N} (item N of a list), {@code scroll:ID:N} (a list to item N),
 * {@code link:ID:N} (the Nth link of a text),
 * {@code type:ID:TEXT}, {@code search:ID} (the keyboard's search key), {@code back},
 * {@code swipe:ID:N} (a pager to page N), {@code wait:MS} and {@code relaunch} (the launcher icon
 * tapped again). Each step prints the screen's texts and the toasts shown during it, and saves a
 * screenshot under target/screens/. An ID is a view id name, or the number of an id that code set
 * (as the picture-book reader does for its touch points).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Phone {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers in the order their screens opened. The last one not finishing is the current
     * screen, and finished ones stay here until startPending destroys them.
     */
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    /**
     * One controller per component, so starting a running service again delivers a new start
     * command to the same instance, as on a device.
     */
    private final Map<ComponentName, ServiceController<? extends Service>> services = new HashMap<>();
    /**
     * Volley requests queued but not yet finished, counted by the listener that listen adds;
     * settle keeps running while this is above zero.
     */
    private final AtomicInteger requests = new AtomicInteger();
    /**
     * Ids of downloads started but not yet over; the set is concurrent because FileDownloader
     * calls the monitor from its own threads.
     */
    private final Set<Integer> downloads = ConcurrentHashMap.newKeySet();
    /**
     * Time the last download ended. It is written on the downloader's thread and read by
     * downloading on the test thread, hence volatile.
     */
    private volatile long downloadOver;
    /**
     * Keeps listen from registering its listeners again on later settles.
     */
    private boolean listening;
    /**
     * Set once the one-process flag has been written, so the reflection runs only once.
     */
    private boolean downloaderInOneProcess;
    /**
     * How many of the application's shown toasts report has already printed, so each report prints
     * only the ones shown since.
     */
    private int toastsReported;
    /**
     * What the app asked another app to do (an intent that names no component), last one last.
     */
    public final List<Intent> toOtherApps = new ArrayList<>();

    /**
     * The start command: runs the steps given in the system property "steps".
     */
    @Test
    public void start() throws Exception {
        launch();
        report("start");
        // An empty property gives no steps, rather than one empty step that step would reject.
        String steps = System.getProperty("steps", "").trim();
        int n = 0;
        for (String step : steps.isEmpty() ? new String[0] : steps.split("\\s+")) {
            step(step);
            // The report name is the step number, then the step with every character other than
            // word characters, dots and hyphens turned into an underscore: a first step
            // tap:tv_agree reports as 01-tap_tv_agree.
            report(String.format("%02d-%s", ++n, step.replaceAll("[^\\w.-]", "_")));
        }
    }

    public Phone launch() {
        BackendServer.start();
        listen();
        // Every media source counts as 30000 ms long and prepares without delay, so playback works
        // for any URL.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 0));
        // Storage has room, as a device's has (a download checks the free space first).
        ShadowStatFs.registerStats("/", 1 << 20, 1 << 19, 1 << 19);
        return relaunch();
    }

    /**
     * The launcher icon tapped: LoadingActivity starts, on top of the app's open screens (then it
     * is not its task's root) or alone.
     */
    public Phone relaunch() {
        // The same action and category the launcher sends, with the class set so that open can
        // build the activity.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, LoadingActivity.class);
        open(intent);
        return this;
    }

    public void step(String step) {
        // A limit of three parts keeps colons inside the last part: type:edit_search_key:a:b types
        // a:b. A missing part throws ArrayIndexOutOfBoundsException, and a non-number throws
        // NumberFormatException.
        String[] p = step.split(":", 3);
        switch (p[0]) {
            case "tap": tap(p[1]); break;
            case "item": item(p[1], Integer.parseInt(p[2])); break;
            case "scroll": scroll(p[1], Integer.parseInt(p[2])); break;
            case "link": link(p[1], Integer.parseInt(p[2])); break;
            case "type": type(p[1], p[2]); break;
            case "search": search(p[1]); break;
            case "back": back(); break;
            case "swipe": swipe(p[1], Integer.parseInt(p[2])); break;
            case "wait": waitMs(Long.parseLong(p[1])); break;
            case "relaunch": relaunch(); break;
            default: throw new IllegalArgumentException("unknown step " + step);
        }
    }

    public Phone tap(String id) {
        View view = view(id);
        // performClick returns false when no click listener ran. A Checkable such as a CheckBox
        // still toggles then, so only other views count as not clickable.
        if (!view.performClick() && !(view instanceof Checkable)) {
            throw new AssertionError(id + " is not clickable");
        }
        return settle();
    }

    public Phone item(String listId, int position) {
        return item((RecyclerView) view(listId), position);
    }

    public Phone item(RecyclerView list, int position) {
        // The scroll takes effect only at the next layout, which layout forces, and the holder
        // exists only once its item has been laid out.
        list.scrollToPosition(position);
        layout();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("the list has no item " + position);
        }
        holder.itemView.performClick();
        return settle();
    }

    /**
     * Scrolls a list until item N shows; at a list's end that may load the next page.
     */
    public Phone scroll(String listId, int position) {
        return scroll((RecyclerView) view(listId), position);
    }

    public Phone scroll(RecyclerView list, int position) {
        // layout binds the items now in view, and settle then waits for any request their binding
        // started.
        list.scrollToPosition(position);
        layout();
        return settle();
    }

    public Phone scrollToEnd(RecyclerView list) {
        return scroll(list, list.getAdapter().getItemCount() - 1);
    }

    /**
     * Scrolls a list to its end while the server fails the API named (the last part of its URL),
     * checks that load-more failed, then taps the load-more footer with the server answering again:
     * the list's items then.
     */
    public List<?> failedPageAgain(RecyclerView list, String api) {
        // The property is cleared in finally, so later requests are answered even if the scroll
        // throws.
        System.setProperty(BackendServer.FAIL, api + ":0");
        try {
            scrollToEnd(list);
        } finally {
            System.clearProperty(BackendServer.FAIL);
        }
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The status is checked first: any status other than Fail means the failed answer never
        // reached the list.
        if (adapter.getLoadMoreModule().getLoadMoreStatus() != LoadMoreStatus.Fail) {
            throw new AssertionError("load-more is " + adapter.getLoadMoreModule().getLoadMoreStatus() + " after a failed page");
        }
        // The last position is the load-more footer; tapping it asks for the failed page again,
        // which is now answered.
        item(list, adapter.getItemCount() - 1);
        return adapter.getData();
    }

    /**
     * The text of a TextView.
     */
    public String text(String id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * The items a list's adapter holds.
     */
    public List<?> data(String listId) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) view(listId)).getAdapter()).getData();
    }

    public Phone link(String textId, int n) {
        TextView text = view(textId);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        // getSpans does not promise text order, so the links are sorted by where they start. n
        // counts from 1, so link 1 is links[0].
        java.util.Arrays.sort(links, (a, b) -> spanned.getSpanStart(a) - spanned.getSpanStart(b));
        links[n - 1].onClick(text);
        return settle();
    }

    /**
     * setText fires the view's TextWatchers as typing would, with no keyboard, and settle runs
     * whatever they start.
     */
    public Phone type(String id, String text) {
        ((TextView) view(id)).setText(text);
        return settle();
    }

    /**
     * Calls the view's OnEditorActionListener with the search action, as the keyboard's search key
     * does.
     */
    public Phone search(String id) {
        ((TextView) view(id)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return settle();
    }

    public Phone back() {
        Dialog dialog = dialog();
        if (dialog != null) {
            // A Dialog acts on back at key up, after tracking the key from key down, so both
            // events are sent.
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else {
            // With no dialog in front, the current screen handles back, which may finish it;
            // settle then tears it down.
            activity().onBackPressed();
        }
        return settle();
    }

    public Phone swipe(String pagerId, int page) {
        ((ViewPager) view(pagerId)).setCurrentItem(page);
        return settle();
    }

    /**
     * Lets time pass: delayed work falls due and a playing MediaPlayer moves on.
     */
    public Phone waitMs(long ms) {
        // Time moves in slices of at most 100 ms, with a settle after each, so work that falls due
        // partway is answered before the clock moves on: 250 ms runs as 100, 100 and 50.
        for (long done = 0; done < ms; done += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, ms - done)));
            settle();
        }
        return settle();
    }

    /**
     * Runs the main looper until the server has answered every request and every download is over,
     * then starts what the app asked to start.
     */
    public Phone settle() {
        // Both calls return at once after their first effect, so each settle makes sure the
        // listeners are on and that the downloader flag is set once the app has set FileDownloader
        // up.
        listen();
        runDownloaderInOneProcess();
        // After ten seconds settle returns without failing, leaving whatever is still out.
        long deadline = System.currentTimeMillis() + 10000;
        // The loop runs at least once. Its condition short-circuits: startPending, which acts on
        // at most one thing per call, runs only once no request is out, so pending starts wait
        // until every request has been answered.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
            // A download's messages reach the screen at 10 ms steps (FileDownloadMessageStation).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(downloading() ? 10 : 0));
        } while ((requests.get() > 0 || startPending() || downloading()) && System.currentTimeMillis() < deadline);
        return this;
    }

    public Activity activity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            // Newest first. A finishing screen is skipped even before startPending destroys it, so
            // null means every screen is gone.
            Activity activity = activities.get(i).get();
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * The dialog in front of the current screen, if one shows.
     */
    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        Context context = dialog.getContext();
        // Dialogs wrap their context, so wrappers are peeled off down to the Activity; the loop
        // also ends at a context that is not a wrapper.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // Only a dialog of the current screen counts, so one left showing by a screen underneath
        // is not in front.
        return context == activity() ? dialog : null;
    }

    public PopupWindow popup() {
        // Only the newest popup window is checked, and one that has been dismissed counts as none.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    /**
     * Every text that shows, in the front window first: dialog, popup, then the screen.
     */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        if (dialog() != null) {
            collect(dialog().getWindow().getDecorView(), texts);
        }
        if (popup() != null) {
            collect(popup().getContentView(), texts);
        }
        if (activity() != null) {
            collect(activity().getWindow().getDecorView(), texts);
        }
        return texts;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T view(String idName) {
        // An all-digit name is taken as an id number; any other name resolves as an id resource of
        // the app's package.
        int id = idName.matches("\\d+") ? Integer.parseInt(idName)
                : app.getResources().getIdentifier(idName, "id", app.getPackageName());
        View view = null;
        // The search goes front to back, so an id present in both a dialog and the screen resolves
        // to the dialog's view.
        if (dialog() != null) {
            view = dialog().findViewById(id);
        }
        if (view == null && popup() != null) {
            view = popup().getContentView().findViewById(id);
        }
        if (view == null && activity() != null) {
            view = activity().findViewById(id);
        }
        if (view == null) {
            throw new AssertionError("no view " + idName + " on " + activity());
        }
        return (T) view;
    }

    public void report(String name) throws Exception {
        Activity activity = activity();
        System.out.println("== " + name + ": " + (activity == null ? "(closed)" : activity.getClass().getName()));
        for (String text : texts()) {
            System.out.println(text);
        }
        List<Toast> toasts = shadowOf(app).getShownToasts();
        // Only toasts shown since the last report are printed; each text is read from the toast
        // shadow's text field by reflection.
        for (Toast toast : toasts.subList(toastsReported, toasts.size())) {
            System.out.println("(toast) " + ReflectionHelpers.getField(shadowOf(toast), "text"));
        }
        toastsReported = toasts.size();
        if (activity != null) {
            View root = activity.getWindow().getDecorView();
            // Bitmap.createBitmap rejects a zero size, so a window not yet laid out is drawn into
            // a 1 by 1 pixel bitmap.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private void open(Intent intent) {
        // The screen in front before this one; null means the new screen starts alone and becomes
        // its task's root.
        Activity top = activity();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(componentClass(intent), intent);
        activities.add(controller);
        // A screen started while others are open joins their task.
        shadowOf(controller.get()).setIsTaskRoot(top == null);
        if (top != null) {
            // The old screen is paused before the new one is created and resumed, and stopped
            // after, as Android orders them. A screen that is already finishing is not stopped
            // here; startPending tears it down.
            controllerOf(top).pause();
        }
        controller.setup();
        if (top != null && !top.isFinishing()) {
            controllerOf(top).stop();
        }
        // Runs what the new screen asked for while starting, such as requests and further screens.
        settle();
    }

    /**
     * Starts the activities and services the app has asked for, and winds down finished screens.
     */
    private boolean startPending() {
        // Each call acts on at most one pending activity start, service start, service stop or
        // finished screen and returns true, so settle keeps calling it until it returns false.
        ShadowApplication shadowApp = shadowOf(app);
        Intent intent = shadowApp.getNextStartedActivity();
        if (intent != null && intent.getComponent() == null) {
            System.out.println("-> another app: " + intent);
            toOtherApps.add(intent);
            return true;
        }
        if (intent != null) {
            open(intent);
            return true;
        }
        Intent service = shadowApp.getNextStartedService();
        if (service != null) {
            ComponentName name = service.getComponent();
            ServiceController<? extends Service> controller = services.get(name);
            if (controller == null) {
                // A service is created only on its first start; later starts reuse its controller.
                controller = Robolectric.buildService(componentClass(service), service).create();
                services.put(name, controller);
            }
            controller.withIntent(service).startCommand(0, 1);
            return true;
        }
        Intent stopped = shadowApp.getNextStoppedService();
        // A stop for a service that was never started here is ignored.
        if (stopped != null && services.containsKey(stopped.getComponent())) {
            services.remove(stopped.getComponent()).destroy();
            return true;
        }
        for (ActivityController<? extends Activity> controller : new ArrayList<>(activities)) {
            if (controller.get().isFinishing()) {
                activities.remove(controller);
                // The finished screen goes through pause, stop and destroy. The screen now in
                // front is then restarted and resumed, as on returning to it.
                controller.pause().stop().destroy();
                Activity top = activity();
                if (top != null) {
                    controllerOf(top).restart().resume();
                }
                return true;
            }
        }
        return false;
    }

    private ActivityController<? extends Activity> controllerOf(Activity activity) {
        for (ActivityController<? extends Activity> controller : activities) {
            if (controller.get() == activity) {
                return controller;
            }
        }
        throw new IllegalStateException();
    }

    /**
     * The class of the activity or service an intent names.
     */
    @SuppressWarnings("unchecked")
    private <T> Class<T> componentClass(Intent intent) {
        try {
            return (Class<T>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Counts the requests and downloads that are out, so that settle waits for their answers.
     */
    private void listen() {
        if (listening) {
            return;
        }
        listening = true;
        // Volley reports each request as queued and as finished; other events are ignored, so the
        // count is what is still out.
        MyApplication.getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                requests.incrementAndGet();
            } else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                requests.decrementAndGet();
            }
        });
        FileDownloadMonitor.setGlobalMonitor(new FileDownloadMonitor.IMonitor() {
            // The batch-start, begin and started callbacks are left empty; only a single task's
            // start and its end change the tracked set.
            @Override
            public void onRequestStart(int count, boolean serial, FileDownloadListener listener) {
            }

            @Override
            public void onRequestStart(BaseDownloadTask task) {
                downloads.add(task.getId());
            }

            @Override
            public void onTaskBegin(BaseDownloadTask task) {
            }

            @Override
            public void onTaskStarted(BaseDownloadTask task) {
            }

            @Override
            public void onTaskOver(BaseDownloadTask task) {
                downloads.remove(task.getId());
                // The end time opens the short grace period that downloading allows after the last
                // task.
                downloadOver = System.currentTimeMillis();
            }
        });
    }

    /**
     * A download's end reaches the screen just after onTaskOver, from the same thread: a moment more.
     */
    private boolean downloading() {
        // With the last task over at time t, settle keeps looping until t plus 100 ms.
        return !downloads.isEmpty() || System.currentTimeMillis() - downloadOver < 100;
    }

    /**
     * On a device FileDownloader's service runs in its own process (":filedownloader"). Robolectric
     * runs one process, where the two sides would share FileDownloader's static message flow, so
     * the phone runs the service as FileDownloader does within one process (process.non-separate):
     * started, in the app's process. It is set once the app has set FileDownloader up.
     */
    private void runDownloaderInOneProcess() {
        // FileDownloadHelper's context is null until the app has set FileDownloader up; until
        // then, each settle tries again.
        if (downloaderInOneProcess || FileDownloadHelper.getAppContext() == null) {
            return;
        }
        try {
            Field field = FileDownloadProperties.class.getField("processNonSeparate");
            field.setAccessible(true);
            field.setBoolean(FileDownloadProperties.getImpl(), true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        downloaderInOneProcess = true;
    }

    private void layout() {
        // Measures and lays out the current window exactly at its present size, so a pending
        // scroll and new item views take effect. It needs a current screen.
        View root = activity().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
    }

    private static void collect(View view, List<String> texts) {
        // A hidden or gone view hides its whole subtree, so none of its children are collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are left out; the order is depth first, a parent before its children.
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of throwing, so the settle loop goes on.
            Thread.currentThread().interrupt();
        }
    }
}
