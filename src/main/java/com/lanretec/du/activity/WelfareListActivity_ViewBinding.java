/*
 * Binds the project list's recycler view to its field on creation and clears it on unbind. A
 * second unbind throws because target is already null.
 */
package com.lanretec.du.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanretec.du.R;

public class WelfareListActivity_ViewBinding implements Unbinder {
  private WelfareListActivity target;

  @UiThread
  public WelfareListActivity_ViewBinding(WelfareListActivity target, View source) {
    this.target = target;

    // The lookup is required, so a missing id or a view that is not a RecyclerView throws at bind
    // time, naming the field.
    target.mRvProject = Utils.findRequiredViewAsType(source, R.id.rv_project, "field 'mRvProject'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    WelfareListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvProject = null;
  }
}
