/*
 * Butter Knife view binding for TextBookWordFragment. The constructor looks up each bound view in
 * the inflated layout, stores it in the fragment's field and wires the two clickable views to
 * onClicks. unbind clears those fields and listeners again, and it can run only once.
 */
package com.lanretec.du.fragment.study;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretec.du.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TextBookWordFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private TextBookWordFragment target;

    /**
     * The two click sources are kept here so that unbind can remove their listeners.
     */
    private View viewLayoutWord;

    private View viewImageBtnAudio;

    @UiThread
    public TextBookWordFragment_ViewBinding(final TextBookWordFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the field and method, when the layout has no view with
        // this id.
        view = Utils.findRequiredView(source, R.id.layout_word, "field 'mLayoutWordView' and method 'onClicks'");
        target.mLayoutWordView = Utils.castView(view, R.id.layout_word, "field 'mLayoutWordView'", LinearLayout.class);
        viewLayoutWord = view;
        // The debouncing listener filters rapid repeat clicks before forwarding to onClicks, which
        // plays the audio for both views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClicks(clicked);
            }
        });
        target.mLayoutMoreView = Utils.findRequiredView(source, R.id.layout_more, "field 'mLayoutMoreView'");
        target.mTextMorePinYin = Utils.findRequiredViewAsType(source, R.id.text_more_pinyin, "field 'mTextMorePinYin'", TextView.class);
        target.mTextMoreTitle = Utils.findRequiredViewAsType(source, R.id.text_more_title, "field 'mTextMoreTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_btn_audio, "field 'mImageBtnAudio' and method 'onClicks'");
        target.mImageBtnAudio = Utils.castView(view, R.id.img_btn_audio, "field 'mImageBtnAudio'", ImageView.class);
        viewImageBtnAudio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClicks(clicked);
            }
        });
        target.mMagicInfoIndicator = Utils.findRequiredViewAsType(source, R.id.magic_info_indicator, "field 'mMagicInfoIndicator'", MagicIndicator.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mLayoutAdView = Utils.findRequiredViewAsType(source, R.id.layout_ad_view, "field 'mLayoutAdView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        TextBookWordFragment target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutWordView = null;
        target.mLayoutMoreView = null;
        target.mTextMorePinYin = null;
        target.mTextMoreTitle = null;
        target.mImageBtnAudio = null;
        target.mMagicInfoIndicator = null;
        target.mRecyclerView = null;
        target.mLayoutAdView = null;

        // Listeners are cleared so the views no longer call back into the released fragment.
        viewLayoutWord.setOnClickListener(null);
        viewLayoutWord = null;
        viewImageBtnAudio.setOnClickListener(null);
        viewImageBtnAudio = null;
    }
}
