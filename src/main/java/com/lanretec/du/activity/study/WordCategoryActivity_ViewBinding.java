/*
 * Binds WordCategoryActivity's views and title arrays from the inflated layout and resources, and
 * clears the view fields again on unbind. The constructor fails fast through Utils.findRequired*
 * if any required view id is missing. unbind may run once only. The string arrays are left in
 * place, and only the three view references are set to null.
 */
package com.lanretec.du.activity.study;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanretec.du.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WordCategoryActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value here marks the binding as already released.
   */
  private WordCategoryActivity target;

  @UiThread
  public WordCategoryActivity_ViewBinding(WordCategoryActivity target, View source) {
    this.target = target;

    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mLayoutToolBar = Utils.findRequiredView(source, R.id.layout_toolbar, "field 'mLayoutToolBar'");
    Context context = source.getContext();
    Resources res = context.getResources();
    // Resources are read through the source view's context, so both arrays come from the same
    // configuration as the views.
    target.mTitleArr = res.getStringArray(R.array.word_category_title);
    target.mTitleNoteArr = res.getStringArray(R.array.word_category_title_note);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordCategoryActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The arrays are plain data and stay assigned. Only the view fields are released.
    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.mLayoutToolBar = null;
  }
}
