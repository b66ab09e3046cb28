/*
 * Assigns the RecyclerView found by id in the source view to the ShiWenCategoryFragment's field.
 * With no listeners attached, unbind has nothing to undo.
 */
package com.lanretec.du.fragment.study;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanretec.du.R;

public class ShiWenCategoryFragment_ViewBinding implements Unbinder {
    @UiThread
    public ShiWenCategoryFragment_ViewBinding(ShiWenCategoryFragment target, View source) {
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
