/*
 * Sets FontCategoryActivity's view fields and string arrays from a root view and clears them again
 * in unbind. The view lookups throw when an id is missing or has the wrong type, and the exception
 * message names the field that failed.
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

public class FontCategoryActivity_ViewBinding implements Unbinder {
  private FontCategoryActivity target;

  @UiThread
  public FontCategoryActivity_ViewBinding(FontCategoryActivity target, View source) {
    this.target = target;

    // The quoted text appears only in the exception raised when the view cannot be found or cast.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mMagicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mLayoutToolBar = Utils.findRequiredView(source, R.id.mLayoutToolBar, "field 'mLayoutToolBar'");
    Context context = source.getContext();
    Resources res = context.getResources();
    // Both arrays are read from the resources of the root view's context, not from the activity.
    target.mTitleArr = res.getStringArray(R.array.font_category_titles);
    target.mTitleNoteArr = res.getStringArray(R.array.font_category_title_notes);
  }

  @Override
  @CallSuper
  public void unbind() {
    FontCategoryActivity target = this.target;
    // Unbinding works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a later unbind fails at the check above instead of
    // clearing an activity a second time.
    this.target = null;

    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.mLayoutToolBar = null;
    target.mTitleArr = null;
    target.mTitleNoteArr = null;
  }
}
