/*
 * Shows a non-cancelable loading dialog with an image and an optional message, and refuses to show
 * once its activity is finishing.
 */
package com.lanretec.utils;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.lanretec.du.R;

public class LoadingDialog extends AlertDialog {

    private String message;

    private Activity activity;

    TextView messageView;

    public LoadingDialog(@NonNull Activity activity, String message) {
        super(activity);
        this.activity = activity;
        this.message = message;
    }

    public void updateMessage(String message) {
        // messageView is set only in onCreate, so this must be called after the dialog has been
        // shown.
        messageView.setText(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCancelable(false);
        getWindow().setBackgroundDrawableResource(R.color.bg_transparent);
        this.setContentView(R.layout.dialog_loading);
        ImageView imageView = findViewById(R.id.image_loading);
        messageView = findViewById(R.id.text_message);
        ImageLoader.loadDrawable(activity, R.drawable.ic_loading, imageView);
        // An empty or null message leaves the layout's own text in place.
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
    }

    @Override
    public void show() {
        // The call is skipped when there is no activity or it is finishing, so the dialog is not
        // attached to a window that is going away.
        if (activity != null && !activity.isFinishing()) {
            super.show();
        }
    }
}
