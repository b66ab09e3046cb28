/*
 * Sets FontSearchActivity's view fields from a root view. It also links the clean button and the
 * mTxtCancel view to onClicks through debouncing listeners. The two clickable views are kept in
 * fields so unbind can remove their listeners after it sets the activity's fields to null.
 */
package com.lanretec.du.activity.study;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretec.du.R;

public class FontSearchActivity_ViewBinding implements Unbinder {
  private FontSearchActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View cleanButtonView;

  private View searchButtonView;

  @UiThread
  public FontSearchActivity_ViewBinding(final FontSearchActivity target, View source) {
    this.target = target;

    target.mEditSearchKey = Utils.findRequiredViewAsType(source, R.id.mEditSearchKey, "field 'mEditSearchKey'", EditText.class);
    // One lookup serves both the field and the click hook, so the failure message names both uses.
    View cleanView = Utils.findRequiredView(source, R.id.mImageBtnClean, "field 'mImageBtnClean' and method 'onClicks'");
    target.mImageBtnClean = Utils.castView(cleanView, R.id.mImageBtnClean, "field 'mImageBtnClean'", ImageView.class);
    cleanButtonView = cleanView;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap calls onClicks once.
    cleanView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.mLayoutHistoryView = Utils.findRequiredViewAsType(source, R.id.mLayoutHistoryView, "field 'mLayoutHistoryView'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // mTxtCancel has no field in the activity and is looked up only to attach the click handler.
    searchButtonView = Utils.findRequiredView(source, R.id.mTxtCancel, "method 'onClicks'");
    searchButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FontSearchActivity target = this.target;
    // Only the first unbind works; a second call throws before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditSearchKey = null;
    target.mImageBtnClean = null;
    target.mLayoutHistoryView = null;
    target.mRecyclerView = null;

    // Removing the listeners stops the views from calling onClicks on an activity whose fields are
    // now null.
    cleanButtonView.setOnClickListener(null);
    cleanButtonView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}
