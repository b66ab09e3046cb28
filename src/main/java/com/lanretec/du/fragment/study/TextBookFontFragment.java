/*
 * Shows the study detail of one Chinese character: a stroke-order image, pinyin, radical, stroke
 * count and structure, a row of stroke items, reading tabs for polyphones, a tabbed list of
 * sections and one feed ad. The font given to newInstance travels in the arguments bundle. The
 * first initData call reads it, creates the presenter and asks it to load the font by id. The
 * loaded font comes back through showFont, which binds every view, and polyphone tab clicks load
 * another reading through the same presenter. Each initData call that gets past its checks also
 * requests a feed ad, which is put into the ad frame and destroyed in onDestroy.
 */
package com.lanretec.du.fragment.study;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzx.starrysky.e_2;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;
import com.lanretec.bean.TextBookFont;
import com.lanretec.bean.TextBookFontBiHua;
import com.lanretec.du.R;
import com.lanretec.du.adapter.FontDetailAdapter;
import com.lanretec.du.adapter.TextBookFontBiHuaAdapter;
import com.lanretec.du.base.BaseFragment;
import com.lanretec.du.base.MyApplication;
import com.lanretec.du.common.AppUtils;
import com.lanretec.du.common.NavigatorUtils;
import com.lanretec.utils.AdViewHelper;
import com.lanretec.utils.ImageLoader;
import com.lanretec.utils.LogUtils;
import com.lanretec.utils.ScreenUtils;

import app.mvp.view.FontView;

import app.book.remote.FontRemoteSource;
import app.listener.NoteListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 课标小字词Fragment
 */
public class TextBookFontFragment extends BaseFragment implements FontView {

    @BindView(R.id.text_pin_yin)
    TextView mTextPinYin;
    @BindView(R.id.text_bushou)
    TextView mTextBuShou;
    @BindView(R.id.image_biShun)
    ImageView mImageFont;
    @BindView(R.id.text_bihua)
    TextView mTextBiHua;
    @BindView(R.id.text_jiegou)
    TextView mTextJieGou;
    @BindView(R.id.recycler_bihua)
    RecyclerView mRecyclerBiHuaView;
    @BindView(R.id.imageBtnAudio)
    public ImageView mImageBtnAudio;
    @BindView(R.id.magic_info_indicator)
    MagicIndicator mMagicInfoIndicator;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.magic_pinyin_indicator)
    MagicIndicator mMagicPyIndicator;
    @BindView(R.id.layout_ad)
    FrameLayout mLayoutAdView;

    /**
     * Pinyin labels for the polyphone tabs, kept in the same order as polyphoneFonts so that one
     * tab index selects from both lists.
     */
    List<String> pinYinList = new ArrayList<>();
    // 多音字
    List<TextBookFont> polyphoneFonts = new ArrayList<>();
    // 笔画动画
    List<TextBookFontBiHua> biHuaItems = new ArrayList<>();
    /**
     * The font on display; initData sets it from the arguments, and each showFont call with a
     * non-null font replaces it.
     */
    TextBookFont font;
    TTAdNative.FeedAdListener feedAdListener;
    MediationExpressRenderListener expressRenderListener;
    TTNativeAd.AdInteractionListener adInteractionListener;
    /**
     * The single feed ad held at a time; a newly loaded ad destroys the previous one, and
     * onDestroy destroys the last one.
     */
    TTFeedAd feedAd;
    /**
     * Created only on the first initData call that has valid arguments; once it is non-null, later
     * initData calls rebind the held font instead of loading it again.
     */
    NoteListener presenter;
    TextBookFontBiHuaAdapter biHuaAdapter;
    /**
     * The last list position sent to the info indicator by the scroll listener, so the indicator
     * is told only when the first visible row changes.
     */
    int currentPosition = 0;
    /**
     * Read from the arguments; the polyphone reading tabs are built only when this is true.
     */
    boolean isTextBookFont;

    /**
     * Stores the font and the flag in the arguments bundle rather than in constructor parameters;
     * initData reads them back under the same two keys.
     */
    public static TextBookFontFragment newInstance(TextBookFont font, boolean isTextBookFont) {
        TextBookFontFragment fragment = new TextBookFontFragment();
        Bundle args = new Bundle();
        args.putSerializable("textBookFont", font);
        args.putBoolean("isTextBookFont", isTextBookFont);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds new listener objects on each call; loadFeedAd calls this just before each load, so
     * the load callback and both render paths use the current instances.
     */
    private void initAdListeners() {
        feedAdListener = new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int errCode, String errMsg) {
                // 拉取广告失败
                LogUtils.logInfo("穿山甲draw load fail, errCode: " + errCode + ", errMsg: " + errMsg);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                // 拉取广告成功
                if (ads != null && ads.size() > 0) {
                    LogUtils.logInfo("穿山甲draw draw load success");
                    // The previously held ad is destroyed before it is replaced, so only one live
                    // ad is kept; only the first ad in the list is used, which matches the request
                    // count of 1.
                    if (feedAd != null) {
                        feedAd.destroy();
                    }
                    feedAd = ads.get(0);
                    renderFeedAd();
                } else {
                    LogUtils.logInfo("穿山甲draw load success, but list is null");
                }
            }
        };

        expressRenderListener = new MediationExpressRenderListener() {
            @Override
            public void onAdClick() {
                LogUtils.logInfo("穿山甲draw express click");
            }

            @Override
            public void onAdShow() {
                LogUtils.logInfo("穿山甲draw express show");
            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                // 模板广告渲染失败
                LogUtils.logInfo("穿山甲draw express render fail, errCode: " + i + ", errMsg: " + s);
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1, boolean b) {
                // 模板广告渲染成功
                LogUtils.logInfo("穿山甲draw express render success");
                // 渲染成功后获取模板view后再展示
                TTNativeAd nativeAd = feedAd;
                // The view comes from the held feedAd; the view argument passed to this callback
                // is not used.
                if (nativeAd != null) {
                    View draw = nativeAd.getAdView();
                    // An Android view can have only one parent, so the ad view is detached before
                    // it is added, and the frame is emptied so that an earlier ad view does not
                    // stay beside the new one.
                    ScreenUtils.detachFromParent(draw);
                    mLayoutAdView.removeAllViews();
                    mLayoutAdView.addView(draw);
                }
            }
        };

        adInteractionListener = new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd tNativeAd) {
                LogUtils.logInfo("穿山甲draw click");
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd tNativeAd) {
                LogUtils.logInfo("穿山甲draw creative click");
            }

            @Override
            public void onAdShow(TTNativeAd tNativeAd) {
                LogUtils.logInfo("穿山甲draw show");
            }
        };
    }

    /**
     * Builds up to three info tabs, each added only when the font has data for it, together with a
     * parallel list of section types 1, 2 and 3 for the adapter. Example: with no explanation
     * text, a non-empty idiom list and an easy-misread note, the tabs are [group, extend] and the
     * types are [2, 3].
     */
    private void initTabsAndList() {
        // init magic indicator and recycler view
        List<String> items = new ArrayList<>();
        List<Integer> itemTypes = new ArrayList<>();

        if (!TextUtils.isEmpty(font.getJieshi())) {
            items.add(getString(R.string.common_explain_text));
            itemTypes.add(1);
        }

        if (font.getBeginCiYuList() != null && font.getBeginCiYuList().size() > 0 ||
                font.getEndCiYuList() != null && font.getEndCiYuList().size() > 0 || font.getChengYuList() != null && font.getChengYuList().size() > 0) {
            items.add(getString(R.string.act_text_book_font_group_text));
            itemTypes.add(2);
        }

        // Only null is tested for the five lists, so a list that is present but empty still
        // counts; the two error notes need non-empty text.
        boolean hasWords = !TextUtils.isEmpty(font.getEasyReadError()) || !TextUtils.isEmpty(font.getEasyWriteError()) ||
                font.getTongYinList() != null || font.getTongBuList() != null ||
                font.getXingJinList() != null || font.getSynonymsList() != null || font.getAntonymsList() != null;

        if (hasWords) {
            items.add(getString(R.string.common_extend_text));
            itemTypes.add(3);
        }

        // A tab click uses the tab index directly as the list position and scrolls that row to the
        // top.
        mMagicInfoIndicator.setNavigator(NavigatorUtils.createDefaultNavigator(items, false, new NavigatorUtils.OnTabClickListener() {
            @Override
            public void onTabClick(View v, int index) {
                mMagicInfoIndicator.onPageSelected(index);
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(index, 0);
                }
            }
        }));

        // A new adapter is set on each bind, so the rows follow the font currently held.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        FontDetailAdapter adapter = new FontDetailAdapter(getActivity(), font, itemTypes);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Reached from showFont or from a later initData call, never from the first initData call.
     * That call only creates the presenter and calls loadFont.
     */
    private void bindFontDetail() {
        // icon
        if (font.getBiShunGit().endsWith(".gif")) {
            // A URL ending in .gif is loaded as an animation; any other URL goes through the
            // still-image loader.
            ImageLoader.loadGif(MyApplication.getInstance(), font.getBiShunGit(), mImageFont, -1);
        } else {
            ImageLoader.loadImage(MyApplication.getInstance(), font.getBiShunGit(), mImageFont);
        }

        // pin yin
        mTextPinYin.setText(font.getPinYin());

        // radical
        mTextBuShou.setText(font.getBushou());
        // The typeface is loaded from the assets again on every bind.
        Typeface typeface = Typeface.createFromAsset(MyApplication.getInstance().getAssets(), "fonts/simsun.ttf");
        mTextBuShou.setTypeface(typeface);

        // stroke count
        mTextBiHua.setText(String.valueOf(font.getBihua()));
        // structure
        mTextJieGou.setText(font.getHzJiegou());

        // bi hua动画
        mImageBtnAudio.setVisibility(TextUtils.isEmpty(font.getDuYin()) ? View.GONE : View.VISIBLE);
        // If any stroke item has no image, the stroke list is hidden; the polyphone tabs and
        // the info tabs are set up all the same.
        if (font.getBiHuaList() != null && font.getBiHuaList().size() > 0) {

            List<TextBookFontBiHua> biHuaList = font.getBiHuaList();
            // The scan stops at the first stroke item that has an empty image.
            boolean isExist = true;
            for (TextBookFontBiHua item : biHuaList) {
                if (TextUtils.isEmpty(item.getImage())) {
                    isExist = false;
                    break;
                }
            }

            mRecyclerBiHuaView.setVisibility(isExist ? View.VISIBLE : View.GONE);
            biHuaItems.clear();
            // The items are copied into the field list so that the click handler reads the same
            // list the adapter shows, indexed by the clicked position.
            biHuaItems.addAll(font.getBiHuaList());
            biHuaAdapter = new TextBookFontBiHuaAdapter(R.layout.item_font_bi_hua, biHuaItems);
            mRecyclerBiHuaView.setLayoutManager(new LinearLayoutManager(getActivity(),
                    RecyclerView.HORIZONTAL, false));
            mRecyclerBiHuaView.setAdapter(biHuaAdapter);
            biHuaAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                    TextBookFontBiHua item = biHuaItems.get(i);
                    // A click on an item without audio is ignored.
                    if (TextUtils.isEmpty(item.getAudio())) {
                        return;
                    }

                    e_2.d().c();
                    e_2.d().n(item.getAudio());
                }
            });
        }else{
            mRecyclerBiHuaView.setVisibility(View.GONE);
        }

        // The size check builds the polyphone tabs only once per fragment, so a second showFont
        // does not duplicate them. initData clears the list when the view is made again, so the new
        // view builds them again.
        if (isTextBookFont && font.getPolyphoneList() != null && polyphoneFonts.size() == 0) {
            mMagicPyIndicator.setVisibility(View.VISIBLE);
            polyphoneFonts.addAll(font.getPolyphoneList());
            // The current font is put at index 0, ahead of its other readings. With two entries in
            // the polyphone list, the tabs are [current, reading 1, reading 2], and tab 0 reloads
            // the font already shown.
            polyphoneFonts.add(0, font);
            // The list is rebuilt from empty so that its indexes match polyphoneFonts one to one.
            pinYinList.clear();
            for (TextBookFont item : polyphoneFonts) {
                pinYinList.add(item.getPinYin());
            }
            mMagicPyIndicator.setNavigator(NavigatorUtils.createDefaultNavigator(pinYinList, false, new NavigatorUtils.OnTabClickListener() {
                @Override
                public void onTabClick(View v, int index) {
                    mMagicPyIndicator.onPageSelected(index);
                    // The selected reading's id is passed to loadFont, the same call initData
                    // makes for the first font.
                    presenter.loadFont(tag, polyphoneFonts.get(index).getId());
                }
            }));
        }

        // Runs on every bind, so the info tabs and the list are rebuilt for each font shown,
        // unlike the polyphone tabs.
        initTabsAndList();
    }

    /**
     * Requests one feed ad whose accepted image width is the screen width minus the pixel value of
     * 52dp, with 0 passed as the height; the result arrives in feedAdListener.
     */
    private void loadFeedAd() {
        //feed广告请求类型参数
        AdSlot adSlot = new AdSlot.Builder()
                //feed广告
                .setCodeId("YOUR_AD_CODE_ID")
                .setImageAcceptedSize(ScreenUtils.getScreenWidth(getActivity()) - AppUtils.dpToPx(getActivity(), 52.0F), 0)
                .setAdCount(1)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject("key_gdt_video_option", new VideoOption.Builder().setAutoPlayMuted(true).setAutoPlayPolicy(1).build())
                        .setExtraObject("key_gdt_down_app_config_policy", DownAPPConfirmPolicy.NOConfirm)
                        .build())
                .build();
        // A new loader is created for each request, using the current activity.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(getActivity());
        // The listeners are built before the load call so that feedAdListener is non-null when it
        // is passed in.
        initAdListeners();
        mTTAdNative.loadFeedAd(adSlot, feedAdListener);
    }

    /**
     * The mediation manager decides how the ad is displayed. An express ad renders asynchronously
     * and is attached in onRenderSuccess; any other ad gets its view built at once by AdViewHelper
     * and is attached here. With no mediation manager, nothing is shown.
     */
    private void renderFeedAd(){
        TTNativeAd nativeAd = this.feedAd;
        if (nativeAd == null) {
            LogUtils.logInfo("穿山甲请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        MediationNativeManager mediationNativeManager = nativeAd.getMediationManager();
        if (mediationNativeManager != null) {
            if (mediationNativeManager.isExpress()) {
                feedAd.setExpressRenderListener(expressRenderListener);
                feedAd.render();
            } else {
                //非模板推广，直接使用sdk 渲染好的view进行展示
                View loadedView = AdViewHelper.createAdView(feedAd, getActivity(), adInteractionListener);
                // If the helper returns null, the ad frame is left unchanged.
                if (loadedView != null) {
                    ScreenUtils.detachFromParent(loadedView);
                    mLayoutAdView.removeAllViews();
                    mLayoutAdView.addView(loadedView);
                }
            }
        }
    }

    @Override
    public void initViews(View view) {

    }

    @Override
    public void initData() {
        // The presenter also marks the first call: that call loads the font from the arguments,
        // and later calls rebind the font already held.
        if (presenter == null) {
            Bundle args = getArguments();
            if (args == null) {
                // Missing arguments or a missing font return before the ad request, leaving the
                // fragment empty.
                return;
            }
            isTextBookFont = args.getBoolean("isTextBookFont");
            font = (TextBookFont) args.getSerializable("textBookFont");
            if (font == null) {
                return;
            }
            // The fragment passes itself as the FontView, so the loaded font comes back through
            // showFont.
            presenter = new FontRemoteSource(MyApplication.getInstance(), this);
            presenter.loadFont(tag, font.getId());
        } else{
            if(font != null){
                // Clearing the list lets bindFontDetail build the polyphone tabs again on this
                // view.
                polyphoneFonts.clear();
                bindFontDetail();
            }
        }

        // Every call that passes the checks requests a new ad, so each rebind also replaces the
        // ad; the load callback destroys the old one.
        loadFeedAd();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_text_book_font;
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void initEvents() {
        // Watches scroll changes across the view tree and maps the first visible row back to an
        // info tab, the reverse of the tab-click scroll in initTabsAndList.
        mRecyclerView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (layoutManager != null) {
                    int firstPosition = layoutManager.findFirstVisibleItemPosition();
                    // -1 is RecyclerView's no-position value, returned when no row is visible; it
                    // is skipped so the indicator never receives a negative index.
                    if (firstPosition != -1 && currentPosition != firstPosition) {
                        currentPosition = firstPosition;
                        mMagicInfoIndicator.onPageSelected(currentPosition);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Does nothing until a font with non-empty reading audio is held, so a resume before the first
     * load plays nothing.
     */
    public void playAudio(){
        if(font != null && !TextUtils.isEmpty(font.getDuYin())){
            e_2.d().c();
            e_2.d().n(font.getDuYin());
        }
    }

    @OnClick(value = {R.id.image_audio, R.id.text_pin_yin, R.id.image_biShun})
    void onClicks(View view) {
        // All three bound ids take the same path.
        switch (view.getId()) {
            case R.id.image_biShun:
            case R.id.text_pin_yin:
            case R.id.image_audio:
                playAudio();
                break;
            default:
                break;
        }
    }
    // 销毁时候释放广告
    @Override
    public void onDestroy() {
        super.onDestroy();
        polyphoneFonts.clear();
        // The last ad held is released when the fragment is destroyed.
        if (feedAd != null) {
            feedAd.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Plays the character's reading again each time the fragment resumes, once a font has been
        // loaded.
        playAudio();
    }

    @Override
    public void showFont(TextBookFont font) {
        // A null font keeps the current display unchanged.
        if(font == null){
            return;
        }
        this.font = font;
        bindFontDetail();
    }
}
