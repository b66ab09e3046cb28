/*
 * Wires ChengYuSearchActivity to its layout in the Butter Knife style. The constructor finds each
 * required view by id in source, casts it to the field's type and assigns it to the activity.
 * Three of these views also send their clicks to target.onClicks through debouncing listeners.
 * unbind detaches those three listeners and may run only once.
 */
package com.lanretec.du.activity.study;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretec.du.R;

public class ChengYuSearchActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second call to unbind then throws.
     */
    private ChengYuSearchActivity target;

    /**
     * Kept only so that unbind can remove the click listeners attached in the constructor.
     */
    private View cleanButtonView;
    private View searchButtonView;
    private View searchTypeView;

    @UiThread
    public ChengYuSearchActivity_ViewBinding(ChengYuSearchActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears in the exception thrown when the id is missing from
        // source or the view has the wrong type, so a layout mismatch fails here at bind time
        // rather than later.
        target.mEditChengYu = Utils.findRequiredViewAsType(source, R.id.edit_chengyu, "field 'mEditChengYu'", EditText.class);
        target.mLayoutDingWeiView = Utils.findRequiredView(source, R.id.layout_dingwei_view, "field 'mLayoutDingWeiView'");
        target.mEditChengYu1 = Utils.findRequiredViewAsType(source, R.id.edit_chengyu_1, "field 'mEditChengYu1'", EditText.class);
        target.mEditChengYu2 = Utils.findRequiredViewAsType(source, R.id.edit_chengyu_2, "field 'mEditChengYu2'", EditText.class);
        target.mEditChengYu3 = Utils.findRequiredViewAsType(source, R.id.edit_chengyu_3, "field 'mEditChengYu3'", EditText.class);
        target.mEditChengYu4 = Utils.findRequiredViewAsType(source, R.id.edit_chengyu_4, "field 'mEditChengYu4'", EditText.class);
        // This view is both a field and a click target, so it is found once, cast for the field,
        // and then given the listener.
        view = Utils.findRequiredView(source, R.id.image_btn_clean, "field 'mImageBtnClean' and method 'onClicks'");
        target.mImageBtnClean = Utils.castView(view, R.id.image_btn_clean, "field 'mImageBtnClean'", ImageView.class);
        cleanButtonView = view;
        // Butter Knife's debouncing listener ignores further clicks until the main thread has run
        // once after the last accepted one, so a rapid double tap calls onClicks a single time.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClicks(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_btn_search_type, "field 'mTextBtnSearchType' and method 'onClicks'");
        target.mTextBtnSearchType = Utils.castView(view, R.id.text_btn_search_type, "field 'mTextBtnSearchType'", TextView.class);
        searchTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClicks(source);
            }
        });
        target.mLayoutHistoryView = Utils.findRequiredViewAsType(source, R.id.layout_history_view, "field 'mLayoutHistoryView'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // btn_search has no field on the activity; only its click is bound.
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target = null;

        // Only the listeners are removed; the view fields already assigned on the activity keep
        // their references.
        cleanButtonView.setOnClickListener(null);
        cleanButtonView = null;
        searchTypeView.setOnClickListener(null);
        searchTypeView = null;
        searchButtonView.setOnClickListener(null);
        searchButtonView = null;
    }
}
