/*
 * Shows one idiom in detail and a native feed ad below it. initEvents reads the idiom passed in
 * the launch Intent and either binds it straight away or first asks ChengYuRequester for the full
 * record, which comes back through showChengYu. bindChengYu then fills the header, the video
 * button and the sentiment badge, and calls setupTabsAndList. setupTabsAndList builds one tab per
 * section that has content and a RecyclerView whose rows follow the same order. Tab clicks scroll
 * the list, and the scroll listener in initData moves the tab highlight back. The ad is requested
 * once the ad container's queued runnable runs, and it is released in onDestroy.
 */
package com.lanretec.du.activity.study;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;
import com.lanretec.bean.CommonTheme;
import com.lanretec.bean.TextBookChengYu;
import com.lanretec.du.R;
import com.lanretec.du.adapter.ChengYuDetailAdapter;
import com.lanretec.du.base.BaseActivity;
import com.lanretec.du.base.MyApplication;
import com.lanretec.du.common.AppUtils;
import com.lanretec.du.common.NavigatorUtils;
import com.lanretec.utils.AdViewHelper;
import com.lanretec.utils.LogUtils;
import com.lanretec.utils.Toaster;
import com.lanretec.utils.ScreenUtils;

import app.book.remote.ChengYuRequester;
import app.listener.ChengYuListener;

import app.mvp.view.ChengYuView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ChengYuDetailActivity extends BaseActivity implements ChengYuView {

    @BindView(R.id.layout_toolbar)
    View mLayoutToolBar;

    @BindView(R.id.layout_chengyu)
    LinearLayout mLayoutWordView;

    @BindView(R.id.img_btn_video)
    ImageView mImageBtnVideo;

    @BindView(R.id.indicator_info)
    MagicIndicator mMagicInfoIndicator;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.text_gpsc)
    TextView mTextGanQingSeCai;

    @BindView(R.id.layout_more)
    View mLayoutMoreView;

    @BindView(R.id.text_more_pinyin)
    TextView mTextMorePinYin;

    @BindView(R.id.text_more_chengyu)
    TextView mTextMoreChengYu;

    @BindView(R.id.layout_ad_view)
    FrameLayout mLayoutAdView;

    /**
     * Created in initEvents only after a non-null idiom has been read, so it is null if the
     * activity finishes early.
     */
    public ChengYuListener presenter;

    /**
     * Set from the Intent extra and replaced by showChengYu; bindChengYu, setupTabsAndList and
     * onClicks all read it without null checks.
     */
    TextBookChengYu chengYu;
    TTAdNative.FeedAdListener feedAdListener;
    MediationExpressRenderListener expressRenderListener;
    TTNativeAd.AdInteractionListener adInteractionListener;
    /**
     * The single ad taken from the load result; shared by the listeners, renderFeedAd and
     * onDestroy.
     */
    TTFeedAd feedAd;

    /**
     * Rebuilds all three listeners on each call; loadFeedAd calls it just before requesting, so
     * feedAdListener is never null when passed to the SDK.
     */
    private void initAdListeners() {
        feedAdListener = new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.log("穿山甲draw load fail, errCode: " + code + ", errMsg: " + message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ad) {
                if (ad != null && ad.size() > 0) {
                    LogUtils.log("穿山甲draw draw load success");
                    // Only the first ad is used, matching the count of 1 requested in loadFeedAd.
                    feedAd = ad.get(0);
                    // The load can finish after the activity is gone; destroying the ad here frees
                    // it instead of attaching it to a dead view tree.
                    if (isDestroyed()) feedAd.destroy();
                    else renderFeedAd();
                } else {
                    LogUtils.log("穿山甲draw load success, but list is null");
                }
            }
        };
        expressRenderListener = new MediationExpressRenderListener() {
            @Override
            public void onRenderFail(View view, String msg, int code) {
                LogUtils.log("穿山甲draw express render fail, errCode: " + code + ", errMsg: " + msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height, boolean param) {
                LogUtils.log("穿山甲draw express render success");
                // Express ads are only added to the page here, after rendering succeeds; a render
                // failure leaves the container as it was.
                if (null != feedAd) {
                    View adView = feedAd.getAdView();
                    // The ad view is removed from any old parent first, because addView throws if
                    // the child already has a parent.
                    ScreenUtils.detachFromParent(adView);
                    mLayoutAdView.removeAllViews();
                    mLayoutAdView.addView(adView);
                }
            }

            @Override
            public void onAdShow() {
                LogUtils.log("穿山甲draw express show");
            }

            @Override
            public void onAdClick() {
                LogUtils.log("穿山甲draw express click");
            }
        };
        adInteractionListener = new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View clickArea, TTNativeAd ttAdNative) {
                LogUtils.log("穿山甲draw click");
            }

            @Override
            public void onAdCreativeClick(View clickArea, TTNativeAd ttAdNative) {
                LogUtils.log("穿山甲draw creative click");
            }

            @Override
            public void onAdShow(TTNativeAd ttNativeAd) {
                LogUtils.log("穿山甲draw show");
            }
        };
    }

    /**
     * Result of a detail load; it always hides the loading indicator first, so a null result just
     * leaves the page as it was.
     */
    @Override
    public void showChengYu(TextBookChengYu chengYu) {

        dismissLoading();

        if (null == chengYu) {
            return;
        }

        this.chengYu = chengYu;

        bindChengYu();

    }

    @Override
    public void showThemes(List<CommonTheme> themes) {

    }

    public void showChengYuList(List<TextBookChengYu> chengYuList) {

    }

    @Override
    public void setupUi() {

    }

    @Override
    public void initEvents() {

        // The idiom comes as a Serializable extra; isNeedLoadModel defaults to true, so callers
        // that omit it trigger a network load.
        chengYu = (TextBookChengYu) getIntent().getSerializableExtra("textBookChengYu");
        boolean isNeedLoadModel = getIntent().getBooleanExtra("isNeedLoadModel", true);

        // Without an idiom nothing can be bound, so the activity closes before the presenter is
        // created.
        if (null == chengYu) {
            Toaster.show(this, getString(R.string.CL_textbook_load_failed));
            finish();
            return;
        }

        setTitleText(getString(R.string.CL_chengyu_detail));
        setStatusBarDarkFont(false);

        AppUtils.setTitleBar(mLayoutToolBar);

        presenter = new ChengYuRequester(this, this);

        // When loading, the view is bound later via showChengYu. A false flag means the caller
        // already passed a full record, as openChengYuDetail does.
        if (isNeedLoadModel) {
            showLoading();
            presenter.loadChengYu(tag, chengYu.getId());
        } else {
            bindChengYu();
        }

        // The ad request is put on the container's message queue so it starts after this setup
        // pass rather than inside it.
        mLayoutAdView.post(new Runnable() {
            @Override
            public void run() {
                loadFeedAd();
            }
        });

    }

    /**
     * Opens a new instance of this activity with the record already loaded, so that instance skips
     * its own request.
     */
    @Override
    public void openChengYuDetail(TextBookChengYu chengYu) {

        dismissLoading();

        if (null == chengYu) {
            Toaster.show(this, getString(R.string.act_cheng_yu_not_found_text));
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("textBookChengYu", chengYu);
        bundle.putBoolean("isNeedLoadModel", false);
        AppUtils.startActivityWithBundle(this, ChengYuDetailActivity.class, bundle);

    }

    @Override
    public void onMessage(String message) {
        dismissLoading();
        Toaster.show(this, message);
    }

    /**
     * Chooses the header layout by idiom length. With 4 characters or fewer, each character gets a
     * cell over its pinyin. A longer idiom is shown as two plain text lines instead. For the
     * cells, pinyin of 5 characters gets size 25, and pinyin of 6 or more gets 21.
     */
    private void bindChengYu() {

        Typeface typeface = Typeface.createFromAsset(MyApplication.getInstance().getAssets(), "fonts/simkai.ttf");

        if (chengYu.getChengYu().length() > 4) {

            mLayoutWordView.setVisibility(View.GONE);
            mLayoutMoreView.setVisibility(View.VISIBLE);

            mTextMorePinYin.setText(chengYu.getPinyin());
            mTextMoreChengYu.setText(chengYu.getChengYu());

        } else {

            mLayoutWordView.setVisibility(View.VISIBLE);
            mLayoutMoreView.setVisibility(View.GONE);

            int pinyinFontSize = chengYu.getPinyin().length() > 5 ? 21 : 25;

            AppUtils.addWordCells(mLayoutWordView, chengYu.getPinyin(), chengYu.getChengYu(), 70, pinyinFontSize, 50, typeface);

        }

        // The video button only appears when a video file id exists, so onClicks never starts
        // playback for an idiom without one.
        mImageBtnVideo.setVisibility(TextUtils.isEmpty(chengYu.getVodFileId()) ? View.GONE : View.VISIBLE);

        // Checks are ordered, so text containing both words gets the first badge. Any other
        // non-empty text gets the third. If the field is empty, the badge's visibility is left as
        // the layout set it.
        if (!TextUtils.isEmpty(chengYu.getGanQingSeCai())) {
            if (chengYu.getGanQingSeCai().contains(getString(R.string.CL_mei_hao))) {
                mTextGanQingSeCai.setText(getString(R.string.CL_mei_hao));
                mTextGanQingSeCai.setBackgroundResource(R.drawable.selector_button_red);
            } else if (chengYu.getGanQingSeCai().contains(getString(R.string.CL_kong_bu))) {
                mTextGanQingSeCai.setText(getString(R.string.CL_kong_bu));
                mTextGanQingSeCai.setBackgroundResource(R.drawable.selector_button_blue);
            } else {
                mTextGanQingSeCai.setText(getString(R.string.CL_ping_shun));
                mTextGanQingSeCai.setBackgroundResource(R.drawable.selector_button_green);
            }
            mTextGanQingSeCai.setVisibility(View.VISIBLE);
        }

        setupTabsAndList();

    }

    /**
     * textList and typeList grow together, and both follow a fixed order of sections 1 to 4. A
     * section is skipped when it has no content. For example, an idiom with only an explanation
     * and a story gives types [1, 4], so tab index 1 maps to the story row.
     */
    private void setupTabsAndList() {

        List<String> textList = new ArrayList<>();
        List<Integer> typeList = new ArrayList<>();

        if (!TextUtils.isEmpty(chengYu.getJieShi())) {
            textList.add(getString(R.string.CL_jie_shi1));
            typeList.add(1);
        }

        // && binds tighter than ||, so the tab appears when either the synonym list or the antonym
        // list is non-empty.
        if (null != chengYu.getSynonymsList() && chengYu.getSynonymsList().size() > 0 || null != chengYu.getAntonymsList() && chengYu.getAntonymsList().size() > 0) {
            textList.add(getString(R.string.CL_jie_shi2));
            typeList.add(2);
        }

        if (!TextUtils.isEmpty(chengYu.getZhengYin()) || !TextUtils.isEmpty(chengYu.getBianXing()) || !TextUtils.isEmpty(chengYu.getBianXi())) {
            textList.add(getString(R.string.CL_rec_string3));
            typeList.add(3);
        }

        if (!TextUtils.isEmpty(chengYu.getDianGu())) {
            textList.add(getString(R.string.CL_rec_string2));
            typeList.add(4);
        }

        mMagicInfoIndicator.setNavigator(NavigatorUtils.createDefaultNavigator(textList, false, new NavigatorUtils.OnTabClickListener() {

            @Override
            public void onTabClick(View view, int index) {
                // The highlight is set directly, and the list is then scrolled so row index sits
                // at the top. This relies on adapter rows matching tab order one to one.
                mMagicInfoIndicator.onPageSelected(index);

                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();

                if (null != layoutManager) {
                    layoutManager.scrollToPositionWithOffset(index, 0);
                }

            }

        }));


        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        // The adapter gets typeList so its rows are the same sections, in the same order, as the
        // tabs.
        ChengYuDetailAdapter adapter = new ChengYuDetailAdapter(this, chengYu, typeList);
        mRecyclerView.setAdapter(adapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != feedAd) {
            feedAd.destroy();
        }
    }

    /**
     * Last first visible row reported to the indicator; scroll callbacks only update the tab when
     * this changes.
     */
    int firstVisiblePosition = 0;

    @Override
    public void initData() {

        // Keeps the tab indicator in step with the first visible list item
        mRecyclerView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {

            @Override
            public void onScrollChanged() {

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();

                if (null != linearLayoutManager) {
                    int position = linearLayoutManager.findFirstVisibleItemPosition();
                    // NO_POSITION occurs while the list has no laid-out rows, so such callbacks
                    // are ignored.
                    if (position != RecyclerView.NO_POSITION) {
                        if (firstVisiblePosition != position) {
                            firstVisiblePosition = position;
                            mMagicInfoIndicator.onPageSelected(position);
                        }
                    }
                }

            }

        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chengyu_detail;
    }

    @OnClick({
            R.id.img_btn_video
    })
    void onClicks(View view) {

        Bundle bundle;

        // Only the video button is routed here. It passes the idiom as the title, along with the
        // video file id and URL, to the player activity.
        switch (view.getId()) {

            case R.id.img_btn_video:

                bundle = new Bundle();
                bundle.putString("title", chengYu.getChengYu());
                bundle.putString("fileId", chengYu.getVodFileId());
                bundle.putString("url", chengYu.getVodVideoUrl());
                AppUtils.startActivityWithBundle(this, ShiWenVideoActivity.class, bundle);

                break;

        }

    }

    @Override
    public void onClick(View v) {

    }

    private void loadFeedAd() {
        // The ad image width is the screen width minus 32dp of margin, with height 0. For example,
        // a 1080px screen at density 3 gives 1080 - 96 = 984px.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_PANGLE_CODE_ID")
                .setImageAcceptedSize(ScreenUtils.getScreenWidth(this) - AppUtils.dpToPx(this, 32.0F), 0)
                .setAdCount(1)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject("key_gdt_video_option", new VideoOption.Builder()
                                .setAutoPlayMuted(true)
                                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS)
                                .build())
                        .setExtraObject("key_gdt_down_app_config_policy", DownAPPConfirmPolicy.NOConfirm)
                        .build())
                .build();
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        initAdListeners();
        mTTAdNative.loadFeedAd(adSlot, feedAdListener);
    }

    /**
     * Express ads render asynchronously and are attached in onRenderSuccess, while other ads are
     * built into a view here and attached at once. If there is no mediation manager, nothing is
     * shown.
     */
    private void renderFeedAd() {

        if (null == feedAd) {
            LogUtils.log("穿山甲请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }

        MediationNativeManager manager = feedAd.getMediationManager();

        if (null != manager) {
            if (manager.isExpress()) {
                feedAd.setExpressRenderListener(expressRenderListener);
                feedAd.render();
            } else {
                View adView = AdViewHelper.createAdView(feedAd, this, adInteractionListener);
                if (null != adView) {
                    ScreenUtils.detachFromParent(adView);
                    // Clearing the container first keeps at most one ad view in it.
                    mLayoutAdView.removeAllViews();
                    mLayoutAdView.addView(adView);
                }
            }
        }


    }

}
