/*
 * Binds PictureBookOverHorizontalFragment to its layout. It fills the recycler view and title
 * fields from the source view by id, and sends clicks on the close image to the fragment's
 * onClicks through a debouncing listener. The close view is kept in a field so unbind can clear
 * its listener and release the reference.
 */
package com.lanretec.du.fragment.study;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretec.du.R;

public class PictureBookOverHorizontalFragment_ViewBinding implements Unbinder {
    private View viewImageClose;

    @UiThread
    public PictureBookOverHorizontalFragment_ViewBinding(final PictureBookOverHorizontalFragment target, View source) {
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
        // The close image has no field in the fragment; it is looked up only for its click.
        viewImageClose = Utils.findRequiredView(source, R.id.imageClose, "method 'onClicks'");
        viewImageClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicks(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        viewImageClose.setOnClickListener(null);
        viewImageClose = null;
    }
}
