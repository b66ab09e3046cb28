/*
 * Sets FontDetailActivity's indicator, pager and toolbar fields from a root view, and sets them
 * back to null in unbind. The pager must be a CustomViewPager, or the typed lookup throws and
 * names the field.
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

public class FontDetailActivity_ViewBinding implements Unbinder {
  private FontDetailActivity target;

  @UiThread
  public FontDetailActivity_ViewBinding(FontDetailActivity target, View source) {
    this.target = target;

    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mMagicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", CustomViewPager.class);
    target.mLayoutToolBar = Utils.findRequiredView(source, R.id.mLayoutToolBar, "field 'mLayoutToolBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FontDetailActivity target = this.target;
    // Only the first unbind works; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.mLayoutToolBar = null;
  }
}
