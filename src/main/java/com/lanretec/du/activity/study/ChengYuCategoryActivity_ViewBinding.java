/*
 * ButterKnife binding for ChengYuCategoryActivity. It fills the three view fields and the two tab
 * string arrays from source, and unbind nulls them all; no click listeners are attached.
 */
package com.lanretec.du.activity.study;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanretec.du.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ChengYuCategoryActivity_ViewBinding implements Unbinder {
  private ChengYuCategoryActivity target;

  @UiThread
  public ChengYuCategoryActivity_ViewBinding(ChengYuCategoryActivity target, View source) {
    this.target = target;

    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mLayoutToolBar = Utils.findRequiredView(source, R.id.layout_tool_bar, "field 'mLayoutToolBar'");
    // Both arrays come from the resources of the context that owns source, so they are loaded once
    // at bind time and reused by the tab adapter.
    Resources res = source.getContext().getResources();
    target.mTitleArr = res.getStringArray(R.array.book_tabs);
    target.mTitleNoteArr = res.getStringArray(R.array.book_tabs_note);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChengYuCategoryActivity target = this.target;
    // A second unbind fails here because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.mLayoutToolBar = null;
    target.mTitleArr = null;
    target.mTitleNoteArr = null;
  }
}
