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
import com.lanretec.du.base.BaseActivity;
import com.lanretec.du.base.MyApplication;
import com.lanretec.du.common.AppUtils;
import com.lanretec.utils.AppUpdateDialogUtil;
import com.lanretec.utils.SimpleInstructionWindowUtil;
import com.lanretec.utils.Toaster;

import app.listener.AppListener;
import app.book.remote.AppRequester;
import app.mvp.view.AppView;

/**
 * About screen. It receives the update-check result through AppView.onAppLoaded once a check is
 * requested from onClicks.
 */
public class AboutMeActivity extends BaseActivity implements AppView {

    @BindView(2131296978)
    TextView mTextBtnAgreement;
    @BindView(2131297071)
    TextView mTextVersion;

    /**
     * Created on the first update-check tap and reused for later taps.
     */
    AppListener presenter;

    private AppUpdateDialogUtil updateDialog;

    private SimpleInstructionWindowUtil instructionWindow;

    /**
     * One window instance is reused, and its title and content are replaced before each show.
     */
    private void showInstructionWindow(View view, String hint, String text) {
        if (instructionWindow == null) {
            instructionWindow = new SimpleInstructionWindowUtil(this);
        }

        instructionWindow.setWindowTitle(hint);
        instructionWindow.loadHtml(text);
        instructionWindow.showAtBottom(view);
    }

    /**
     * The dialog is built with the first App it receives. Later calls show that same dialog
     * without passing the new info.
     */
    private void showUpdateDialog(App info) {
        if (updateDialog == null) {
            updateDialog = new AppUpdateDialogUtil(this, info);
        }

        updateDialog.show();
    }

    @Override
    public void initEvents() {
        initStatusBar();
        mTextVersion.setText(String.format(getString(2131755068), AppUtils.getVersionName(this)));

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(getString(2131755059));
        // Each link opens DiscoverWebViewActivity with a Plugin under the "plugin" key, which is
        // the key that activity reads.
        ClickableSpan userSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Plugin discoverInfo = new Plugin();
                discoverInfo.setName(getString(2131755277));
                discoverInfo.setUrl(getString(2131755514));

                Bundle bundle = new Bundle();
                bundle.putSerializable("plugin", discoverInfo);
                navigateWithBundle(AboutMeActivity.this, DiscoverWebViewActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(AboutMeActivity.this, 2131099766));
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan privateSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Plugin discoverInfo = new Plugin();
                discoverInfo.setName(getString(2131755263));
                discoverInfo.setUrl(getString(2131755403));

                Bundle bundle = new Bundle();
                bundle.putSerializable("plugin", discoverInfo);
                navigateWithBundle(AboutMeActivity.this, DiscoverWebViewActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(AboutMeActivity.this, 2131099766));
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan otherSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Plugin discoverInfo = new Plugin();
                discoverInfo.setName(getString(2131755264));
                discoverInfo.setUrl(getString(2131755404));

                Bundle bundle = new Bundle();
                bundle.putSerializable("plugin", discoverInfo);
                navigateWithBundle(AboutMeActivity.this, DiscoverWebViewActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(AboutMeActivity.this, 2131099766));
                ds.setUnderlineText(false);
            }
        };

        // Offsets are end-exclusive and must match the agreement text: 0–6, 7–15 and 16–22,
        // leaving characters 6 and 15 unlinked. If the text is edited, the links shift. If it has
        // fewer than 22 characters, setSpan throws.
        stringBuilder.setSpan(userSpan, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(privateSpan, 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(otherSpan, 16, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTextBtnAgreement.setHighlightColor(ContextCompat.getColor(this, 2131099905));
        mTextBtnAgreement.setText(stringBuilder);
        // Without LinkMovementMethod, taps on ClickableSpans never reach onClick.
        mTextBtnAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onAppLoaded(App info) {
        // A null result is dropped silently, so no toast is shown.
        if (info == null) {
            return;
        }
        // Prompts only when the server code is strictly greater. An equal or lower code shows the
        // toast instead.
        if (info.getAndroidServerVersionCode() > AppUtils.getVersionCode(this)) {
            // 需要升级
            showUpdateDialog(info);
        } else {
            Toaster.show(MyApplication.getInstance(), getString(2131755145));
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
        return 2131492892;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The ids are wired in AboutMeActivity_ViewBinding, and each case here must match one of the
     * five views bound there.
     */
    @OnClick
    void onClicks(View v) {
        switch (v.getId()) {
            case 2131296774:
                if (presenter == null) {
                    presenter = new AppRequester(this, this);
                }
                presenter.loadApp(tag);
                break;

            case 2131296775:
                // Newlines in the resource text are turned into <br> tags before being handed to
                // the window.
                showInstructionWindow(v, getString(2131755062), getString(2131755061).replaceAll("\n", "<br>"));
                break;

            case 2131296776:
                showInstructionWindow(v, getString(2131755064), getString(2131755063).replaceAll("\n", "<br>"));
                break;

            case 2131296777:
                showInstructionWindow(v, getString(2131755066), getString(2131755065).replaceAll("\n", "<br>"));
                break;

            case 2131296779:
                AppUtils.startActivity(this, ReportActivity.class);
                break;

            default:
                break;
        }
    }
}
