/*
 * Shows one poem. It fetches the full record by id and renders the original text line by line,
 * with tappable note words. It then builds a tab strip plus a RecyclerView of sections, and loads
 * one feed ad. initEvents takes the ShiWen from the intent extras and requests the full record;
 * showShiWenDetail stores the reply and calls fillContent, which builds the text views and then
 * calls initTabs. tabTypes, filled in initTabs, is shared with ShiWenDetailAdapter. The ad request
 * runs after the ad container is laid out, and initAdListeners must create the listeners before
 * the load call.
 */
package com.lanretec.du.activity.study;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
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
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;
import com.lzx.starrysky.e_2;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;
import com.lanretec.bean.ShiWen;
import com.lanretec.bean.ShiWenNote;
import com.lanretec.du.R;
import com.lanretec.du.adapter.ShiWenDetailAdapter;
import com.lanretec.du.base.BaseActivity;
import com.lanretec.du.common.AppUtils;
import com.lanretec.du.common.NavigatorUtils;
import com.lanretec.utils.AdViewHelper;
import com.lanretec.utils.LogUtils;
import com.lanretec.utils.Toaster;
import com.lanretec.utils.ScreenUtils;

import app.listener.ContentListener;
import app.book.remote.PoemRemoteSource;
import app.mvp.view.PoemView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 全诗页面
 */
public class ShiWenDetailActivity extends BaseActivity implements PoemView {

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.layoutToolBar)
    View mLayoutToolBar;

    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.textYear)
    TextView mTextYear;
    @BindView(R.id.textAuthor)
    TextView mTextAuthor;
    @BindView(R.id.textScore)
    TextView mTextScore;
    @BindView(R.id.imageBtnAudio)
    ImageView mImageBtnAudio;
    @BindView(R.id.imageBtnVideo)
    ImageView mImageBtnVideo;
    @BindView(R.id.layoutOrgTextView)
    LinearLayout mLayoutOrgTextView;
    @BindView(R.id.magicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.layout_ad)
    FrameLayout mLayoutAdView;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Created in initTabs once the full poem has arrived; null until then.
     */
    ShiWenDetailAdapter adapter;
    ShiWen shiWen;
    ContentListener presenter;

    private PopupWindow popupWindow;
    private TextView popupText;
    private View popupView;
    private ImageView popupArrow;

    /**
     * The last first-visible list position pushed to the indicator. The scroll handler compares
     * against it so onPageSelected fires only when the position changes.
     */
    int currentPosition = 0;

    //广告相关定义
    TTAdNative.FeedAdListener feedAdListener;
    MediationExpressRenderListener expressRenderListener;
    TTNativeAd.AdInteractionListener adInteractionListener;
    /**
     * The single ad taken from a successful load. renderAd and the express render callback read
     * it, and onDestroy releases it.
     */
    TTFeedAd feedAd;


    /**
     * Section codes in display order: 1 translation, 2 background, 3 author, 4 appreciation, 5
     * comments. Index i here matches tab title i, so a tab position doubles as a list position.
     */
    List<Integer> tabTypes = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_shiwen_detail;
    }

    @Override
    public void setupUi() {

    }

    @Override
    public void initEvents() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The instanceof check keeps shiWen null when the extra is missing or has another
            // type, which leads to the early finish below.
            Serializable serializable = bundle.getSerializable("shiWen");
            if (serializable instanceof ShiWen) {
                shiWen = (ShiWen) serializable;
            }
        }
        if (shiWen == null) {
            Toaster.show(this, getString(R.string.error_data_loss));
            finish();
            return;
        }
        setStatusBarDarkFont(false);
        setTitleText(getString(R.string.shiwen_detail_default_title));

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLayoutToolBar.getLayoutParams();
        // Before KITKAT the top_none dimension is used, otherwise top_bar_height; the chosen size
        // becomes the toolbar height.
        int statusBarHeight = getResources().getDimensionPixelSize(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ? R.dimen.top_none : R.dimen.top_bar_height);
        layoutParams.height = statusBarHeight;
        mLayoutToolBar.setLayoutParams(layoutParams);

        presenter = new PoemRemoteSource(this, this);

        showLoading();
        // Only the id of the passed poem is used for the request. The full record replaces it
        // later in showShiWenDetail.
        presenter.loadShiWen(tag, 0, shiWen.getId());

        // Posting defers the ad request until the container has been attached and laid out, after
        // initEvents returns.
        mLayoutAdView.post(new Runnable() {
            @Override
            public void run() {
                //加载广告
                loadFeedAd();
            }
        });
    }

    @Override
    public void initData() {
        // Keeps the tab indicator in step with manual scrolling by selecting the tab whose index
        // equals the first visible item.
        mRecyclerView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (manager != null) {
                    int pos = manager.findFirstVisibleItemPosition();
                    // NO_POSITION occurs while the list is empty or has no adapter yet, and it is
                    // ignored.
                    if (pos != RecyclerView.NO_POSITION  && currentPosition != pos) {
                        currentPosition = pos;
                        mMagicIndicator.onPageSelected(currentPosition);
                    }
                }
            }
        });
    }

    @Override
    public void showShiWenDetail(ShiWen shiWen) {
        dismissLoading();
        // A null reply keeps the intent's partial poem and leaves the text and tabs unbuilt.
        if (shiWen == null) {
            return;
        }
        this.shiWen = shiWen;
        fillContent();
    }

    @Override
    public void showShiWenList(List<ShiWen> shiWens) {

    }

    @Override
    public void onMessage(String message) {
        dismissLoading();
        Toaster.show(this, message);
    }

    void fillContent() {
        mTextTitle.setText(shiWen.getTitle());
        mTextYear.setText(shiWen.getYears());
        mTextAuthor.setText(shiWen.getAuthor());

        // The audio and video buttons appear only when the matching source string is non-empty.
        mImageBtnAudio.setVisibility(TextUtils.isEmpty(shiWen.getDuYin()) ? View.GONE : View.VISIBLE);
        mImageBtnVideo.setVisibility(!TextUtils.isEmpty(shiWen.getVodFileId()) ? View.VISIBLE : View.GONE);
        // Align value 2 left-aligns the text lines; any other value centres them.
        mLayoutOrgTextView.setGravity(shiWen.getAlign() == 2 ? Gravity.LEFT : Gravity.CENTER);

        List<ShiWenNote> noteList = shiWen.getNoteList();
        // Carriage returns are dropped so that splitting on "\n" yields lines without a trailing
        // "\r".
        String orgText = shiWen.getOrgText().replace("\r","");
        // Marks every occurrence of each note word as "|_word|". For example, text "abcde" with
        // note "bc" becomes "a|_bc|de".
        for (ShiWenNote note : noteList) {
            orgText = orgText.replace(note.getCiyu(), "|_" + note.getCiyu() + "|");
        }
        int margin16 = AppUtils.dpToPx(this, 16f);
        int margin10 = AppUtils.dpToPx(this, 10f);
        // Each non-empty line becomes one wrapping FlexboxLayout added to mLayoutOrgTextView.
        // Empty lines, such as those from "\n\n", add nothing.
        String[] contentList = orgText.split("\n");
        for (String content : contentList) {
            if (!TextUtils.isEmpty(content)) {
                FlexboxLayout flexboxLayout = new FlexboxLayout(this);
                ViewGroup.MarginLayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                        FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(margin16, margin10, margin16, 0);
                flexboxLayout.setLayoutParams(layoutParams);
                flexboxLayout.setFlexDirection(FlexDirection.ROW);
                flexboxLayout.setFlexWrap(FlexWrap.WRAP);
                flexboxLayout.setAlignItems(AlignItems.STRETCH);
                flexboxLayout.setJustifyContent(JustifyContent.FLEX_START);
                //需要进行标注的字行列
                String[] contents = content.split("\\|");
                // Splitting on "|" turns "a|_bc|de" into "a", "_bc" and "de". A leading "_" marks
                // a note word, and the other pieces are plain text.
                for (String text : contents) {
                    if (!TextUtils.isEmpty(text)) {
                        if (text.startsWith("_")) {
                            // Every underscore is removed, not just the marker, so the displayed
                            // word and the lookup key below both lack underscores.
                            final String word = text.replace("_","");
                            //标注字的容器，包含一个TextView和一个View
                            RelativeLayout wordLayout = new RelativeLayout(this);
                            wordLayout.setLayoutParams(new ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                            ));
                            TextView textView = new TextView(this);
                            textView.setLayoutParams(new ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                            textView.setText(word);
                            textView.setTextColor(ContextCompat.getColor(this, R.color.text_blue));
                            textView.setTextSize(18f);
                            // A fixed id lets the underline's layout rules refer to this TextView
                            // inside its own RelativeLayout; each word box has its own copy.
                            textView.setId(R.id.textWord);
                            textView.setGravity(Gravity.CENTER);

                            //在字的下面显示一条线段
                            final View line = new View(this);
                            RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT);
                            // The underline is 1 px high, inset 5 px on each side and 2 px below
                            // the word, and it spans exactly the word's width through the two
                            // ALIGN rules.
                            lineParams.setMargins(5, 2, 5, 0);
                            lineParams.height = 1;
                            lineParams.addRule(RelativeLayout.ALIGN_LEFT, textView.getId());
                            lineParams.addRule(RelativeLayout.ALIGN_RIGHT, textView.getId());
                            lineParams.addRule(RelativeLayout.BELOW, textView.getId());
                            line.setLayoutParams(lineParams);
                            line.setBackgroundColor(ContextCompat.getColor(this, R.color.text_body));
                            wordLayout.addView(textView);
                            wordLayout.addView(line);
                            // Looks up the first note whose word equals the tapped word. If none
                            // matches, notes stays empty and an empty popup is shown.
                            wordLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //查找当前字的注解
                                    String notes = "";
                                    for (ShiWenNote note : noteList) {
                                        if (note.getCiyu().equals(word)) {
                                            notes = note.getNotes();
                                            break;
                                        }
                                    }
                                    int[] location = new int[2];
                                    wordLayout.getLocationOnScreen(location);
                                    // The x coordinate and the box width are used to centre the
                                    // arrow and the text. The y value is the screen bottom of the
                                    // word box.
                                    showNotePopup(line, notes, location[0], location[1] + wordLayout.getMeasuredHeight(), wordLayout.getMeasuredWidth());
                                }
                            });
                            flexboxLayout.addView(wordLayout);
                        } else {
                            //加载普通字
                            for (int i = 0; i < text.length(); i++) {
                                String word = "" + text.charAt(i);
                                TextView textView = new TextView(this);
                                textView.setLayoutParams(new ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                ));
                                textView.setText(word);
                                textView.setTextColor(ContextCompat.getColor(this, R.color.text_body));
                                textView.setTextSize(18f);
                                textView.setGravity(Gravity.CENTER);
                                flexboxLayout.addView(textView);
                            }
                        }

                    }
                }
                mLayoutOrgTextView.addView(flexboxLayout);
            }
        }

        //初始化TAB标签
        initTabs();
    }

    void initTabs() {
        List<String> tabTitles = new ArrayList<>();
        // A section gets a tab only if its text still has content after all newlines are removed;
        // a text made only of newlines is skipped.
        if (!TextUtils.isEmpty(shiWen.getTranslation().replaceAll("\n",""))) {
            //查看译文
            tabTitles.add(getString(R.string.shiwen_detail_tab_translation));
            tabTypes.add(1);
        }
        if (!TextUtils.isEmpty(shiWen.getReason().replaceAll("\n",""))) {
            //查看写作背景
            tabTitles.add(getString(R.string.shiwen_detail_tab_reason));
            tabTypes.add(2);
        }

        if (!TextUtils.isEmpty(shiWen.getAuthorMore().replaceAll("\n",""))) {
            //查看作者简介
            tabTitles.add(getString(R.string.shiwen_detail_tab_more));
            tabTypes.add(3);
        }

        if (!TextUtils.isEmpty(shiWen.getAppreciate().replaceAll("\n",""))) {
            //查看赏析
            tabTitles.add(getString(R.string.shiwen_detail_tab_appreciate));
            tabTypes.add(4);
        }

        // Comments count as a section only when the list is non-null and has at least one entry.
        if (shiWen.getCommentList() != null && shiWen.getCommentList().size() > 0) {
            //查看评论
            tabTitles.add(getString(R.string.shiwen_detail_tab_comment));
            tabTypes.add(5);
        }

        // The tab index is passed directly to scrollToPositionWithOffset. Offset 0 pins that item
        // to the top of the list.
        mMagicIndicator.setNavigator(NavigatorUtils.createDefaultNavigator(tabTitles, false, new NavigatorUtils.OnTabClickListener() {
            @Override
            public void onTabClick(View v, int position) {
                mMagicIndicator.onPageSelected(position);

                LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (manager != null) {
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }
        }));


        // The adapter gets the same tabTypes list, so the order of its sections follows the tab
        // order built above.
        adapter = new ShiWenDetailAdapter(this, shiWen, tabTypes);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);

    }


    /**
     * 切换讲解音频
     */
    void toggleAudio() {
        // Without an audio source there is nothing to toggle; fillContent also hides the audio
        // button in this case.
        if (TextUtils.isEmpty(shiWen.getDuYin())) {
            return;
        }
        if (e_2.d().j()) {     //在播放
            e_2.d().m();
        } else {
            if (e_2.d().h(shiWen.getDuYin())) {
                e_2.d().s();
            } else {
                e_2.d().c();
                e_2.d().n(shiWen.getDuYin());
            }
        }
    }

    @OnClick({R.id.imageBtnAudio, R.id.imageBtnVideo})
    void onClicks(View v) {
        switch (v.getId()) {
            case R.id.imageBtnAudio:            //切换讲解音频
                toggleAudio();
                break;
            case R.id.imageBtnVideo:            //跳转到讲解视频
                if (e_2.d().j()) {
                    e_2.d().m();
                }

                // The title, file id and URL are handed to ShiWenVideoActivity as strings; an
                // empty file id means the button was hidden.
                Bundle bundle = new Bundle();
                bundle.putString("title", shiWen.getTitle());
                bundle.putString("fileId", shiWen.getVodFileId());
                bundle.putString("url", shiWen.getVodVideoUrl());
                AppUtils.startActivityWithBundle(this, ShiWenVideoActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Builds all three listeners at once. feedAdListener receives the load result,
     * expressRenderListener handles the SDK-rendered path, and adInteractionListener handles the
     * self-rendered path.
     */
    private void initAdListeners() {
        //拉取广告的监听
        feedAdListener = new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.debug("穿山甲draw load fail, errCode: " + code + ", errMsg: " + message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> feedAdList) {
                // Only the first ad is used, which matches the ad count of 1 requested in
                // loadFeedAd.
                if (feedAdList != null && feedAdList.size() > 0) {

                    LogUtils.debug("穿山甲draw draw load success");
                    //拿到广告对象
                    feedAd = feedAdList.get(0);
                    renderAd();
                } else {
                    LogUtils.debug("穿山甲draw load success, but list is null");
                }
            }
        };

        expressRenderListener = new MediationExpressRenderListener() {
            @Override
            public void onAdClick() {
                LogUtils.debug("穿山甲draw express click");
            }

            @Override
            public void onAdShow() {
                LogUtils.debug("穿山甲draw express show");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                LogUtils.debug("穿山甲draw express render fail, errCode: " + code + ", errMsg: " + msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height, boolean mute) {
                LogUtils.debug("穿山甲draw express render success");
                // The rendered view is read from feedAd rather than from the callback's view
                // argument. It replaces anything already in the container, so at most one ad is
                // shown.
                if (feedAd != null) {
                    //获取view
                    View adView = feedAd.getAdView();
                    // Android throws if a View that still has a parent is added again, so the view
                    // goes through detachFromParent first.
                    ScreenUtils.detachFromParent(adView);
                    mLayoutAdView.removeAllViews();
                    mLayoutAdView.addView(adView);
                }
            }
        };

        adInteractionListener = new TTNativeAd.AdInteractionListener() {

            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                LogUtils.debug("穿山甲draw click");
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                LogUtils.debug("穿山甲draw creative click");
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                LogUtils.debug("穿山甲draw show");
            }

        };
    }

    /**
     * 加载穿山甲feed广告
     */
    private void loadFeedAd() {
        String adUnitId = "YOUR_AD_CODE_ID";
        // The accepted width is the screen width minus 32 dp, and the height is 0. The mediation
        // extras make video ads autoplay muted and skip the download confirmation dialog.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adUnitId) //广告id
                .setImageAcceptedSize(ScreenUtils.getScreenWidth(this) - AppUtils.dpToPx(this, 32f), 0)//表示需要的广告尺寸，用来做广告适配的重要维度
                .setAdCount(1)  //加载广告数量
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject("key_gdt_video_option", new VideoOption.Builder()
                                .setAutoPlayMuted(true).setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS).build())
                        //点击apk文件类广告下载前的确认弹窗
                        .setExtraObject("key_gdt_down_app_config_policy", DownAPPConfirmPolicy.NOConfirm)
                        .build())        //聚合类广告扩展参数
                .build();

        //创建广告
        TTAdNative manager = TTAdSdk.getAdManager().createAdNative(this);
        // Must run before loadFeedAd because the load call receives feedAdListener, and the render
        // paths later read the other two listeners.
        initAdListeners();
        manager.loadFeedAd(adSlot, feedAdListener);
    }

    /**
     * 加载渲染的广告
     */
    private void renderAd() {
        // Reached only if called before an ad has loaded; the result callback is the sole caller
        // here and sets feedAd first.
        if (feedAd == null) {
            LogUtils.debug("穿山甲请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }

        MediationNativeManager manager = feedAd.getMediationManager();
        if (manager != null) {
            // Express ads are drawn by the SDK and shown in onRenderSuccess. Otherwise
            // AdViewHelper builds the view here, and a null view shows nothing.
            if (manager.isExpress()) {
                feedAd.setExpressRenderListener(expressRenderListener);
                //调用render方法开始渲染广告
                feedAd.render();

            } else {
                //自渲染
                View view = AdViewHelper.createAdView(feedAd, this, adInteractionListener);
                if (view != null) {
                    ScreenUtils.detachFromParent(view);
                    mLayoutAdView.removeAllViews();
                    mLayoutAdView.addView(view);
                }
            }
        }
    }


    private void showNotePopup(View view, String notes, int x, int y, int width) {

        // One PopupWindow is reused for every note: an open one is closed, and it is created only
        // on first use.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (popupWindow == null) {
            popupView = LayoutInflater.from(this).inflate(R.layout.component_shiwen_note, null);
            popupText = popupView.findViewById(R.id.textNotes);
            popupArrow = popupView.findViewById(R.id.imageArrow);
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Outside touches close the popup, as does a tap on the popup itself. The transparent
            // background is needed for outside-touch dismissal to take effect on older Android
            // versions.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setAnimationStyle(R.style.NotePopupAnimation);

            popupView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
        }
        popupText.setText(notes);

        // Measuring with unspecified specs fills the measured widths of the arrow and text before
        // the popup is shown, and the margins below depend on them.
        popupView.measure(0, 0);

        LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Centres the arrow under the word. For example, x 200, word width 40 and arrow width 20
        // give a margin of 210, so the arrow spans 210 to 230 around the centre at 220.
        arrowParams.setMargins(x - popupArrow.getMeasuredWidth() / 2 + width / 2, 0, 0, 0);
        popupArrow.setLayoutParams(arrowParams);

        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // The text is centred the same way, but the left margin never drops below 30 px and the
        // right margin is a fixed 30 px, keeping the note clear of both edges.
        contentParams.setMargins(
                Math.max(x - popupText.getMeasuredWidth() / 2 + width / 2, 30)
                , 0
                , 30
                , 0);
        popupText.setLayoutParams(contentParams);
        // The popup is anchored 2 px below the underline view.
        popupWindow.showAsDropDown(view, 0, 2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        e_2.d().u();
        e_2.d().p(getLocalClassName());
        // The loaded ad is destroyed and any open note popup is closed, so neither outlives the
        // activity.
        if (feedAd != null) {
            feedAd.destroy();
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
