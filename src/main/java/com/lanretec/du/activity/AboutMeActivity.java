/*
 * Shows an about screen with the installed version name, an agreement line with three tappable
 * ranges, and rows that open info popups, a report screen or an update check. Each tappable range
 * wraps a Plugin with a title and URL from string resources and opens DiscoverWebViewActivity,
 * which reads it back from the "plugin" extra. Row taps arrive through onClicks, which the
 * generated binding class wires up. The update check has two steps: onClicks asks an AppRequester
 * to load app info, and the result comes back through onAppLoaded, which compares version codes.
 */
package com.lanretec.du.activity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanretec.bean.App;
import com.lanretec.bean.Plugin;
import com.lanretec.du.R;
import com.lanretec.du.base.BaseActivity;
import com.lanretec.du.base.MyApplication;
import com.lanretec.du.common.AppUtils;
import com.lanretec.utils.AppUpdateDialogUtil;
import com.lanretec.utils.SimpleInstructionWindowUtil;
import com.lanretec.utils.Toaster;

import app.listener.AppListener;
import app.book.remote.AppRequester;
import app.mvp.view.AppView;

public class AboutMeActivity extends BaseActivity implements AppView {

    @BindView(R.id.text_btn_agreement)
    TextView mTextBtnAgreement;
    @BindView(R.id.text_version)
    TextView mTextVersion;

    /**
     * Created on the first update-check tap and reused for later taps.
     */
    AppListener presenter;

    /**
     * Built once with the App passed on first use; later calls show the same dialog and ignore
     * newer info.
     */
    private AppUpdateDialogUtil updateDialog;

    /**
     * One popup shared by the three info rows; its title and HTML body are replaced before each
     * showing.
     */
    private SimpleInstructionWindowUtil instructionWindow;

    private void showInstructionWindow(View view, String hint, String text) {
        if (instructionWindow == null) {
            instructionWindow = new SimpleInstructionWindowUtil(this);
        }

        instructionWindow.setWindowTitle(hint);
        instructionWindow.loadHtml(text);
        instructionWindow.showAtBottom(view);
    }

    private void showUpdateDialog(App info) {
        if (updateDialog == null) {
            updateDialog = new AppUpdateDialogUtil(this, info);
        }

        updateDialog.show();
    }

    @Override
    public void initEvents() {
        initStatusBar();
        mTextVersion.setText(String.format(getString(R.string.act_about_me_version_text), AppUtils.getVersionName(this)));

        // The spans below index into this resource text, so its wording fixes the ranges.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(getString(R.string.act_about_me_agreement_text));
        ClickableSpan userSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Plugin discoverInfo = new Plugin();
                discoverInfo.setName(getString(R.string.common_user_protocol_text));
                discoverInfo.setUrl(getString(R.string.user_protocol_url));

                Bundle bundle = new Bundle();
                bundle.putSerializable("plugin", discoverInfo);
                navigateWithBundle(AboutMeActivity.this, DiscoverWebViewActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Keeps the span's default paint setup, then sets the primary color and removes
                // the underline that ClickableSpan draws by default.
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(AboutMeActivity.this, R.color.xhz_color_primary));
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan privateSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Plugin discoverInfo = new Plugin();
                discoverInfo.setName(getString(R.string.common_privacy_et_policy_text));
                discoverInfo.setUrl(getString(R.string.privacy_policy_et_url));

                Bundle bundle = new Bundle();
                bundle.putSerializable("plugin", discoverInfo);
                navigateWithBundle(AboutMeActivity.this, DiscoverWebViewActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(AboutMeActivity.this, R.color.xhz_color_primary));
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan otherSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Plugin discoverInfo = new Plugin();
                discoverInfo.setName(getString(R.string.common_privacy_policy_text));
                discoverInfo.setUrl(getString(R.string.privacy_policy_url));

                Bundle bundle = new Bundle();
                bundle.putSerializable("plugin", discoverInfo);
                navigateWithBundle(AboutMeActivity.this, DiscoverWebViewActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(AboutMeActivity.this, R.color.xhz_color_primary));
                ds.setUnderlineText(false);
            }
        };

        // End offsets are exclusive: characters 0 to 5, 7 to 14 and 16 to 21 become links, and
        // positions 6 and 15 stay plain. A resource text shorter than 22 characters makes setSpan
        // throw.
        stringBuilder.setSpan(userSpan, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(privateSpan, 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(otherSpan, 16, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A transparent highlight hides the background the TextView paints while a link is
        // pressed.
        mTextBtnAgreement.setHighlightColor(ContextCompat.getColor(this, R.color.bg_transparent));
        mTextBtnAgreement.setText(stringBuilder);
        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpans.
        mTextBtnAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onAppLoaded(App info) {
        // A null result ends silently, with neither dialog nor toast.
        if (info == null) {
            return;
        }
        // Only a strictly greater server code prompts an update: server 12 against installed 11
        // shows the dialog, while 11 against 11 shows the up-to-date toast.
        if (info.getAndroidServerVersionCode() > AppUtils.getVersionCode(this)) {
            // 需要升级
            showUpdateDialog(info);
        } else {
            Toaster.show(MyApplication.getInstance(), getString(R.string.act_setting_already_new_version_text));
        }
    }

    @Override
    public void setupUi() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onMessage(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_me;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * No ids are listed here; AboutMeActivity_ViewBinding attaches this method to the five rows
     * handled below.
     */
    @OnClick
    void onClicks(View v) {
        switch (v.getId()) {
            case R.id.layout_check_update:
                if (presenter == null) {
                    presenter = new AppRequester(this, this);
                }
                // The App result is handled in onAppLoaded, the AppView callback this activity
                // implements.
                presenter.loadApp(tag);
                break;

            case R.id.layout_company_honor:
                // Newlines become <br> because the text goes to loadHtml, and HTML collapses raw
                // newlines.
                showInstructionWindow(v, getString(R.string.act_about_me_company_honor_title), getString(R.string.act_about_me_company_honor_info_text).replaceAll("\n", "<br>"));
                break;

            case R.id.layout_company_info:
                showInstructionWindow(v, getString(R.string.act_about_me_company_title), getString(R.string.act_about_me_company_info_text).replaceAll("\n", "<br>"));
                break;

            case R.id.layout_contact_us:
                showInstructionWindow(v, getString(R.string.act_about_me_contact_us_title), getString(R.string.act_about_me_contact_us_info_text).replaceAll("\n", "<br>"));
                break;

            case R.id.layout_report:
                AppUtils.startActivity(this, ReportActivity.class);
                break;

            default:
                break;
        }
    }
}
