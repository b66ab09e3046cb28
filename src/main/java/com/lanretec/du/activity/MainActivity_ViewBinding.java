/*
 * Binds MainActivity's swipe layout, head image, list and city text from the inflated view, and
 * routes clicks on user_me to onClicks. unbind clears those fields and the click listener, and can
 * run only once.
 */
package com.lanretec.du.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanretec.du.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;
    /**
     * Kept so that unbind can remove the click listener installed on it.
     */
    private View clickView;

    @UiThread
    public MainActivity_ViewBinding(final MainActivity mainActivity, View view) {
        this.target = mainActivity;
        mainActivity.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.id_swipe_ly, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
        mainActivity.mImageUserHeadImg = Utils.findRequiredViewAsType(view, R.id.image_user_head_img, "field 'mImageUserHeadImg'", ImageView.class);
        mainActivity.mRvMain = Utils.findRequiredViewAsType(view, R.id.rv_main, "field 'mRvMain'", RecyclerView.class);
        mainActivity.mTextCity = Utils.findRequiredViewAsType(view, R.id.tv_city_name, "field 'mTextCity'", TextView.class);
        View b = Utils.findRequiredView(view, R.id.user_me, "method 'onClicks'");
        this.clickView = b;
        // The debouncing listener drops rapid repeat clicks before calling onClicks.
        b.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                mainActivity.onClicks(view2);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity mainActivity = this.target;
        // target is nulled below, so a second unbind call throws.
        if (mainActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        mainActivity.mSwipeRefreshLayout = null;
        mainActivity.mImageUserHeadImg = null;
        mainActivity.mRvMain = null;
        mainActivity.mTextCity = null;
        // Clearing the listener releases its reference to the activity captured in the
        // constructor.
        this.clickView.setOnClickListener(null);
        this.clickView = null;
    }
}
