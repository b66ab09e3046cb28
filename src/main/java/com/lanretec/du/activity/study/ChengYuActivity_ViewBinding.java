/*
 * ButterKnife binding for ChengYuActivity. The constructor looks up the required views in source,
 * stores them in the activity's fields, and forwards clicks on the two category buttons and the
 * search view to onClicks; unbind reverses all of this.
 */
package com.lanretec.du.activity.study;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretec.du.R;

public class ChengYuActivity_ViewBinding implements Unbinder {
  private ChengYuActivity target;

  /**
   * The click-bound views are kept here so that unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View viewBtnNl;

  private View viewBtnFl;

  private View viewSearch;

  @UiThread
  public ChengYuActivity_ViewBinding(final ChengYuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the layout lacks the id, so a missing
    // view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.btn_nl, "field 'mTextBtnNl' and method 'onClicks'");
    target.mTextBtnNl = Utils.castView(view, R.id.btn_nl, "field 'mTextBtnNl'", TextView.class);
    viewBtnNl = view;
    // DebouncingOnClickListener drops rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fl, "field 'mTextBtnFl' and method 'onClicks'");
    target.mTextBtnFl = Utils.castView(view, R.id.btn_fl, "field 'mTextBtnFl'", TextView.class);
    viewBtnFl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.chengyu_search, "method 'onClicks'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChengYuActivity target = this.target;
    // Clearing target first makes a second unbind call fail with this exception instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextBtnNl = null;
    target.mTextBtnFl = null;
    target.mRecyclerView = null;

    viewBtnNl.setOnClickListener(null);
    viewBtnNl = null;
    viewBtnFl.setOnClickListener(null);
    viewBtnFl = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
