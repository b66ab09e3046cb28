/*
 * Connects ChengYuDetailActivity's view fields and its video click handler to the views of an
 * inflated layout, and disconnects them again. The constructor looks up each required id in source
 * and casts it to the field's type. It gives the video button a debounced listener that forwards
 * to onClicks. unbind nulls every field and the listener so the views are no longer referenced.
 */
package com.lanretec.du.activity.study;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretec.du.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ChengYuDetailActivity_ViewBinding implements Unbinder {

  private ChengYuDetailActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View videoButtonView;

  @UiThread
  public ChengYuDetailActivity_ViewBinding(ChengYuDetailActivity target, View source) {

    this.target = target;

    target.mLayoutWordView = Utils.findRequiredViewAsType(source, R.id.layout_chengyu, "field 'mLayoutWordView'", LinearLayout.class);
    // The lookup error message names both the field and onClicks, since this one view backs both.
    target.mImageBtnVideo = Utils.castView(videoButtonView = Utils.findRequiredView(source, R.id.img_btn_video, "field 'mImageBtnVideo' and method 'onClicks'"), R.id.img_btn_video, "field 'mImageBtnVideo'", ImageView.class);

    // A debounced listener, so rapid repeated taps do not start several player screens.
    videoButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });

    target.mMagicInfoIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_info, "field 'mMagicInfoIndicator'", MagicIndicator.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTextGanQingSeCai = Utils.findRequiredViewAsType(source, R.id.text_gpsc, "field 'mTextGanQingSeCai'", TextView.class);
    target.mLayoutMoreView = Utils.findRequiredView(source, R.id.layout_more, "field 'mLayoutMoreView'");
    target.mTextMorePinYin = Utils.findRequiredViewAsType(source, R.id.text_more_pinyin, "field 'mTextMorePinYin'", TextView.class);
    target.mTextMoreChengYu = Utils.findRequiredViewAsType(source, R.id.text_more_chengyu, "field 'mTextMoreChengYu'", TextView.class);
    target.mLayoutToolBar = Utils.findRequiredView(source, R.id.layout_toolbar, "field 'mLayoutToolBar'");
    target.mLayoutAdView = Utils.findRequiredViewAsType(source, R.id.layout_ad_view, "field 'mLayoutAdView'", FrameLayout.class);

  }

  @Override
  @CallSuper
  public void unbind() {

    ChengYuDetailActivity target = this.target;

    // A second call finds target already cleared and fails instead of silently doing nothing.
    if (null == target) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.mLayoutWordView = null;
    target.mImageBtnVideo = null;
    target.mMagicInfoIndicator = null;
    target.mRecyclerView = null;
    target.mTextGanQingSeCai = null;
    target.mLayoutMoreView = null;
    target.mTextMorePinYin = null;
    target.mTextMoreChengYu = null;
    target.mLayoutToolBar = null;
    target.mLayoutAdView = null;

    // Removing the listener stops the button from holding a reference back to the cleared activity
    // through target.
    videoButtonView.setOnClickListener(null);
    videoButtonView = null;

  }

}
