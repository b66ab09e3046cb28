/*
 * Connects a DianFragment to its inflated layout. It looks up the main frame layout, the image and
 * the border view in the source view, stores them in the fragment's fields, and routes clicks on
 * the image to the fragment's onClicks. unbind detaches that click listener and drops the stored
 * view reference.
 */
package com.lanretec.du.fragment.study;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretec.du.R;

public class DianFragment_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can remove the click listener set on the image.
     */
    private View viewImageDian;

    @UiThread
    public DianFragment_ViewBinding(final DianFragment target, View source) {
        target.mLayoutMainView = Utils.findRequiredViewAsType(source, R.id.layout_main_view, "field 'mLayoutMainView'", FrameLayout.class);
        View view = Utils.findRequiredView(source, R.id.image_dian, "field 'imageDianView' and method 'onClicks'");
        target.imageDianView = Utils.castView(view, R.id.image_dian, "field 'imageDianView'", ImageView.class);
        viewImageDian = view;
        viewImageDian.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicks(clickedView);
            }
        });
        target.mLayoutBorder = Utils.findRequiredView(source, R.id.layout_border, "field 'mLayoutBorder'");
    }

    @Override
    public void unbind() {
        viewImageDian.setOnClickListener(null);
        viewImageDian = null;
    }
}
