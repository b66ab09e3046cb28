/*
 * Shows a non-cancelable message dialog, built from the dialog_alert layout, with a title,
 * formatted body text and one confirm button. titleText, infoText, yesButtonText and
 * confirmListener are read in onCreate, which runs when the dialog is first shown, so same-package
 * code must set them before then. ButterKnife binds the views and sends both button clicks to
 * onClicks.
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

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanretec.du.R;
import com.lanretec.du.base.MyApplication;

public class AlertDialogUtil extends AlertDialog {

    Context context;
    OnConfirmListener confirmListener;
    String titleText;
    Spanned infoText;
    String yesButtonText;

    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.text_info)
    TextView mTextInfo;
    @BindView(R.id.text_btn_yes)
    TextView mTextBtnYes;

    @OnClick({R.id.text_btn_yes, R.id.image_btn_close})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.text_btn_yes:
                // When a listener is set, the dialog stays open and the listener decides whether
                // to dismiss it.
                if(confirmListener != null) {
                    confirmListener.onConfirm();
                } else {
                    dismiss();
                }
                break;
            case R.id.image_btn_close:
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Back presses and outside taps do not close the dialog; only the two buttons do.
        setCancelable(false);

        View root = LayoutInflater.from(context).inflate(R.layout.dialog_alert, null);
        setContentView(root);
        ButterKnife.bind(this, root);

        getWindow().setBackgroundDrawableResource(R.color.bg_transparent);

        /* 设置dialog宽度 */
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 80% of the stored window width, so a width of 1080 gives 864 pixels.
        params.width = (int) (MyApplication.WINDOW_WIDTH * 0.8);
        getWindow().setAttributes(params);

        // A null or empty title falls back to the default title string.
        mTextTitle.setText(TextUtils.isEmpty(titleText) ? context.getString(R.string.common_confirm_dialog_default_title) : titleText);
        mTextInfo.setText(infoText);
        mTextBtnYes.setText(yesButtonText);
    }

    protected AlertDialogUtil(Context context) {
        super(context);
        this.context = context;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
