/*
 * Connects PictureBookActivity to its inflated layout. The constructor looks up each required view
 * by id, casts it to the field's type and assigns it to the activity. The cover and read-button
 * views also get click listeners that forward to onClicks. unbind reverses this once, clearing the
 * fields and detaching the listeners, and throws if called again.
 */
package com.lanretec.du.activity.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretec.du.R;
import com.lanretec.du.common.MyTextBtnView;

public class PictureBookActivity_ViewBinding implements Unbinder {
    private PictureBookActivity target;

    /**
     * Kept so that unbind can detach the listeners these two views carry; only the clickable views
     * are stored.
     */
    private View coverView;
    private View goReadView;

    @UiThread
    public PictureBookActivity_ViewBinding(final PictureBookActivity target, View source) {
        this.target = target;

        // A required lookup fails with an error naming the field when the id is absent or the view
        // has the wrong type, so the layout must contain every id bound here.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view,
                "field 'mScrollView'", NestedScrollView.class);

        View cover = Utils.findRequiredView(source, R.id.image_book_cover,
                "field 'mImageBookCover' and method 'onClicks'");
        target.mImageBookCover = Utils.castView(cover, R.id.image_book_cover,
                "field 'mImageBookCover'", ImageView.class);
        coverView = cover;
        // The debouncing listener drops quick repeat taps before they reach onClicks, which then
        // switches on the tapped view's id.
        coverView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });

        target.mTextBookTitle = Utils.findRequiredViewAsType(source, R.id.text_book_title,
                "field 'mTextBookTitle'", TextView.class);
        target.mTextUseCount = Utils.findRequiredViewAsType(source, R.id.text_use_count,
                "field 'mTextUseCount'", TextView.class);
        target.mTextCategoryTitle = Utils.findRequiredViewAsType(source, R.id.text_category_title,
                "field 'mTextCategoryTitle'", TextView.class);
        target.mTextAgeTitle = Utils.findRequiredViewAsType(source, R.id.text_age_title,
                "field 'mTextAgeTitle'", TextView.class);
        target.mTextBookIntroduction = Utils.findRequiredViewAsType(source, R.id.text_book_introduction,
                "field 'mTextBookIntroduction'", TextView.class);

        View goRead = Utils.findRequiredView(source, R.id.text_btn_go_read,
                "field 'mTextBtnGoRead' and method 'onClicks'");
        target.mTextBtnGoRead = Utils.castView(goRead, R.id.text_btn_go_read,
                "field 'mTextBtnGoRead'", MyTextBtnView.class);
        goReadView = goRead;
        goReadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local and clearing the field first means a second call hits the check and
        // throws instead of running against views that are already nulled.
        PictureBookActivity target = this.target;
        if (target == null) throw new RuntimeException("Bindings already cleared.");
        this.target = null;

        target.mScrollView = null;
        target.mImageBookCover = null;
        target.mTextBookTitle = null;
        target.mTextUseCount = null;
        target.mTextCategoryTitle = null;
        target.mTextAgeTitle = null;
        target.mTextBookIntroduction = null;
        target.mTextBtnGoRead = null;

        // Listeners are removed before the references are dropped, so the views no longer point
        // back at the activity through the captured target.
        coverView.setOnClickListener(null);
        coverView = null;
        goReadView.setOnClickListener(null);
        goReadView = null;
    }
}
