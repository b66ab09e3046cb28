/*
 * Wires AppUpdateDialogUtil to its content view. The constructor finds the version title and info
 * text views, the update button and the close image, and stores them in the dialog's fields.
 * Update clicks go to update and close clicks go to close. unbind can run only once; it clears the
 * four fields and both listeners so the dialog no longer holds the views.
 */
package com.lanretec.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretec.du.R;

public class AppUpdateDialogUtil_ViewBinding implements Unbinder {
  private AppUpdateDialogUtil target;

  private View updateView;
private View closeView;

  @UiThread
  public AppUpdateDialogUtil_ViewBinding(AppUpdateDialogUtil target, View view) {
    this.target = target;

    View view1;
    // Each required lookup throws, naming the field, if the layout lacks the id.
    target.mTextVersionTitle = Utils.findRequiredViewAsType(view, R.id.text_version_title, "field 'mTextVersionTitle'", TextView.class);
    target.mTextVersionInfo = Utils.findRequiredViewAsType(view, R.id.text_version_info, "field 'mTextVersionInfo'", TextView.class);
    view1 = Utils.findRequiredView(view, R.id.text_btn_update, "field 'mTextBtnUpdate' and method 'update'");
    target.mTextBtnUpdate = Utils.castView(view1, R.id.text_btn_update, "field 'mTextBtnUpdate'", TextView.class);
    updateView = view1;
    // The debounced listener drops rapid repeat taps, which would otherwise call update, and so
    // start a download, more than once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View val) {
        target.update();
      }
    });
    view1 = Utils.findRequiredView(view, R.id.image_btn_close, "field 'mImageBtnClose' and method 'close'");
    target.mImageBtnClose = Utils.castView(view1, R.id.image_btn_close, "field 'mImageBtnClose'", ImageView.class);
   closeView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View val) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    AppUpdateDialogUtil target = this.target;
    // A second unbind fails with an exception instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextVersionTitle = null;
    target.mTextVersionInfo = null;
    target.mTextBtnUpdate = null;
    target.mImageBtnClose = null;

    updateView.setOnClickListener(null);
    updateView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
