/*
 * Shows a full-width popup at the bottom of an activity, with a title and an HTML body in a
 * WebView, and dims the activity while it is open. showAtBottom sets the activity background alpha
 * to 0.5. Every dismiss, whether from the cancel button or a touch outside, restores it to 1.
 */
package com.lanretec.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanretec.du.R;
import com.lanretec.du.common.AppUtils;

public class SimpleInstructionWindowUtil extends PopupWindow {

    @BindView(R.id.text_window_title)
    TextView mTextWindowTitle;
    @BindView(R.id.web_view)
    WebView mWebView;
    Activity activity;

    public SimpleInstructionWindowUtil(Activity activity) {
        super(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        this.activity = activity;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_simple_instruction, null);
        setContentView(view);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.PopupWindowAnimStyle);
        // Binding runs from the constructor, so the title and web view fields are set before
        // setWindowTitle or loadHtml can run.
        ButterKnife.bind(this, view);
    }

    public void loadHtml(String html) {
        if (mWebView == null) return;
        // The HTML is wrapped by AppUtils.wrapHtml and loaded as UTF-8 text with the given base
        // URL and no history URL.
        mWebView.loadDataWithBaseURL("same://ur/l/tat/does/not/work", AppUtils.wrapHtml(html), "text/html", "utf-8", null);
    }


    public void setWindowTitle(String title){
        if (mTextWindowTitle == null) return;
        mTextWindowTitle.setText(title);
    }

    @OnClick(R.id.text_btn_cancel)
    void cancel() {
        dismiss();
    }

    public void showAtBottom(View parent) {
        // The guard keeps a second call from showing the window again while it is already open.
        if (isShowing()) return;
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        WindowAlphaUtils.setBackgroundAlpha(activity, 0.5f);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        WindowAlphaUtils.setBackgroundAlpha(activity, 1f);
    }


}
