/*
 * Wires DianActivity to its layout in the Butter Knife style. The constructor looks up each
 * required view by id in source, assigns the views to the activity's fields, casting where a field
 * is a narrower type. Eight of these views send their clicks to target.onClicks through debouncing
 * listeners, and each is kept in a private field so that unbind can detach it. Any missing id or
 * wrong view type throws at bind time, naming the field or method in the message. unbind may run
 * only once; a second call throws.
 */
package com.lanretec.du.activity.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretec.du.R;
import com.lanretec.du.common.CustomViewPager;
import com.lanretec.du.common.StrokeTextView;

public class DianActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the bindings as already released.
     */
    private DianActivity target;

    /**
     * The eight fields from here on each hold one click-bound view, kept only so that unbind can
     * remove its listener.
     */
    private View goBackView;
    private View settingView;
    private View continueView;
    private View repeatView;
    private View actionView;
    private View repeatCloseView;
    private View repeatPlayView;
    /**
     * layout_book_background has a click but no field on the activity, so this reference is the
     * only one kept to it.
     */
    private View bookBackgroundView;

    @UiThread
    public DianActivity_ViewBinding(DianActivity target, View source) {
        this.target = target;

        View view;
        // The view is cast to CustomViewPager, so the layout must declare that type at this id or
        // binding fails.
        target.mCustomViewPager = Utils.findRequiredViewAsType(source, R.id.custom_view_pager, "field 'mCustomViewPager'", CustomViewPager.class);
        view = Utils.findRequiredView(source, R.id.layout_go_back, "field 'mLayoutGoBack' and method 'onClicks'");
        // Assigned without a cast, so this field needs only to accept a plain View.
        target.mLayoutGoBack = view;
        goBackView = view;
        // Each click listener forwards to the same onClicks, which must tell the source views
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClicks(source);
            }
        });
        // Bound as a field only; taps on it are not routed through onClicks by this class.
        target.mLayoutBtnBookMenu = Utils.findRequiredView(source, R.id.layout_btn_book_menu, "field 'mLayoutBtnBookMenu'");
        view = Utils.findRequiredView(source, R.id.image_btn_setting, "field 'mImageBtnSetting' and method 'onClicks'");
        target.mImageBtnSetting = view;
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClicks(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_btn_continue, "field 'mLayoutBtnContinue' and method 'onClicks'");
        target.mLayoutBtnContinue = view;
        continueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClicks(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_btn_repeat, "field 'mLayoutBtnRepeat' and method 'onClicks'");
        target.mLayoutBtnRepeat = view;
        repeatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClicks(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_btn_action, "field 'mLayoutBtnAction' and method 'onClicks'");
        target.mLayoutBtnAction = view;
        actionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClicks(source);
            }
        });
        target.mLayoutPageNumber = Utils.findRequiredView(source, R.id.layout_page_number, "field 'mLayoutPageNumber'");
        target.mTextPageNumber = Utils.findRequiredViewAsType(source, R.id.text_page_number, "field 'mTextPageNumber'", TextView.class);
        // The layout must use a DrawerLayout at this id, or the type check here throws.
        target.mLayoutMainView = Utils.findRequiredViewAsType(source, R.id.layout_main_view, "field 'mLayoutMainView'", DrawerLayout.class);
        target.mLayoutBottomActionView = Utils.findRequiredView(source, R.id.layout_bottom_action_view, "field 'mLayoutBottomActionView'");
        // The field name and the id differ: the mRecyclerView field is filled from
        // recycler_book_menu.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_book_menu, "field 'mRecyclerView'", RecyclerView.class);
        target.mLayoutRepeatHint = Utils.findRequiredView(source, R.id.layout_repeat_hint, "field 'mLayoutRepeatHint'");
        target.mTextRepeatHint = Utils.findRequiredViewAsType(source, R.id.text_repeat_hint, "field 'mTextRepeatHint'", TextView.class);
        // The play layout is bound as a field only; the click for playing is on
        // image_btn_repeat_play below.
        target.mLayoutRepeatActionPlay = Utils.findRequiredView(source, R.id.layout_repeat_action_play, "field 'mLayoutRepeatActionPlay'");
        view = Utils.findRequiredView(source, R.id.layout_repeat_action_close, "field 'mLayoutRepeatActionClose' and method 'onClicks'");
        target.mLayoutRepeatActionClose = view;
        repeatCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClicks(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_btn_repeat_play, "field 'mImageBtnRepeatPlay' and method 'onClicks'");
        // Unlike most click views here, this one is cast, to ImageView, before it is stored in its
        // field.
        target.mImageBtnRepeatPlay = Utils.castView(view, R.id.image_btn_repeat_play, "field 'mImageBtnRepeatPlay'", ImageView.class);
        repeatPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClicks(source);
            }
        });
        target.mLayoutMainBody = Utils.findRequiredView(source, R.id.layout_main_body, "field 'mLayoutMainBody'");
        // The view at this id must be a StrokeTextView.
        target.mStrokenTextView = Utils.findRequiredViewAsType(source, R.id.stroken_text_View, "field 'mStrokenTextView'", StrokeTextView.class);
        target.mScrollTranslation = Utils.findRequiredViewAsType(source, R.id.scroll_translation, "field 'mScrollTranslation'", ScrollView.class);
        // Only the click is bound here; the activity gets no field for this view.
        view = Utils.findRequiredView(source, R.id.layout_book_background, "method 'onClicks'");
        bookBackgroundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClicks(source);
            }
        });
    }

    @Override
    public void unbind() {
        // Guards against a second unbind, which would otherwise hit the nulled view references
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target = null;

        // Listeners are removed in the order they were attached. The activity's view fields are
        // left assigned.
        goBackView.setOnClickListener(null);
        goBackView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        continueView.setOnClickListener(null);
        continueView = null;
        repeatView.setOnClickListener(null);
        repeatView = null;
        actionView.setOnClickListener(null);
        actionView = null;
        repeatCloseView.setOnClickListener(null);
        repeatCloseView = null;
        repeatPlayView.setOnClickListener(null);
        repeatPlayView = null;
        bookBackgroundView.setOnClickListener(null);
        bookBackgroundView = null;
    }
}
