/*
 * Butter Knife view binding for WordCategoryFragment that fills its RecyclerView field from the
 * inflated layout and clears it on unbind, throwing if unbind is called twice.
 */
package com.lanretec.du.fragment.study;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanretec.du.R;

public class WordCategoryFragment_ViewBinding implements Unbinder {
    private WordCategoryFragment target;


    @UiThread
    public WordCategoryFragment_ViewBinding(WordCategoryFragment target, View source) {
        this.target = target;

        // Throws when the layout has no view with this id or the view is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WordCategoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;


    }
}
