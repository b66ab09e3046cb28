/*
 * Binds the word screen's two category buttons and its list into the activity's fields, and sends
 * clicks on those buttons and on the search button to onClicks. Each lookup throws if its id is
 * missing or of the wrong type. The three clickable views are held in fields so that unbind, which
 * may run only once, can remove their listeners after nulling the activity's fields.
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

public class WordActivity_ViewBinding implements Unbinder {
    private WordActivity target;
    /**
     * These three fields hold, in binding order, the two category buttons and the search button,
     * and are used only to remove their listeners.
     */
    private View view2131296988;
    private View view2131296986;
    private View view2131296998;

    @UiThread
    public WordActivity_ViewBinding(final WordActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.textBtnFl, "field 'mTextBtnFl' and method 'onClicks'");
        target.mTextBtnFl = Utils.castView(view, R.id.textBtnFl, "field 'mTextBtnFl'", TextView.class);
        view2131296988 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textBtnCx, "field 'mTextBtnCx' and method 'onClicks'");
        target.mTextBtnCx = Utils.castView(view, R.id.textBtnCx, "field 'mTextBtnCx'", TextView.class);
        view2131296986 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // The search button has no field in the activity. It is looked up only to attach the
        // listener.
        view = Utils.findRequiredView(source, R.id.buttonSearch, "method 'onClicks'");
        view2131296998 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WordActivity target = this.target;
        // Calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextBtnFl = null;
        target.mTextBtnCx = null;
        target.mRecyclerView = null;

        // Removing each listener drops its reference to the activity.
        view2131296988.setOnClickListener(null);
        view2131296988 = null;
        view2131296986.setOnClickListener(null);
        view2131296986 = null;
        view2131296998.setOnClickListener(null);
        view2131296998 = null;
    }
}
