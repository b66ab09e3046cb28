/*
 * Binds the activity's recycler view and toolbar fields by view id when constructed, and each
 * lookup is required to succeed. unbind clears both fields and drops the target. A second unbind
 * call finds no target and throws IllegalStateException.
 */
package com.lanretec.du.activity.study;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanretec.du.R;

public class ShiWenCategoryShiWenListActivity_ViewBinding implements Unbinder {
    private ShiWenCategoryShiWenListActivity target;

    @UiThread
    public ShiWenCategoryShiWenListActivity_ViewBinding(ShiWenCategoryShiWenListActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mLayoutToolBar = Utils.findRequiredView(source, R.id.layoutToolBar, "field 'mLayoutToolBar'");
    }

    @Override
    public void unbind() {
        ShiWenCategoryShiWenListActivity target = this.target;
        if (target == null) throw new IllegalStateException("p1");
        this.target = null;


        target.mRecyclerView = null;
        target.mLayoutToolBar = null;
    }
}
