/*
 * Static helpers shared by the app's screens, covering the network, the server's JSON envelope,
 * package versions, navigation, the DianPlayService, text formatting and copybook-style character
 * cells. Most take a context or view from the caller, but createTipView and warnIfVolumeLow use
 * the MyApplication instance instead. startActivity and openAd both go through
 * startActivityWithBundle, which decides whether a new task is needed. addCharBoxes and
 * addWordCells both build their cells with createCharBox, so they share its border, colour and
 * padding.
 */
package com.lanretec.du.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.lanretec.bean.Ad;
import com.lanretec.bean.Plugin;
import com.lanretec.bean.RequestResult;
import com.lanretec.du.R;
import com.lanretec.du.activity.DiscoverWebViewActivity;
import com.lanretec.du.base.MyApplication;
import com.lanretec.du.service.DianPlayService;
import com.lanretec.utils.TempDirUtil;
import com.lanretec.utils.Toaster;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * App-wide helpers.
 */
public class AppUtils {

    /**
     * The store this build is made for; the Huawei build shows no splash ad.
     */
    public static final String CHANNEL = "yingyongbao";

    /**
     * Returns true only when an active network exists and reports itself connected. When there is
     * no active network, getActiveNetworkInfo gives null and the result is false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Reads the server's envelope {code, msg, data}; data is kept as text, null when absent.
     */
    public static RequestResult parseRequestResult(String json) throws JSONException {
        // Throws JSONException when the text is not a JSON object, so callers must handle
        // malformed bodies.
        JSONObject jo = new JSONObject(json);
        // opt returns null for a missing key and JSONObject.NULL for an explicit null; both become
        // a null data field.
        Object data = jo.opt("data");
        // A missing code reads as 0 and a missing msg as empty text. String.valueOf keeps a string
        // as is and turns an object, array or number into its JSON text: {"data":"ok"} gives ok,
        // {"data":[1]} gives [1], {"data":5} gives 5.
        return new RequestResult(jo.optInt("code"), jo.optString("msg"),
                data == null || data == JSONObject.NULL ? null : String.valueOf(data));
    }

    public static boolean isHuaweiChannel() {
        // Compares the constant CHANNEL with a fixed store name, so the answer is settled per
        // build; with the current value it is false.
        return "huawei".equals(CHANNEL);
    }

    /**
     * The app's own package name is looked up. If that ever fails, the checked exception becomes
     * an IllegalStateException rather than a null result.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int getVersionCode(Context context) {
        // Both version getters ask the package manager on every call; nothing is cached.
        return getPackageInfo(context).versionCode;
    }

    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    public static void startActivity(Context context, Class<?> activity) {
        // Passes an empty Bundle so that every screen start goes through one code path.
        startActivityWithBundle(context, activity, new Bundle());
    }

    /**
     * From a context that is not an activity, the screen opens in a new task.
     */
    public static void startActivityWithBundle(Context context, Class<?> activity, Bundle bundle) {
        Intent intent = new Intent(context, activity);
        intent.putExtras(bundle);
        // The platform requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity
        // context, such as the application or a service, and throws without it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * A banner ad opens its page, under its title, in the app's web screen.
     */
    public static void openAd(Activity activity, Ad ad) {
        // The ad's title and URL are copied into a Plugin, which travels as a Serializable extra
        // under the key "plugin". The key here and the one the web screen reads must stay the
        // same.
        Plugin plugin = new Plugin();
        plugin.setName(ad.getTitle());
        plugin.setUrl(ad.getUrl());
        Bundle bundle = new Bundle();
        bundle.putSerializable("plugin", plugin);
        startActivityWithBundle(activity, DiscoverWebViewActivity.class, bundle);
    }

    public static void startDianPlayService(Context context) {
        Intent intent = new Intent(context, DianPlayService.class);
        // From Android O, the platform requires startForegroundService for this start. The service
        // must then call startForeground promptly, or the system stops the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public static void stopDianPlayService(Context context) {
        // Stops the service whichever way it was started; stopping a service that is not running
        // has no effect.
        context.stopService(new Intent(context, DianPlayService.class));
    }

    /**
     * Deletes the update packages left by earlier downloads.
     */
    public static void clearApkCache() {
        // listFiles gives null when the temp directory is missing or unreadable, hence the early
        // return.
        File[] files = new File(TempDirUtil.getTempDir()).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Only .apk files are removed and other temp files stay; the result of delete is not
            // checked.
            if (file.getName().endsWith(".apk")) {
                file.delete();
            }
        }
    }

    /**
     * The last part of a URL's path, e.g. app.apk.
     */
    public static String getFileName(String url) {
        // With no slash, lastIndexOf gives -1 and the whole string comes back; a trailing slash
        // gives empty text. A query is kept: a/b/app.apk?v=2 gives app.apk?v=2.
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /**
     * 12345 reads 1.2万; smaller counts as they are.
     */
    public static String formatPlayCount(int count) {
        // Counts below 10000 print unchanged, e.g. 9999 stays 9999.
        if (count < 10000) {
            return String.valueOf(count);
        }
        // Divides as a float and prints one decimal: 12345 → 1.2345 → 1.2万, 10000 → 1.0万, 99999 →
        // 9.9999 → 10.0万. String.format uses the default locale, so the decimal separator may
        // differ.
        return String.format("%.1f万", count / 10000f);
    }

    /**
     * A centred line of text telling why a list or page is empty.
     */
    public static View createTipView(String msg) {
        // Built on the application context, so it carries no activity theme; the 100 padding above
        // and below is in raw pixels, not dp.
        TextView tipView = new TextView(MyApplication.getInstance());
        tipView.setText(msg);
        tipView.setTextColor(Color.GRAY);
        tipView.setGravity(Gravity.CENTER);
        tipView.setPadding(0, 100, 0, 100);
        return tipView;
    }

    /**
     * A page around an HTML fragment, sized to the screen.
     */
    public static String wrapHtml(String body) {
        // The body is inserted unchanged, and the viewport meta makes the page fit the device
        // width.
        return "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>body{font-size:15px;line-height:1.6;color:#333;}</style></head><body>" + body + "</body></html>";
    }

    public static Spanned fromHtml(String html) {
        // Null becomes empty text, so callers always get a Spanned back.
        String text = html == null ? "" : html;
        // From Android N the overload that takes flags is used; FROM_HTML_MODE_LEGACY keeps the
        // behaviour of the one-argument call used below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(text);
    }

    /**
     * Keeps the text's line breaks; with indent, each paragraph starts two characters in.
     */
    public static Spanned fromHtmlWithBreaks(String text, boolean indent) {
        String html = text == null ? "" : text;
        if (indent) {
            // Two ideographic spaces (U+3000) go before the text and after every newline. "a\nb"
            // becomes two spaces, a, newline, two spaces, b.
            html = "　　" + html.replace("\n", "\n　　");
        }
        // Indenting has to come first because it finds paragraphs by \n, and this replace removes
        // every \n. Without <br>, HTML parsing would fold the raw newlines into spaces.
        return fromHtml(html.replace("\n", "<br>"));
    }

    public static String wrapRedFont(String text) {
        // The text goes in unescaped, and the red colour appears once the result passes through
        // fromHtml.
        return "<font color=\"red\">" + text + "</font>";
    }

    /**
     * Whether the text is one or more Chinese characters and nothing else.
     */
    public static boolean isChinese(String text) {
        // Only code points U+4E00 to U+9FA5 match, so punctuation, spaces, digits and characters
        // outside that range fail. Empty text also fails, because + needs at least one character.
        return text != null && text.matches("[\\u4e00-\\u9fa5]+");
    }

    public static void hideSoftInputForActivity(Activity activity) {
        // Without a focused view there is no window token to pass, so nothing is hidden.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            hideSoftInputForEditText(activity, focus);
        }
    }

    public static void hideSoftInputForEditText(Activity activity, View editText) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard of the given view's window; only the view's window token is used.
        manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5 +
        // 0.5 = 28 px, not 27.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A coloured header reaches up under the status bar: it grows by the bar's height.
     */
    public static void setTitleBar(View toolbar) {
        // The view's context must itself be an Activity, or the cast throws ClassCastException; a
        // view built on an application or wrapped context fails here.
        ImmersionBar.setTitleBar((Activity) toolbar.getContext(), toolbar);
    }

    /**
     * One boxed character a cell, as in a copybook.
     */
    public static void addCharBoxes(LinearLayout layout, String text, Typeface typeface) {
        // Old cells are removed first, so a second call replaces the cells rather than appending
        // to them.
        layout.removeAllViews();
        for (int i = 0; i < text.length(); i++) {
            // Every box uses a fixed 20 dp text size; empty text leaves the layout empty.
            layout.addView(createCharBox(layout.getContext(), text.substring(i, i + 1), typeface, 20));
        }
    }

    /**
     * One cell a character, its pinyin syllable above it; sizes in dp.
     */
    public static void addWordCells(LinearLayout layout, String pinyin, String word, int cellSize, int pinyinTextSize,
                                    int charTextSize, Typeface typeface) {
        layout.removeAllViews();
        Context context = layout.getContext();
        // Null pinyin gives no syllables. Otherwise the text is trimmed and split on runs of
        // whitespace, so " ni  hao " gives [ni, hao].
        String[] syllables = pinyin == null ? new String[0] : pinyin.trim().split("\\s+");
        for (int i = 0; i < word.length(); i++) {
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            TextView pinyinView = new TextView(context);
            // Syllables pair with characters by position. A character with no syllable gets an
            // empty line so the cells stay aligned, and extra syllables are dropped.
            pinyinView.setText(i < syllables.length ? syllables[i] : "");
            pinyinView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, pinyinTextSize);
            cell.addView(pinyinView);
            TextView charView = createCharBox(context, word.substring(i, i + 1), typeface, charTextSize);
            // These two lines override createCharBox's 8-pixel padding and remove font padding, so
            // the character fills its fixed square.
            charView.setIncludeFontPadding(false);
            charView.setPadding(0, 0, 0, 0);
            // Each side of the square is cellSize dp converted by dpToPx, e.g. 40 dp at density 2
            // gives 80 px.
            cell.addView(charView, new LinearLayout.LayoutParams(dpToPx(context, cellSize), dpToPx(context, cellSize)));
            layout.addView(cell);
        }
    }

    /**
     * Builds the box both cell builders share: black centred text inside a red border, using the
     * given typeface and dp size.
     */
    private static TextView createCharBox(Context context, String character, Typeface typeface, int textSize) {
        TextView box = new TextView(context);
        box.setText(character);
        box.setTypeface(typeface);
        box.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        box.setGravity(Gravity.CENTER);
        box.setTextColor(Color.BLACK);
        GradientDrawable border = new GradientDrawable();
        // The stroke width of 2 is in pixels, so the border looks thinner on denser screens.
        border.setStroke(2, Color.RED);
        box.setBackground(border);
        // 8 pixels of padding on every side, also in raw pixels; addWordCells resets it to 0.
        box.setPadding(8, 8, 8, 8);
        return box;
    }

    /**
     * Reading aloud with the media volume off or very low: the user is told to turn it up.
     */
    public static void warnIfVolumeLow() {
        // Uses the application instance, so callers need no context of their own.
        MyApplication app = MyApplication.getInstance();
        AudioManager audioManager = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Multiplying avoids integer division. The tip shows below a fifth of the maximum: with
        // max 15, volumes 0 to 2 warn (2 × 5 = 10 < 15), but 3 does not (15 is not below 15).
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 5 < max) {
            Toaster.show(app, app.getString(R.string.common_audio_system_volume_tip_text));
        }
    }
}
