/*
 * Wires FontActivity to its layout in the Butter Knife style. The constructor finds each required
 * view by id, casting where a field is a narrower type, and sends clicks on three views to
 * target.onClicks through debouncing listeners. unbind removes those listeners once; a second call
 * throws.
 */
package com.lanretec.du.activity.study;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretec.du.R;

public class FontActivity_ViewBinding implements Unbinder {
    private FontActivity target;

    /**
     * Held only so that unbind can detach the three click listeners.
     */
    private View pyButtonView;
    private View bsButtonView;
    private View searchButtonView;

    @UiThread
    public FontActivity_ViewBinding(FontActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.text_btn_py, "field 'mTextBtnPy' and method 'onClicks'");
        // The view must be a TextView, since FontActivity changes its background alpha.
        target.mTextBtnPy = Utils.castView(view, R.id.text_btn_py, "field 'mTextBtnPy'", TextView.class);
        pyButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClicks(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_btn_bs, "field 'mTextBtnBs' and method 'onClicks'");
        target.mTextBtnBs = Utils.castView(view, R.id.text_btn_bs, "field 'mTextBtnBs'", TextView.class);
        bsButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClicks(source);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // btn_search is bound for its click only, with no activity field.
        view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClicks'");
        searchButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClicks(source);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target = null;

        // Only the listeners are detached; the activity's view fields stay assigned.
        pyButtonView.setOnClickListener(null);
        pyButtonView = null;
        bsButtonView.setOnClickListener(null);
        bsButtonView = null;
        searchButtonView.setOnClickListener(null);
        searchButtonView = null;
    }
}
