package com.lanretec.du.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  /**
   * Kept so unbind can remove the click listener again.
   */
  private View onClicksView;

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    target.mEditContent = Utils.findRequiredViewAsType(source, 2131296490, "field 'mEditContent'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, 2131297001, "method 'onClicks'");
    onClicksView = view;
    // The debouncing listener drops rapid repeat taps, so one double tap does not run onClicks,
    // and finish(), twice.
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

    // Clearing the listener drops the anonymous class's hold on the final target.
    onClicksView.setOnClickListener(null);
    onClicksView = null;
  }
}
