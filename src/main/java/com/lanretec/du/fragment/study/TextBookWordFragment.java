/*
 * Shows one textbook word: a header with its pinyin and text, an audio button, a tabbed list of
 * the word's sections, and a feed ad below. The word arrives serialized in the arguments.
 * initEvents reads it and asks WordRemoteSource for the full record, and onWordLoaded stores the
 * result and runs updateWordView, which builds the header, tabs and list. Tabs and list stay in
 * step both ways: a tab click scrolls the list, and scrolling moves the selected tab. Ads are
 * requested from initEvents, and the one current ad is kept in feedAd until it is replaced or the
 * fragment is destroyed.
 */
package com.lanretec.du.fragment.study;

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
import com.lzx.starrysky.e_2;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;
import com.lanretec.bean.TextBookWord;
import com.lanretec.du.R;
import com.lanretec.du.activity.study.WordDetailActivity;
import com.lanretec.du.adapter.WordDetailAdapter;
import com.lanretec.du.base.BaseFragment;
import com.lanretec.du.base.MyApplication;
import com.lanretec.du.common.AppUtils;
import com.lanretec.du.common.NavigatorUtils;
import com.lanretec.utils.AdViewHelper;
import com.lanretec.utils.LogUtils;
import com.lanretec.utils.ScreenUtils;

import app.mvp.view.WordView;
import app.listener.NoteUpdateListener;
import app.book.remote.WordRemoteSource;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TextBookWordFragment extends BaseFragment implements WordView {

    @BindView(R.id.layout_word)
    LinearLayout mLayoutWordView;
    @BindView(R.id.layout_more)
    View mLayoutMoreView;
    @BindView(R.id.text_more_pinyin)
    TextView mTextMorePinYin;
    @BindView(R.id.text_more_title)
    TextView mTextMoreTitle;
    @BindView(R.id.img_btn_audio)
    ImageView mImageBtnAudio;
    @BindView(R.id.magic_info_indicator)
    MagicIndicator mMagicInfoIndicator;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_ad_view)
    FrameLayout mLayoutAdView;

    /**
     * Null until initEvents reads the arguments, then replaced by the fuller record in
     * onWordLoaded; every view-building method assumes it is set.
     */
    TextBookWord textBookWord;
    /**
     * Last first-visible row pushed to the indicator. It starts at 0, so the indicator is told
     * only when the top row changes.
     */
    int lastVisiblePosition = 0;
    /**
     * Created once in initEvents. Once it is non-null the word has already been requested, so a
     * later initEvents only rebuilds the views.
     */
    NoteUpdateListener presenter;

    // feed ad
    TTAdNative.FeedAdListener feedAdListener;
    MediationExpressRenderListener mediationRenderListener;
    TTNativeAd.AdInteractionListener adInteractionListener;
    TTFeedAd feedAd;

    /**
     * Set only when the host is a WordDetailActivity; updateWordView reads its typeface.
     */
    WordDetailActivity wordDetailActivity;

    /**
     * Builds the three ad callbacks. loadAd calls this before every request, so the listeners
     * exist before any callback can arrive.
     */
    private void initAdListeners() {
        feedAdListener = new TTAdNative.FeedAdListener() {

            @Override
            public void onError(int i, String s) {
                LogUtils.log("穿山甲draw load fail, errCode: " + i + ", errMsg: " + s);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                // Only the first ad is used, matching setAdCount(1) in loadAd.
                if (list != null && list.size() > 0) {
                    LogUtils.log("穿山甲draw draw load success");
                    // The previous ad is destroyed before it is replaced, so at most one ad is
                    // held at a time.
                    if (feedAd != null)
                        feedAd.destroy();
                    feedAd = list.get(0);
                    showAd();
                } else {
                    LogUtils.log("穿山甲draw load success, but list is null");
                }
            }
        };

        mediationRenderListener = new MediationExpressRenderListener() {
            @Override
            public void onAdClick() {
                LogUtils.log("穿山甲draw express click");
            }

            @Override
            public void onAdShow() {
                LogUtils.log("穿山甲draw express show");
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1, boolean b) {
                LogUtils.log("穿山甲draw express render success");
                // Express ads finish rendering asynchronously, so their view is attached here
                // rather than in showAd.
                if (feedAd != null) {
                    View nativeAdView = feedAd.getAdView();
                    // An Android view may have only one parent, so it is detached first;
                    // removeAllViews keeps a single ad in the container.
                    ScreenUtils.detachFromParent(nativeAdView);
                    mLayoutAdView.removeAllViews();
                    mLayoutAdView.addView(nativeAdView);
                }
            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                LogUtils.log("穿山甲draw express render fail, errCode: " + i + ", errMsg: " + s);
            }
        };

        adInteractionListener = new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                LogUtils.log("穿山甲draw click");
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                LogUtils.log("穿山甲draw creative click");
            }

            @Override
            public void onAdShow(TTNativeAd ttNativeAd) {
                LogUtils.log("穿山甲draw show");
            }
        };
    }

    /**
     * Builds one tab per section that has content, in the fixed order explanation, extensions,
     * textbook examples, reference examples, and passes the matching codes 1 to 4 to the adapter.
     * Example: a word with only an explanation and reference examples gives the tabs [explanation,
     * reference] and typeList [1, 4].
     */
    private void initTabsAndList() {
        List<String> list = new ArrayList<>();
        List<Integer> typeList = new ArrayList<>();
        if (!TextUtils.isEmpty(textBookWord.getJieShi())) {
            list.add(getString(R.string.common_explain_text));
            typeList.add(1);
        }
        // The extension tab appears if either the synonyms or the antonyms are non-empty.
        if ((textBookWord.getSynonymsList() != null && textBookWord.getSynonymsList().size() > 0)
                || (textBookWord.getAntonymsList() != null && textBookWord.getAntonymsList().size() > 0)) {
            list.add(getString(R.string.common_extend_text));
            typeList.add(2);
        }
        if (textBookWord.getJcLiJuList() != null && textBookWord.getJcLiJuList().size() > 0) {
            list.add(getString(R.string.act_english_word_detail_book_li_ju_title));
            typeList.add(3);
        }
        if (textBookWord.getCkLiJuList() != null && textBookWord.getCkLiJuList().size() > 0) {
            list.add(getString(R.string.act_word_ck_li_ju_title));
            typeList.add(4);
        }
        mMagicInfoIndicator.setNavigator(NavigatorUtils.createDefaultNavigator(list, false, new NavigatorUtils.OnTabClickListener() {
            @Override
            public void onTabClick(View v, int index) {
                mMagicInfoIndicator.onPageSelected(index);
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (layoutManager != null) {
                    // The tab index is used directly as the list position, so tabs and rows line
                    // up only while the adapter shows one row per typeList entry in this order. In
                    // the example above, clicking tab 1 scrolls row 1 to the top.
                    layoutManager.scrollToPositionWithOffset(index, 0);
                }
            }
        }));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        WordDetailAdapter adapter = new WordDetailAdapter(getActivity(), textBookWord, typeList);
        mRecyclerView.setAdapter(adapter);
    }

    private void updateWordView() {
        // Words longer than four characters use the plain title layout. A five-character word
        // shows its pinyin and text in two text views instead of per-character cells.
        if (textBookWord.getCiYu().length() > 4) {
            mLayoutMoreView.setVisibility(View.VISIBLE);
            mLayoutWordView.setVisibility(View.GONE);
            mTextMorePinYin.setText(textBookWord.getPinyin());
            mTextMoreTitle.setText(textBookWord.getCiYu());
        } else {
            mLayoutMoreView.setVisibility(View.GONE);
            mLayoutWordView.setVisibility(View.VISIBLE);
            // addWordCells needs the activity's typeface, so outside WordDetailActivity the
            // short-word layout stays empty.
            if (wordDetailActivity != null) {
                // Pinyin longer than five characters lowers the size argument from 25 to 21.
                AppUtils.addWordCells(mLayoutWordView, textBookWord.getPinyin(), textBookWord.getCiYu(),
                        70, textBookWord.getPinyin().length() > 5 ? 21 : 25, 50, wordDetailActivity.typeface);
            }
        }
        // The audio button is hidden when there is no audio; playAudio checks the same condition.
        mImageBtnAudio.setVisibility(TextUtils.isEmpty(textBookWord.getAudio()) ? View.GONE : View.VISIBLE);
        // Tabs and list are rebuilt on every update, replacing the previous navigator and adapter.
        initTabsAndList();
    }

    private void loadAd() {
        // The requested image width is the screen width minus 52 dp.
        AdSlot adSlot = new AdSlot.Builder().setCodeId("YOUR_AD_CODE_ID").setImageAcceptedSize(ScreenUtils.getScreenWidth(getActivity()) - AppUtils.dpToPx(getActivity(), 52.0f), 0).setAdCount(1)
                .setMediationAdSlot(new MediationAdSlot.Builder().setExtraObject("key_gdt_video_option", new VideoOption.Builder()
                        .setAutoPlayMuted(true).setAutoPlayPolicy(1)
                        .build()).setExtraObject("key_gdt_down_app_config_policy", DownAPPConfirmPolicy.NOConfirm)
                        .build()).build();
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(getActivity());
        initAdListeners();
        mTTAdNative.loadFeedAd(adSlot, feedAdListener);
    }

    /**
     * The word is stored under the same key that initEvents reads back.
     */
    public static TextBookWordFragment newInstance(TextBookWord textBookWord) {
        TextBookWordFragment fragment = new TextBookWordFragment();
        Bundle args = new Bundle();
        args.putSerializable("textBookWord", textBookWord);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Express ads are handed to the SDK to render and are attached later in onRenderSuccess. Other
     * ads are built into a view here through AdViewHelper and attached at once. Without a
     * mediation manager nothing is shown.
     */
    private void showAd() {
        if (feedAd == null) {
            LogUtils.log("穿山甲请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }

        MediationNativeManager mediationNativeManager = feedAd.getMediationManager();
        if (mediationNativeManager == null) {
            return;
        }

        if (mediationNativeManager.isExpress()) {
            feedAd.setExpressRenderListener(mediationRenderListener);
            feedAd.render();
        } else {
            View adView = AdViewHelper.createAdView(feedAd, getActivity(), adInteractionListener);
            if (adView != null) {
                ScreenUtils.detachFromParent(adView);
                mLayoutAdView.removeAllViews();
                mLayoutAdView.addView(adView);
            }
        }
    }

    @Override
    public void initViews(View view) {

    }

    @Override
    public void initData() {
        // Keeps the selected tab in step with manual scrolling by using the first visible row as
        // the tab index.
        mRecyclerView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (layoutManager != null) {
                    int firstPosition = layoutManager.findFirstVisibleItemPosition();
                    // findFirstVisibleItemPosition returns -1 (RecyclerView.NO_POSITION) when no
                    // row is laid out, for example before the adapter has items.
                    if (firstPosition == -1) {
                        return;
                    }

                    if (lastVisiblePosition != firstPosition) {
                        lastVisiblePosition = firstPosition;
                        mMagicInfoIndicator.onPageSelected(firstPosition);
                    }
                }
            }
        });
    }

    @Override
    public void initEvents() {
        if (getActivity() instanceof WordDetailActivity) {
            wordDetailActivity = (WordDetailActivity) getActivity();
        }
        // On the first run the word is read from the arguments and its full record is requested;
        // the views are built later in onWordLoaded. Missing arguments or a missing word end the
        // method before any ad is requested.
        if (presenter == null) {
            Bundle bundle = getArguments();
            if (bundle == null)
                return;
            textBookWord = (TextBookWord) bundle.getSerializable("textBookWord");
            if (textBookWord == null) {
                return;
            }
            presenter = new WordRemoteSource(MyApplication.getInstance(), this);
            presenter.loadWord(tag, textBookWord.getId());
        } else {
            // Later runs reuse the stored word and rebuild the views directly.
            if (textBookWord != null)
                updateWordView();
        }
        // An ad is requested on every run that gets this far, and each new ad replaces the
        // previous one in onFeedAdLoad.
        loadAd();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_text_book_word;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void showError(String message) {

    }

    /**
     * Acts only when a word with a non-empty audio value is present, and always makes the two e_2
     * calls in this order.
     */
    public void playAudio() {
        if (textBookWord != null && !TextUtils.isEmpty(textBookWord.getAudio())) {
            e_2.d().c();
            e_2.d().n(textBookWord.getAudio());
        }
    }

    @OnClick({R.id.layout_word, R.id.img_btn_audio})
    void onClicks(View v) {
        int id = v.getId();
        if (id == R.id.layout_word || id == R.id.img_btn_audio) {
            playAudio();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ad held in feedAd; any earlier ad was already destroyed in onFeedAdLoad.
        if (feedAd != null)
            feedAd.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback starts on each resume, so returning to the fragment replays the word.
        playAudio();
    }

    @Override
    public void onWordLoaded(TextBookWord textBookWord) {
        // A null result is ignored, and the current word and views stay as they are.
        if (textBookWord == null) {
            return;
        }
        this.textBookWord = textBookWord;
        updateWordView();
    }
}
