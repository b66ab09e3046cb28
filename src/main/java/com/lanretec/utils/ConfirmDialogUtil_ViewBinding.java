package com.lanretec.utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

/**
 * Binds the dialog's title, message and button fields, and routes clicks on the yes, no and third
 * view to onClicks.
 */
public class ConfirmDialogUtil_ViewBinding implements Unbinder {
    private ConfirmDialogUtil target;

    private View view2131296558;
    private View view2131297008;
    private View view2131296991;

    /**
     * Throws if a required view is missing from source or has the wrong type.
     */
    @UiThread
    public ConfirmDialogUtil_ViewBinding(final ConfirmDialogUtil target, View source) {
        this.target = target;

        View view;
        target.mTextTitle = Utils.findRequiredViewAsType(source, 2131297064, "field 'mTextTitle'", TextView.class);
        target.mTextInfo = Utils.findRequiredViewAsType(source, 2131297036, "field 'mTextInfo'", TextView.class);
        view = Utils.findRequiredView(source, 2131297008, "field 'mTextBtnYes' and method 'onClicks'");
        target.mTextBtnYes = Utils.castView(view, 2131297008, "field 'mTextBtnYes'", TextView.class);
        view2131297008 = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap reaches onClicks
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicks(clickedView);
            }
        });
        view = Utils.findRequiredView(source, 2131296991, "field 'mTextBtnNo' and method 'onClicks'");
        target.mTextBtnNo = Utils.castView(view, 2131296991, "field 'mTextBtnNo'", TextView.class);
        view2131296991 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicks(clickedView);
            }
        });
        // This view has no field and is kept only so unbind can clear its listener.
        view2131296558 = Utils.findRequiredView(source, 2131296558, "method 'onClicks'");
        view2131296558.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicks(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmDialogUtil target = this.target;
        // Unbind may run once; a second call throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;


        target.mTextTitle = null;
        target.mTextInfo = null;
        target.mTextBtnYes = null;
        target.mTextBtnNo = null;

        // Clearing the listeners drops their references to the dialog.
        this.view2131297008.setOnClickListener(null);
        this.view2131297008 = null;
        this.view2131296991.setOnClickListener(null);
        this.view2131296991 = null;
        this.view2131296558.setOnClickListener(null);
        this.view2131296558 = null;
    }
}
