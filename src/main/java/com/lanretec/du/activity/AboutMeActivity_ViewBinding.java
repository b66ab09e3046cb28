/*
 * Connects AboutMeActivity to its layout. The constructor looks up two TextViews into the
 * activity's fields and attaches a click listener to five rows, each forwarding to onClicks. The
 * rows are kept in fields so unbind can detach their listeners. unbind clears everything and may
 * run only once.
 */
package com.lanretec.du.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretec.du.R;

public class AboutMeActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which uses null to detect a second call.
     */
    private AboutMeActivity target;

    private View viewCompanyHonor;
    private View viewReport;
    private View viewCompanyInfo;
    private View viewCheckUpdate;
    private View viewContactUs;

    @UiThread
    public AboutMeActivity_ViewBinding(final AboutMeActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text only names the field in the error raised when a required view is missing
        // from the layout.
        target.mTextVersion = Utils.findRequiredViewAsType(source, R.id.text_version, "field 'mTextVersion'", TextView.class);
        target.mTextBtnAgreement = Utils.findRequiredViewAsType(source, R.id.text_btn_agreement, "field 'mTextBtnAgreement'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_company_info, "method 'onClicks'");
        viewCompanyInfo = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click from any
        // debounced view is still pending, so a quick double tap reaches onClicks once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_company_honor, "method 'onClicks'");
        viewCompanyHonor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_contact_us, "method 'onClicks'");
        viewContactUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_check_update, "method 'onClicks'");
        viewCheckUpdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_report, "method 'onClicks'");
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
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means this binder no longer references the activity.
        this.target = null;

        target.mTextVersion = null;
        target.mTextBtnAgreement = null;

        // Removing each listener drops the anonymous listeners' hold on the activity through their
        // captured target.
        viewCompanyInfo.setOnClickListener(null);
        viewCompanyInfo = null;
        viewCompanyHonor.setOnClickListener(null);
        viewCompanyHonor = null;
        viewContactUs.setOnClickListener(null);
        viewContactUs = null;
        viewCheckUpdate.setOnClickListener(null);
        viewCheckUpdate = null;
        viewReport.setOnClickListener(null);
        viewReport = null;
    }
}
