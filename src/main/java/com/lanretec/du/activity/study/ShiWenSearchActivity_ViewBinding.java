/*
 * Finds the search screen's key box, clean button, history layout and result list in the given
 * root, assigns them to the activity's fields, and sends clicks on the clean and search buttons to
 * onClicks. A missing or wrongly typed required view throws during construction. The two clickable
 * views are kept here so that unbind, which may run only once, can remove their listeners after
 * clearing the activity's fields.
 */
package com.lanretec.du.activity.study;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretec.du.R;

public class ShiWenSearchActivity_ViewBinding implements Unbinder {
    private ShiWenSearchActivity target;
    private View cleanButtonView;
    /**
     * Kept only so that unbind can remove its listener.
     */
    private View searchButtonView;

    @UiThread
    public ShiWenSearchActivity_ViewBinding(final ShiWenSearchActivity target, View source) {
        this.target = target;

        View view;
        target.mEditSearchKey = Utils.findRequiredViewAsType(source, R.id.edit_search_key, "field 'mEditSearchKey'", EditText.class);
        view = Utils.findRequiredView(source, R.id.imageBtnClean, "field 'mImageBtnClean' and method 'onClicks'");
        target.mImageBtnClean = Utils.castView(view, R.id.imageBtnClean, "field 'mImageBtnClean'", ImageView.class);
        cleanButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        target.mLayoutHistoryView = Utils.findRequiredViewAsType(source, R.id.layout_history_view, "field 'mLayoutHistoryView'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // The search button has no field in the activity. It is looked up only to attach the click
        // listener.
        view = Utils.findRequiredView(source, R.id.buttonSearch, "method 'onClicks'");
        searchButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShiWenSearchActivity target = this.target;
        // Calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditSearchKey = null;
        target.mImageBtnClean = null;
        target.mLayoutHistoryView = null;
        target.mRecyclerView = null;

        // Removing the listeners drops their reference to the activity.
        cleanButtonView.setOnClickListener(null);
        cleanButtonView = null;
        searchButtonView.setOnClickListener(null);
        searchButtonView = null;
    }
}
