/*
 * Wires AlertDialogUtil to its inflated layout. The constructor looks up the title, info and yes
 * views by id, stores them in the dialog's fields, and sends clicks on the yes view and the close
 * image to onClicks. unbind reverses this once, clearing the fields and both listeners so the
 * views are no longer held.
 */
package com.lanretec.utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretec.du.R;

public class AlertDialogUtil_ViewBinding implements Unbinder {
  private AlertDialogUtil target;

  private View yesView;
private View cancelView;

  @UiThread
  public AlertDialogUtil_ViewBinding(AlertDialogUtil target, View view) {
    this.target = target;

    View view1;
    // Each required lookup throws, naming the field, if the layout lacks the id.
    target.mTextTitle = Utils.findRequiredViewAsType(view, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mTextInfo = Utils.findRequiredViewAsType(view, R.id.text_info, "field 'mTextInfo'", TextView.class);
    view1 = Utils.findRequiredView(view, R.id.text_btn_yes, "field 'mTextBtnYes' and method 'onClicks'");
    target.mTextBtnYes = Utils.castView(view1, R.id.text_btn_yes, "field 'mTextBtnYes'", TextView.class);
    yesView = view1;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches onClicks
    // only once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View val) {
        target.onClicks(val);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.image_btn_close, "method 'onClicks'");
   cancelView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View val) {
        target.onClicks(val);
      }
    });
  }

  @Override
  public void unbind() {
    AlertDialogUtil target = this.target;
    // A second unbind fails with an exception instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mTextInfo = null;
    target.mTextBtnYes = null;

    yesView.setOnClickListener(null);
    yesView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
