/*
 * Sets FontCategoryInfoActivity's list and toolbar fields from a root view, and sets them back to
 * null in unbind. A missing or wrongly typed view throws, and the message names the field.
 */
package com.lanretec.du.activity.study;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanretec.du.R;

public class FontCategoryInfoActivity_ViewBinding implements Unbinder {
  private FontCategoryInfoActivity target;

  @UiThread
  public FontCategoryInfoActivity_ViewBinding(FontCategoryInfoActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayoutToolBar = Utils.findRequiredView(source, R.id.mLayoutToolBar, "field 'mLayoutToolBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FontCategoryInfoActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLayoutToolBar = null;
  }
}
