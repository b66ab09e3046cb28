package com.lanretec.utils;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

/**
 * Binds the title and WebView fields and routes clicks on the close view to cancel.
 */
public class SimpleInstructionWindowUtil_ViewBinding implements Unbinder {
    private SimpleInstructionWindowUtil target;

    private View view2131296983;

    /**
     * Throws if a required view is missing from source or has the wrong type.
     */
    @UiThread
    public SimpleInstructionWindowUtil_ViewBinding(final SimpleInstructionWindowUtil target, View source) {
        this.target = target;

        target.mTextWindowTitle = Utils.findRequiredViewAsType(source, 2131297074, "field 'mTextWindowTitle'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, 2131297166, "field 'mWebView'", WebView.class);
        view2131296983 = Utils.findRequiredView(source, 2131296983, "method 'cancel'");
        // The debouncing listener drops rapid repeat clicks, so a double tap calls cancel once.
        view2131296983.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.cancel();
            }
        });
    }

    @Override
    public void unbind() {
        SimpleInstructionWindowUtil target = this.target;
        // Unbind may run once; a second call throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;


        target.mTextWindowTitle = null;
        target.mWebView = null;

        // Clearing the listener drops its reference to the popup.
        this.view2131296983.setOnClickListener(null);
        this.view2131296983 = null;
    }
}
