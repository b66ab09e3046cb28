package com.lanretec.du.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanretec.du.common.MyWebView;

/**
 * Binds the detail page's views by id. Every lookup is required, so a layout without one of these
 * ids fails here instead of leaving a null field.
 */
public class PluginRepositoryDetailActivity_ViewBinding implements Unbinder {
  private PluginRepositoryDetailActivity target;

  @UiThread
  public PluginRepositoryDetailActivity_ViewBinding(PluginRepositoryDetailActivity target,
      View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, 2131297166, "field 'mWebView'", MyWebView.class);
    target.mTextReadCount = Utils.findRequiredViewAsType(source, 2131297057, "field 'mTextReadCount'", TextView.class);
    target.mLayoutCommentView = Utils.findRequiredView(source, 2131296780, "field 'mLayoutCommentView'");
    target.mTextCommentTitle = Utils.findRequiredViewAsType(source, 2131297016, "field 'mTextCommentTitle'", TextView.class);
    target.mTextBtnCancel = Utils.findRequiredViewAsType(source, 2131296983, "field 'mTextBtnCancel'", TextView.class);
    target.mRecyclerCommentView = Utils.findRequiredViewAsType(source, 2131296764, "field 'mRecyclerCommentView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PluginRepositoryDetailActivity target = this.target;
    // unbind works only once: after the first call target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer holds the
    // activity.
    this.target = null;

    target.mWebView = null;
    target.mTextReadCount = null;
    target.mLayoutCommentView = null;
    target.mTextCommentTitle = null;
    target.mTextBtnCancel = null;
    target.mRecyclerCommentView = null;
  }
}
