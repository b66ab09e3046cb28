/*
 * Binds the popup's title and web view fields, and routes clicks on the cancel view through a
 * debouncing listener to cancel. unbind clears both fields and the listener, and throws when
 * called a second time.
 */
package com.lanretec.utils;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.lanretec.du.R;

public class SimpleInstructionWindowUtil_ViewBinding implements Unbinder {
    private SimpleInstructionWindowUtil target;

    private View viewCancel;

    @UiThread
    public SimpleInstructionWindowUtil_ViewBinding(final SimpleInstructionWindowUtil target, View source) {
        this.target = target;

        target.mTextWindowTitle = Utils.findRequiredViewAsType(source, R.id.text_window_title, "field 'mTextWindowTitle'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
        // The cancel view is kept in a field so unbind can detach its listener, since the target
        // has no field for it.
        viewCancel = Utils.findRequiredView(source, R.id.text_btn_cancel, "method 'cancel'");
        viewCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.cancel();
            }
        });
    }

    @Override
    public void unbind() {
        SimpleInstructionWindowUtil target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first makes any later unbind fail the null check above.
        this.target = null;


        target.mTextWindowTitle = null;
        target.mWebView = null;

        this.viewCancel.setOnClickListener(null);
        this.viewCancel = null;
    }
}
