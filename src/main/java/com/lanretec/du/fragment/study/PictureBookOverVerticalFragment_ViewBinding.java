/*
 * Binds PictureBookOverVerticalFragment to its layout by looking up the recycler view and title by
 * id and assigning them to the fragment. It then wraps the close image's clicks in a debouncing
 * listener that calls the fragment's onClicks. unbind removes that listener and clears the kept
 * view.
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

public class PictureBookOverVerticalFragment_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the close view after construction.
     */
    private View viewImageClose;

    @UiThread
    public PictureBookOverVerticalFragment_ViewBinding(final PictureBookOverVerticalFragment target, View source) {
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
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
