/*
 * Fills the welfare detail screen's four text fields and eight image fields from the inflated
 * layout. Clicks on its apply and support buttons go to the same onClicks method. The two button
 * views are kept so unbind can detach their listeners after clearing the fields, and each binder
 * can be unbound only once.
 */
package com.lanretec.du.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretec.du.R;

public class WelfareActivity_ViewBinding implements Unbinder {
  private WelfareActivity target;

  /**
   * Kept only so unbind can remove the listener set on this button; supportButton plays the same
   * role for the other button.
   */
  private View applyButton;

  private View supportButton;

  @UiThread
  public WelfareActivity_ViewBinding(final WelfareActivity target, View source) {
    this.target = target;

    // Every lookup is required, so a missing id or a view of another type throws at bind time,
    // naming the field. No field is left null for later.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mTextLingYu = Utils.findRequiredViewAsType(source, R.id.text_ling_yu, "field 'mTextLingYu'", TextView.class);
    target.mTextFangXiang = Utils.findRequiredViewAsType(source, R.id.text_fang_xiang, "field 'mTextFangXiang'", TextView.class);
    target.mTextDuiXiang = Utils.findRequiredViewAsType(source, R.id.text_dui_xiang, "field 'mTextDuiXiang'", TextView.class);
    target.mImageOne = Utils.findRequiredViewAsType(source, R.id.image_one, "field 'mImageOne'", ImageView.class);
    target.mImageTwo = Utils.findRequiredViewAsType(source, R.id.image_two, "field 'mImageTwo'", ImageView.class);
    target.mImageThree = Utils.findRequiredViewAsType(source, R.id.image_three, "field 'mImageThree'", ImageView.class);
    target.mImageFour = Utils.findRequiredViewAsType(source, R.id.image_four, "field 'mImageFour'", ImageView.class);
    target.mImageFive = Utils.findRequiredViewAsType(source, R.id.image_five, "field 'mImageFive'", ImageView.class);
    target.mImageSix = Utils.findRequiredViewAsType(source, R.id.image_six, "field 'mImageSix'", ImageView.class);
    target.mImageSeven = Utils.findRequiredViewAsType(source, R.id.image_seven, "field 'mImageSeven'", ImageView.class);
    target.mImageEight = Utils.findRequiredViewAsType(source, R.id.image_eight, "field 'mImageEight'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.text_btn_apply, "method 'onClicks'");
    applyButton = view;
    // A click that arrives straight after another is dropped, so a fast double tap calls onClicks
    // once. The clicked view is not passed on, because onClicks takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks();
      }
    });
    // The local view variable is reused for the second button after the first has been stored in
    // applyButton.
    view = Utils.findRequiredView(source, R.id.text_btn_support, "method 'onClicks'");
    supportButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    WelfareActivity target = this.target;
    // A second unbind throws here because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mTextLingYu = null;
    target.mTextFangXiang = null;
    target.mTextDuiXiang = null;
    target.mImageOne = null;
    target.mImageTwo = null;
    target.mImageThree = null;
    target.mImageFour = null;
    target.mImageFive = null;
    target.mImageSix = null;
    target.mImageSeven = null;
    target.mImageEight = null;

    // Listeners are removed before the button references are dropped, so these views no longer
    // point back to the activity through them.
    applyButton.setOnClickListener(null);
    applyButton = null;
    supportButton.setOnClickListener(null);
    supportButton = null;
  }
}
