/*
 * Binds WordDetailActivity's indicator, custom pager and toolbar from the layout, and clears them
 * on unbind. CustomViewPager is looked up by type, so the view_pager id in the layout must hold
 * that class or the cast fails. Only one unbind is allowed.
 */
package com.lanretec.du.activity.study;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanretec.du.R;
import com.lanretec.du.common.CustomViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind.
   */
  private WordDetailActivity target;

  @UiThread
  public WordDetailActivity_ViewBinding(WordDetailActivity target, View source) {
    this.target = target;

    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", CustomViewPager.class);
    target.mLayoutToolBar = Utils.findRequiredView(source, R.id.layout_toolbar, "field 'mLayoutToolBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WordDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind is caught by the check above.
    this.target = null;

    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.mLayoutToolBar = null;
  }
}
