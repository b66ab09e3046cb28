/*
 * Connects the activity's view fields to views found by id in the inflated layout, and clears them
 * again on unbind. The constructor fills each field, and unbind sets them back to null. Each
 * binder can be unbound only once.
 */
package com.lanretec.du.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanretec.du.R;
import com.lanretec.du.common.MyWebView;

public class PluginRepositoryDetailActivity_ViewBinding implements Unbinder {
  private PluginRepositoryDetailActivity target;

  @UiThread
  public PluginRepositoryDetailActivity_ViewBinding(PluginRepositoryDetailActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the layout lacks that id or
    // holds a view of another type. A layout change therefore fails as soon as the screen opens.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", MyWebView.class);
    target.mTextReadCount = Utils.findRequiredViewAsType(source, R.id.text_read_count, "field 'mTextReadCount'", TextView.class);
    target.mLayoutCommentView = Utils.findRequiredView(source, R.id.layout_comment_view, "field 'mLayoutCommentView'");
    target.mTextCommentTitle = Utils.findRequiredViewAsType(source, R.id.text_comment_title, "field 'mTextCommentTitle'", TextView.class);
    target.mTextBtnCancel = Utils.findRequiredViewAsType(source, R.id.text_btn_cancel, "field 'mTextBtnCancel'", TextView.class);
    target.mRecyclerCommentView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerCommentView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PluginRepositoryDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mTextReadCount = null;
    target.mLayoutCommentView = null;
    target.mTextCommentTitle = null;
    target.mTextBtnCancel = null;
    target.mRecyclerCommentView = null;
  }
}
