/*
 * Looks up the two RecyclerViews by id in the source view and assigns them to the
 * FontCategoryFragment's fields through Utils' required-view lookups. unbind has nothing to
 * release because no listeners are set.
 */
package com.lanretec.du.fragment.study;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanretec.du.R;

public class FontCategoryFragment_ViewBinding implements Unbinder {
    @UiThread
    public FontCategoryFragment_ViewBinding(FontCategoryFragment target, View source) {
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRecyclerNavView = Utils.findRequiredViewAsType(source, R.id.recyclerNavView, "field 'mRecyclerNavView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
