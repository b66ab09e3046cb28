/*
 * Runs the launch screen. On first run it shows a privacy consent dialog. Once consent is stored,
 * it waits two seconds and then either opens MainActivity directly or requests a splash ad whose
 * rendered view replaces the loading layout. Consent is kept under the preference key
 * xhz_privacy_key, so later launches skip the dialog. Every ad outcome (load failure, render
 * failure or the ad closing) ends in MainActivity and finishes this screen. getLayoutId can also
 * close a duplicate launcher instance, and initEvents checks for that before doing anything else.
 */
package com.lanretec.du.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;
import com.gyf.immersionbar.NotchUtils;
import com.lanretec.bean.Plugin;
import com.lanretec.du.R;
import com.lanretec.du.base.BaseActivity;
import com.lanretec.du.base.MyApplication;
import com.lanretec.du.common.AppInitializer;
import com.lanretec.du.common.AppUtils;
import com.lanretec.utils.LogUtils;
import com.lanretec.utils.PreferenceStore;
import com.lanretec.utils.ScreenUtils;

public class LoadingActivity extends BaseActivity {
    @BindView(R.id.layout_body)
    RelativeLayout mLayoutBodyView;
    /**
     * Built once and reused if showPrivacyDialog runs again. It is made non-cancelable, so only
     * its two buttons leave it.
     */
    private AlertDialog privacyDialog;
    /**
     * Set only when an ad renders successfully. onDestroy reads it to release the ad's mediation
     * resources.
     */
    CSJSplashAd splashAd;
    /**
     * Both listeners start null and are created by createAdListeners just before the ad request.
     * The render callback is what attaches splashAdListener to the ad.
     */
    private TTAdNative.CSJSplashAdListener loadListener;
    private CSJSplashAd.SplashAdListener splashAdListener;
    /**
     * The first exit tap sets this and shows a warning; only a second tap actually quits.
     */
    private boolean exitConfirmed = false;

    /**
     * Both branches wait 2000 ms on the main thread before leaving the loading layout, unless the
     * screen is gone by then. The Huawei channel skips the ad request entirely.
     */
    private void goToNextScreen() {
        if (AppUtils.isHuaweiChannel()) {
            MyApplication.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // The delayed runnable can fire after the user has already left, so this check
                    // keeps it from navigating from or finishing a destroyed activity.
                    if (LoadingActivity.this.isDestroyed()) return;
                    LoadingActivity.this.navigateTo(LoadingActivity.this, MainActivity.class);
                    LoadingActivity.this.finish();
                }
            }, 2000L);
        } else {
            MyApplication.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // Same guard on this branch: no ad request is made for a destroyed screen.
                    if (LoadingActivity.this.isDestroyed()) return;
                    LoadingActivity.this.loadSplashAd();
                }
            }, 2000L);
        }
    }

    /**
     * Must run before loadSplashAd hands loadListener to the SDK, since both fields start null and
     * onSplashRenderSuccess reads splashAdListener.
     */
    private void createAdListeners() {
        this.loadListener = new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadFail(CSJAdError error) {
                LogUtils.log("穿山甲广告load fail, errCode: " + error.getCode() + ", errMsg: " + error.getMsg());
                AppUtils.startActivity(LoadingActivity.this, MainActivity.class);
                LoadingActivity.this.finish();
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                LogUtils.log("穿山甲广告render fail, errCode: " + error.getCode() + ", errMsg: " + error.getMsg());
                AppUtils.startActivity(LoadingActivity.this, MainActivity.class);
                LoadingActivity.this.finish();
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                // Kept so onDestroy can destroy the ad's mediation manager.
                LoadingActivity.this.splashAd = ad;
                LogUtils.log("穿山甲广告渲染成功");
                // Attached here so that closing the ad, rather than its display, is what moves on
                // to MainActivity.
                ad.setSplashAdListener(LoadingActivity.this.splashAdListener);
                View splashView = ad.getSplashView();
                // addView rejects a view that already has a parent, so the splash view is detached
                // first. The loading content is then cleared so only the ad fills layout_body.
                ScreenUtils.detachFromParent(splashView);
                LoadingActivity.this.mLayoutBodyView.removeAllViews();
                LoadingActivity.this.mLayoutBodyView.addView(splashView);
            }
        };
        this.splashAdListener = new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdClick(CSJSplashAd ad) {
                LogUtils.log("穿山甲广告splash click");
            }

            @Override
            public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                LogUtils.log("穿山甲广告splash close");
                AppUtils.startActivity(LoadingActivity.this, MainActivity.class);
                LoadingActivity.this.finish();
            }

            @Override
            public void onSplashAdShow(CSJSplashAd ad) {
                LogUtils.log("穿山甲广告splash show");
            }
        };
    }

    private void loadSplashAd() {
        MediationSplashRequestInfo mediationSplashRequestInfo = new MediationSplashRequestInfo("pangle", "YOUR_PANGLE_SLOT_ID", "YOUR_PANGLE_APP_ID", "") {
        };
        // The requested image size comes from WINDOW_WIDTH and WINDOW_HEIGHT, which initEvents
        // sets from the screen size before this can run.
        AdSlot adSlot = new AdSlot.Builder().setCodeId("YOUR_AD_CODE_ID").setImageAcceptedSize(MyApplication.WINDOW_WIDTH, MyApplication.WINDOW_HEIGHT).setMediationAdSlot(new MediationAdSlot.Builder().setMediationSplashRequestInfo(mediationSplashRequestInfo).build()).build();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(this);
        createAdListeners();
        // The third argument, 3500, is passed as the SDK's timeout; results come back through
        // loadListener.
        adNative.loadSplashAd(adSlot, this.loadListener, 3500);
    }

    @Override
    public int getLayoutId() {
        // Close a duplicate launcher instance started on top of an existing task
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            // All three conditions must hold: a non-root task, a MAIN action and the LAUNCHER
            // category. A non-root instance started by any other intent is kept.
            if (action != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return 0;
            }
        }
        MyApplication.IS_NOTCH_SCREEN = NotchUtils.hasNotchScreen(this);
        // layoutInDisplayCutoutMode exists from API 28.
        if (MyApplication.IS_NOTCH_SCREEN && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Let the layout extend into the display cutout
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(attributes);
        }
        return R.layout.xhz_activity_loading;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvents() {
        // getLayoutId is called again to learn whether this instance already finished as a
        // duplicate. That second call repeats the task check, the notch check and the window
        // attribute write.
        if (getLayoutId() == 0) {
            return;
        }
        initStatusBar();
        // Stored before the dialog or the ad request, since both size themselves from these
        // values. For example, a 1080-pixel-wide screen gives a dialog 972 pixels wide.
        MyApplication.WINDOW_WIDTH = this.screenWidth;
        MyApplication.WINDOW_HEIGHT = this.screenHeight;
        // A missing key reads as FALSE, so a first launch always shows the dialog.
        if ((Boolean) PreferenceStore.get(MyApplication.getInstance(), "xhz_privacy_key", Boolean.FALSE)) {
            goToNextScreen();
        } else {
            showPrivacyDialog();
        }
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void setupUi() {
    }

    public void showPrivacyDialog() {
        if (this.privacyDialog == null) {
            this.privacyDialog = new AlertDialog.Builder(this).create();
        }
        this.privacyDialog.setCancelable(false);
        // show() comes first because AlertDialog installs its own layout when first shown. Setting
        // the window content afterwards replaces that layout with the privacy layout.
        this.privacyDialog.show();
        Window window = this.privacyDialog.getWindow();
        window.setBackgroundDrawableResource(R.color.xhz_color_ffffff);
        window.setContentView(R.layout.xhz_dialog_privacy);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width is 90% of the stored screen width, truncated to an int: 1080 × 0.9 gives 972.
        attributes.width = (int) (MyApplication.WINDOW_WIDTH * 0.9d);
        window.setAttributes(attributes);
        final TextView privacyText = window.findViewById(R.id.tv_uml);
        final TextView exitButton = window.findViewById(R.id.tv_exit);
        TextView agreeButton = window.findViewById(R.id.tv_agree);
        String privacy = getString(R.string.privacy);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(privacy);
        ClickableSpan serviceSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Each link opens DiscoverWebViewActivity with a serialized Plugin under the key
                // plugin, carrying that document's title and URL from resources.
                Plugin plugin = new Plugin();
                plugin.setName(LoadingActivity.this.getString(R.string.xhz_service_protocol));
                plugin.setUrl(LoadingActivity.this.getString(R.string.xhz_url_user_agreement));
                Bundle bundle = new Bundle();
                bundle.putSerializable("plugin", plugin);
                LoadingActivity.this.navigateWithBundle(LoadingActivity.this, DiscoverWebViewActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setColor(ContextCompat.getColor(LoadingActivity.this, R.color.xhz_color_primary));
                // Links are drawn in the primary color with no underline.
                textPaint.setUnderlineText(false);
            }
        };
        // Each link covers one 《...》 title in the privacy text
        int serviceStart = privacy.indexOf("《");
        // Span lengths are fixed. This first span covers 6 characters from the first 《, so a mark
        // at index 10 gives the span 10 to 16, end exclusive. The privacy string must hold three 《
        // marks with enough text after each, or setSpan receives an out-of-range index.
        int serviceEnd = serviceStart + 6;
        spannableStringBuilder.setSpan(serviceSpan, serviceStart, serviceEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Plugin plugin = new Plugin();
                plugin.setName(LoadingActivity.this.getString(R.string.xhz_privacy_protocol));
                plugin.setUrl(LoadingActivity.this.getString(R.string.xhz_url_privacy_protocol));
                Bundle bundle = new Bundle();
                bundle.putSerializable("plugin", plugin);
                LoadingActivity.this.navigateWithBundle(LoadingActivity.this, DiscoverWebViewActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setColor(ContextCompat.getColor(LoadingActivity.this, R.color.xhz_color_primary));
                textPaint.setUnderlineText(false);
            }
        };
        // Searching from serviceEnd skips the first title, so this finds the second 《. This span
        // is 8 characters long.
        int privacyStart = privacy.indexOf("《", serviceEnd);
        int privacyEnd = privacyStart + 8;
        spannableStringBuilder.setSpan(privacySpan, privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan sdkSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Plugin plugin = new Plugin();
                plugin.setName(LoadingActivity.this.getString(R.string.xhz_common_sdk_uses));
                plugin.setUrl(LoadingActivity.this.getString(R.string.xhz_url_common_sdk));
                Bundle bundle = new Bundle();
                bundle.putSerializable("plugin", plugin);
                LoadingActivity.this.navigateWithBundle(LoadingActivity.this, DiscoverWebViewActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setColor(ContextCompat.getColor(LoadingActivity.this, R.color.xhz_color_primary));
                textPaint.setUnderlineText(false);
            }
        };
        // The third search starts after the second span, and this span again covers 6 characters.
        int sdkStart = privacy.indexOf("《", privacyEnd);
        spannableStringBuilder.setSpan(sdkSpan, sdkStart, sdkStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The highlight uses the same color as the dialog background set above, so pressing a link
        // shows no visible highlight.
        privacyText.setHighlightColor(ContextCompat.getColor(this, R.color.xhz_color_ffffff));
        privacyText.setText(spannableStringBuilder);
        // LinkMovementMethod is what routes taps on the text to the ClickableSpans.
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LoadingActivity.this.exitConfirmed) {
                    LoadingActivity.this.privacyDialog.dismiss();
                    LoadingActivity.this.finish();
                    return;
                }
                LoadingActivity.this.exitConfirmed = true;
                // The exit button is relabeled with the agree text. The linked text is replaced by
                // a plain tips string, which drops all three spans.
                exitButton.setText(LoadingActivity.this.getString(R.string.xhz_I_agree));
                privacyText.setText(LoadingActivity.this.getString(R.string.xhz_privacy_tips));
            }
        });
        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Consent is saved first, then AppInitializer.init runs, and only then does the
                // delayed navigation start; the saved flag makes the next launch skip the dialog.
                PreferenceStore.put(MyApplication.getInstance(), "xhz_privacy_key", Boolean.TRUE);
                LoadingActivity.this.privacyDialog.dismiss();
                AppInitializer.init(MyApplication.getInstance());
                LoadingActivity.this.goToNextScreen();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a rendered ad has anything to release; a skipped or failed ad leaves splashAd null.
        if (this.splashAd == null || this.splashAd.getMediationManager() == null) {
            return;
        }
        this.splashAd.getMediationManager().destroy();
    }
}
