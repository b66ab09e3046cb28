/*
 * Looks up the poem detail screen's views in the given root, stores them in the activity's fields,
 * and sends clicks on the audio and video image buttons to the activity's onClicks. The
 * constructor must run on the UI thread after the content view exists, because each lookup throws
 * when a required id is missing or has the wrong type. The two button views are also kept here so
 * that unbind can remove their listeners. unbind clears every field the constructor set and may
 * run only once.
 */
package com.lanretec.du.activity.study;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretec.du.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShiWenDetailActivity_ViewBinding implements Unbinder {
    private ShiWenDetailActivity target;
    /**
     * Kept only so that unbind can remove the click listener set on this view, since the
     * activity's own field is nulled first.
     */
    private View audioButtonView;
    private View videoButtonView;

    @UiThread
    public ShiWenDetailActivity_ViewBinding(final ShiWenDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mTextScore = Utils.findRequiredViewAsType(source, R.id.textScore, "field 'mTextScore'", TextView.class);
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
        target.mTextYear = Utils.findRequiredViewAsType(source, R.id.textYear, "field 'mTextYear'", TextView.class);
        target.mTextAuthor = Utils.findRequiredViewAsType(source, R.id.textAuthor, "field 'mTextAuthor'", TextView.class);
        target.mLayoutOrgTextView = Utils.findRequiredViewAsType(source, R.id.layoutOrgTextView, "field 'mLayoutOrgTextView'", LinearLayout.class);
        // Fetched as a plain View first so that one reference serves both the typed field and the
        // listener registration.
        view = Utils.findRequiredView(source, R.id.imageBtnAudio, "field 'mImageBtnAudio' and method 'onClicks'");
        target.mImageBtnAudio = Utils.castView(view, R.id.imageBtnAudio, "field 'mImageBtnAudio'", ImageView.class);
        audioButtonView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a quick double tap runs onClicks once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageBtnVideo, "field 'mImageBtnVideo' and method 'onClicks'");
        target.mImageBtnVideo = Utils.castView(view, R.id.imageBtnVideo, "field 'mImageBtnVideo'", ImageView.class);
        videoButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
        // No view type is given for the toolbar layout, so it is stored as a plain View.
        target.mLayoutToolBar = Utils.findRequiredView(source, R.id.layoutToolBar, "field 'mLayoutToolBar'");
        target.mLayoutAdView = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'mLayoutAdView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ShiWenDetailActivity target = this.target;
        // A second unbind call fails here instead of working on views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that this binding no longer holds the activity even if a
        // later step throws.
        this.target = null;

        target.mTextScore = null;
        target.mTextTitle = null;
        target.mTextYear = null;
        target.mTextAuthor = null;
        target.mLayoutOrgTextView = null;
        target.mImageBtnAudio = null;
        target.mImageBtnVideo = null;
        target.mMagicIndicator = null;
        target.mRecyclerView = null;
        target.mCoordinatorLayout = null;
        target.mLayoutToolBar = null;
        target.mLayoutAdView = null;

        // Removing the listeners drops their reference to the activity, which would otherwise stay
        // reachable through these views.
        audioButtonView.setOnClickListener(null);
        audioButtonView = null;
        videoButtonView.setOnClickListener(null);
        videoButtonView = null;
    }
}
