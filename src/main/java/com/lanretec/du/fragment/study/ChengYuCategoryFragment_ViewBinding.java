/*
 * Binds the fragment's RecyclerView field to its view by id. unbind does not release anything.
 */
package com.lanretec.du.fragment.study;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanretec.du.R;

public class ChengYuCategoryFragment_ViewBinding implements Unbinder {
  @UiThread
  public ChengYuCategoryFragment_ViewBinding(ChengYuCategoryFragment target, View source) {
    // The lookup fails if the layout has no view with this id or if its type differs.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
