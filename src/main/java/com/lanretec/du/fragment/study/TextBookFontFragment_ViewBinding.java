/*
 * Fills the fragment's view fields from the given root view, failing with the quoted field name
 * when a required view is missing. Clicks on three of these views are forwarded to onClicks. Those
 * three views are also kept in fields so that unbind can remove their listeners.
 */
package com.lanretec.du.fragment.study;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretec.du.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TextBookFontFragment_ViewBinding implements Unbinder {
  /**
   * Holds the pinyin text view so that unbind can clear its click listener; the next two fields do
   * the same for the stroke image and the audio button.
   */
  private View view2131297052;

  private View view2131296569;

  private View view2131296556;

  @UiThread
  public TextBookFontFragment_ViewBinding(final TextBookFontFragment target, View source) {
    View view;
    // The description string names both the field and the click method and is used in the error if
    // the view is absent.
    view = Utils.findRequiredView(source, R.id.text_pin_yin, "field 'mTextPinYin' and method 'onClicks'");
    target.mTextPinYin = Utils.castView(view, R.id.text_pin_yin, "field 'mTextPinYin'", TextView.class);
    view2131297052 = view;
    // ButterKnife's debouncing listener forwards each click to onClicks with the clicked view, and
    // that view's id selects the case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_biShun, "field 'mImageFont' and method 'onClicks'");
    target.mImageFont = Utils.castView(view, R.id.image_biShun, "field 'mImageFont'", ImageView.class);
    view2131296569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    // Views without click handling are found and type-checked in a single call each.
    target.mTextBuShou = Utils.findRequiredViewAsType(source, R.id.text_bushou, "field 'mTextBuShou'", TextView.class);
    target.mTextBiHua = Utils.findRequiredViewAsType(source, R.id.text_bihua, "field 'mTextBiHua'", TextView.class);
    target.mTextJieGou = Utils.findRequiredViewAsType(source, R.id.text_jiegou, "field 'mTextJieGou'", TextView.class);
    target.mRecyclerBiHuaView = Utils.findRequiredViewAsType(source, R.id.recycler_bihua, "field 'mRecyclerBiHuaView'", RecyclerView.class);
    // The audio button field is filled from this id, and clicks on this view also reach onClicks.
    view = Utils.findRequiredView(source, R.id.image_audio, "field 'mImageBtnAudio' and method 'onClicks'");
    target.mImageBtnAudio = Utils.castView(view, R.id.image_audio, "field 'mImageBtnAudio'", ImageView.class);
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.mMagicInfoIndicator = Utils.findRequiredViewAsType(source, R.id.magic_info_indicator, "field 'mMagicInfoIndicator'", MagicIndicator.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mMagicPyIndicator = Utils.findRequiredViewAsType(source, R.id.magic_pinyin_indicator, "field 'mMagicPyIndicator'", MagicIndicator.class);
    target.mLayoutAdView = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'mLayoutAdView'", FrameLayout.class);
  }

  /**
   * Removes the three click listeners so that those views no longer refer to the fragment, then
   * sets the holding fields to null; the fragment's own view fields are left as they are.
   */
  @Override
  @CallSuper
  public void unbind() {
    view2131297052.setOnClickListener(null);
    view2131297052 = null;
    view2131296569.setOnClickListener(null);
    view2131296569 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
  }
}
