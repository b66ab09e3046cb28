/*
 * ButterKnife binding for ChengYuCategoryChengYuListActivity. It fills the recycler view and
 * toolbar fields from source, and unbind nulls them; both lookups throw at bind time if the layout
 * lacks either id.
 */
package com.lanretec.du.activity.study;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanretec.du.R;

public class ChengYuCategoryChengYuListActivity_ViewBinding implements Unbinder {
  private ChengYuCategoryChengYuListActivity target;

  @UiThread
  public ChengYuCategoryChengYuListActivity_ViewBinding(ChengYuCategoryChengYuListActivity target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayoutToolBar = Utils.findRequiredView(source, R.id.layout_tool_bar, "field 'mLayoutToolBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChengYuCategoryChengYuListActivity target = this.target;
    // Clearing target on the first unbind makes any later call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLayoutToolBar = null;
  }
}
