/*
 * Fills LoadingActivity's layout_body field from the inflated view, and clears it again on unbind.
 */
package com.lanretec.du.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanretec.du.R;

public class LoadingActivity_ViewBinding implements Unbinder {
    private LoadingActivity target;

    @UiThread
    public LoadingActivity_ViewBinding(LoadingActivity loadingActivity, View view) {
        this.target = loadingActivity;
        // Throws an exception naming mLayoutBodyView if the view lacks layout_body or the view is
        // not a RelativeLayout.
        loadingActivity.mLayoutBodyView = Utils.findRequiredViewAsType(view, R.id.layout_body, "field 'mLayoutBodyView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        LoadingActivity loadingActivity = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (loadingActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        loadingActivity.mLayoutBodyView = null;
    }
}
