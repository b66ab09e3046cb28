package com.lanretec.du.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the two TextViews and routes five clickable views to onClicks. It keeps the view
 * references so unbind can detach their listeners.
 */
public class AboutMeActivity_ViewBinding implements Unbinder {
    private AboutMeActivity target;

    private View viewFirstInfo;
    private View viewReport;
    private View viewSecondInfo;
    private View viewCheckUpdate;
    private View viewThirdInfo;

    @UiThread
    public AboutMeActivity_ViewBinding(final AboutMeActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this id or the view is not a TextView.
        target.mTextVersion = Utils.findRequiredViewAsType(source, 2131297071, "field 'mTextVersion'", TextView.class);
        target.mTextBtnAgreement = Utils.findRequiredViewAsType(source, 2131296978, "field 'mTextBtnAgreement'", TextView.class);
        view = Utils.findRequiredView(source, 2131296776, "method 'onClicks'");
        viewSecondInfo = view;
        // The debouncing listener drops rapid repeat taps, so one quick double tap runs onClicks
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296775, "method 'onClicks'");
        viewFirstInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296777, "method 'onClicks'");
        viewThirdInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296774, "method 'onClicks'");
        viewCheckUpdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296779, "method 'onClicks'");
        viewReport = view;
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
        AboutMeActivity target = this.target;
        // Unbinding is one-shot, and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextVersion = null;
        target.mTextBtnAgreement = null;

        // Listeners are cleared so the views stop referencing the activity through target.
        viewSecondInfo.setOnClickListener(null);
        viewSecondInfo = null;
        viewFirstInfo.setOnClickListener(null);
        viewFirstInfo = null;
        viewThirdInfo.setOnClickListener(null);
        viewThirdInfo = null;
        viewCheckUpdate.setOnClickListener(null);
        viewCheckUpdate = null;
        viewReport.setOnClickListener(null);
        viewReport = null;
    }
}
