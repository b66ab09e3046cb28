/*
 * Each view is looked up in the source view and cast to its field type. The yes and no views serve
 * both as fields and as click targets. All three click views are kept so unbind can detach their
 * listeners. Binding and unbinding happen once per instance, in that order.
 */
package com.lanretec.utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.lanretec.du.R;

/**
 * Binds the dialog's title, message and button fields, and routes clicks on the yes, no and close
 * view to onClicks.
 */
public class ConfirmDialogUtil_ViewBinding implements Unbinder {
    private ConfirmDialogUtil target;

    private View viewClose;
    private View viewYes;
    private View viewNo;

    @UiThread
    public ConfirmDialogUtil_ViewBinding(final ConfirmDialogUtil target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with the quoted description when the id is missing or has
        // the wrong type, so the layout and the fields must stay in step.
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
        target.mTextInfo = Utils.findRequiredViewAsType(source, R.id.text_info, "field 'mTextInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_btn_yes, "field 'mTextBtnYes' and method 'onClicks'");
        target.mTextBtnYes = Utils.castView(view, R.id.text_btn_yes, "field 'mTextBtnYes'", TextView.class);
        viewYes = view;
        // The debouncing listener ignores further taps until it re-enables itself on the next
        // main-thread pass, so a fast double tap reaches onClicks only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicks(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_btn_no, "field 'mTextBtnNo' and method 'onClicks'");
        target.mTextBtnNo = Utils.castView(view, R.id.text_btn_no, "field 'mTextBtnNo'", TextView.class);
        viewNo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicks(clickedView);
            }
        });
        viewClose = Utils.findRequiredView(source, R.id.image_btn_close, "method 'onClicks'");
        viewClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicks(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmDialogUtil target = this.target;
        // A second unbind throws, since the target was cleared by the first.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;


        target.mTextTitle = null;
        target.mTextInfo = null;
        target.mTextBtnYes = null;
        target.mTextBtnNo = null;

        // Listeners are removed so the views no longer reference the dialog after unbinding.
        this.viewYes.setOnClickListener(null);
        this.viewYes = null;
        this.viewNo.setOnClickListener(null);
        this.viewNo = null;
        this.viewClose.setOnClickListener(null);
        this.viewClose = null;
    }
}
