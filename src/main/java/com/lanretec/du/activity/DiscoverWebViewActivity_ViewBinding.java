/*
 * Connects DiscoverWebViewActivity to its layout. It finds the required WebView into mWebView and
 * forwards debounced taps on the close button to onClicks. unbind nulls the field, detaches the
 * listener and throws if called a second time.
 */
package com.lanretec.du.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretec.du.R;

public class DiscoverWebViewActivity_ViewBinding implements Unbinder {
    private DiscoverWebViewActivity target;

    /**
     * Kept so unbind can remove the listener it was given.
     */
    private View viewClose;

    @UiThread
    public DiscoverWebViewActivity_ViewBinding(final DiscoverWebViewActivity target, View source) {
        this.target = target;

        View view;
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.image_btn_close_page, "method 'onClicks'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscoverWebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;

        // Removing the listener drops the anonymous listener's captured reference to the activity.
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
