/*
 * Binds WordCategoryWordListActivity's recycler view and toolbar from the layout, and nulls both
 * on unbind. A missing id makes the constructor throw through Utils.findRequired*. Calling unbind
 * a second time throws IllegalStateException, because the target field is cleared on the first
 * call.
 */
package com.lanretec.du.activity.study;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanretec.du.R;

public class WordCategoryWordListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. That null is what the repeat-call check tests.
   */
  private WordCategoryWordListActivity target;

  @UiThread
  public WordCategoryWordListActivity_ViewBinding(WordCategoryWordListActivity target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayoutToolBar = Utils.findRequiredView(source, R.id.layout_toolbar, "field 'mLayoutToolBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WordCategoryWordListActivity target = this.target;
    // Guards against releasing the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLayoutToolBar = null;
  }
}
