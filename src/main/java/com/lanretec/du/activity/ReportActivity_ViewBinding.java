/*
 * Binds the feedback text box and sends clicks on the submit button to onClicks, passing the
 * clicked view so its id can be checked. unbind clears the field and removes that listener.
 */
package com.lanretec.du.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretec.du.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this button.
   */
  private View submitView;

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    target.mEditContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mEditContent'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.text_btn_submit, "method 'onClicks'");
    submitView = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditContent = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
