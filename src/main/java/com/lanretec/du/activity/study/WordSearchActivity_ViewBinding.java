package com.lanretec.du.activity.study;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretec.du.R;

/**
 * Binds WordSearchActivity's four views and attaches click listeners to the clean and search
 * buttons. Both buttons route to onClicks, which decides what to do by view id. Each listener is a
 * DebouncingOnClickListener, which drops a second click arriving before the first has been
 * handled. The two clicked views are kept in fields so that unbind can remove their listeners and
 * release all references. A second unbind throws.
 */
public class WordSearchActivity_ViewBinding implements Unbinder {
  private WordSearchActivity target;

  /**
   * Kept only so that unbind can detach the clean button's listener.
   */
  private View view2131296557;

  /**
   * Kept only so that unbind can detach the search button's listener.
   */
  private View view2131296998;

  @UiThread
  public WordSearchActivity_ViewBinding(final WordSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mEditSearchKey = Utils.findRequiredViewAsType(source, R.id.edit_search_key, "field 'mEditSearchKey'", EditText.class);
    // The same view serves as the mImageBtnClean field and as a click source. castView checks its
    // type after the lookup.
    view = Utils.findRequiredView(source, R.id.image_btn_clean, "field 'mImageBtnClean' and method 'onClicks'");
    target.mImageBtnClean = Utils.castView(view, R.id.image_btn_clean, "field 'mImageBtnClean'", ImageView.class);
    view2131296557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.mLayoutHistoryView = Utils.findRequiredViewAsType(source, R.id.layout_history_view, "field 'mLayoutHistoryView'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The search button gets a listener but no field in the activity.
    view = Utils.findRequiredView(source, R.id.text_btn_search, "method 'onClicks'");
    view2131296998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WordSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditSearchKey = null;
    target.mImageBtnClean = null;
    target.mLayoutHistoryView = null;
    target.mRecyclerView = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131296557.setOnClickListener(null);
    view2131296557 = null;
    view2131296998.setOnClickListener(null);
    view2131296998 = null;
  }
}
