/*
 * Shows a non-cancelable confirm dialog built from a layout, with a title, a message, and yes and
 * no buttons whose text is given at construction. The text fields and noButtonHidden are read once
 * in onCreate, so they must be set before the dialog is first shown. Listeners are read only at
 * click time. ButterKnife binding routes button clicks to onClicks, which hands each one to the
 * matching listener.
 */
package com.lanretec.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanretec.du.R;
import com.lanretec.du.base.MyApplication;

public class ConfirmDialogUtil extends AlertDialog {
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.text_info)
    TextView mTextInfo;
    @BindView(R.id.text_btn_yes)
    TextView mTextBtnYes;
    @BindView(R.id.text_btn_no)
    TextView mTextBtnNo;
    Context context;
    Spanned info;
    String yesText, noText;
    String title;
    private OnConfirmListener noListener;
    private OnConfirmListener yesListener;
    private OnConfirmListener cancelListener;
    private OnConfirmListener infoClickListener;

    // 隐藏“不”按钮
    private boolean noButtonHidden = false;

    public ConfirmDialogUtil(@NonNull Context context, Spanned info, String noText, String yesText) {
        super(context);
        this.context = context;
        this.info = info;
        this.noText = noText;
        this.yesText = yesText;
    }

    public void setButtonListeners(OnConfirmListener noListener, OnConfirmListener yesListener) {
        this.noListener = noListener;
        this.yesListener = yesListener;
    }

    @OnClick({R.id.image_btn_close, R.id.text_btn_yes, R.id.text_btn_no})
    void onClicks(View v) {
        // Only the close button dismisses on its own, and only when no cancel listener is set. Yes
        // and no clicks call their listener and leave the dialog open, so a listener that wants it
        // closed must call dismiss.
        switch (v.getId()) {
            case R.id.image_btn_close:
                if (cancelListener != null)
                    cancelListener.onConfirm();
                else
                    this.dismiss();
                break;
            case R.id.text_btn_yes:
                if (yesListener != null)
                    yesListener.onConfirm();
                break;
            case R.id.text_btn_no:
                if (noListener != null)
                    noListener.onConfirm();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back and outside taps cannot close the dialog, which leaves the buttons as the only way
        // out.
        this.setCancelable(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
        this.setContentView(view);
        // Binding has to follow setContentView on the inflated view, because the bound fields stay
        // null until it runs and they are used just below.
        ButterKnife.bind(this, view);
        getWindow().setBackgroundDrawableResource(R.color.bg_transparent);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Width is 80% of the stored window width, truncated: for 1080 it is 864.
        lp.width = (int) (MyApplication.WINDOW_WIDTH * 0.8);
        getWindow().setAttributes(lp);
        // An empty or null title falls back to the default title string.
        mTextTitle.setText(TextUtils.isEmpty(title) ? context.getString(R.string.common_confirm_dialog_default_title) : title);
        mTextInfo.setText(info);
        mTextBtnYes.setText(yesText);
        mTextBtnNo.setText(noText);
        mTextBtnNo.setVisibility(noButtonHidden ? View.GONE : View.VISIBLE);

        // 为TextView添加点击监听事件
        mTextInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoClickListener != null) {
                    infoClickListener.onConfirm();
                }
            }
        });

    }

    public interface OnConfirmListener {
        void onConfirm();
    }


}
