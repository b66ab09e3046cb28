/*
 * Shows one picture book's details from the "book" intent extra, refreshes them from the remote
 * requester, and plays a full-screen video ad once one is cached. initEvents drives the flow: it
 * checks the extra, sets up the title bar, starts the detail request and then starts the ad load.
 * showBook swaps in the fetched book before binding it to the views, and showBook and onMessage
 * both dismiss the loading indicator. Tapping the cover or the read button opens DianActivity with
 * whichever book is current. onDestroy releases the stored ad's mediation resources.
 */
package com.lanretec.du.activity.study;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.lanretec.bean.Book;
import com.lanretec.du.R;
import com.lanretec.du.base.BaseActivity;
import com.lanretec.du.common.MyTextBtnView;
import com.lanretec.du.common.AppUtils;
import com.lanretec.utils.ImageLoader;
import com.lanretec.utils.LogUtils;
import com.lanretec.utils.Toaster;

import app.book.remote.BookRequester;
import app.listener.BookListener;
import app.mvp.view.BookDetailView;

import java.io.Serializable;

public class PictureBookActivity extends BaseActivity implements BookDetailView {
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.image_book_cover)
    ImageView mImageBookCover;
    @BindView(R.id.text_book_title)
    TextView mTextBookTitle;
    @BindView(R.id.text_use_count)
    TextView mTextUseCount;
    @BindView(R.id.text_category_title)
    TextView mTextCategoryTitle;
    @BindView(R.id.text_age_title)
    TextView mTextAgeTitle;
    @BindView(R.id.text_book_introduction)
    TextView mTextBookIntroduction;
    @BindView(R.id.text_btn_go_read)
    MyTextBtnView mTextBtnGoRead;

    /**
     * Starts as the book from the intent and is replaced by the fetched one in showBook; bindBook
     * and openReader both read it, so it is non-null once initEvents passes its check.
     */
    Book book;

    BookListener bookPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_picture_book;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupUi() {

    }

    @Override
    public void initEvents() {
        // A missing bundle, or anything other than a Book under "book", leaves book null and
        // closes the screen below before any request or ad load starts.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Serializable serializable = bundle.getSerializable("book");
            if (serializable instanceof Book) {
                book = (Book) serializable;
            }
        }
        if (book == null) {
            Toaster.show(this, getString(R.string.parameter_error));
            // The return is needed because finish only schedules the close; without it the detail
            // request below would run with a null book.
            finish();
            return;
        }

        initStatusBar();
        setTitleText(getString(R.string.picture_book));

        bookPresenter = new BookRequester(this, this);
        loadBookDetail();

        loadFullScreenAd();
    }

    private void loadBookDetail() {
        // The loading indicator shown here is dismissed only in showBook and onMessage.
        showLoading();
        bookPresenter.loadBook(tag, book.getId(), book.getBookType(), false);
    }

    /**
     * Needs every bound view and a non-null book; it runs only from showBook, so the views stay
     * unfilled until the detail request returns a book.
     */
    private void bindBook() {
        ImageLoader.load(this, book.getFrontCover(), mImageBookCover, R.drawable.cover_default);
        mTextBookTitle.setText(book.getName());
        mTextBookIntroduction.setText(book.getIntroduction());

        // A count of zero or less hides the line. For example, useCount 0 gives GONE, while a
        // positive count goes through AppUtils.formatPlayCount and then into use_count_format.
        if (book.getUseCount() > 0) {
            mTextUseCount.setVisibility(View.VISIBLE);
            mTextUseCount.setText(String.format(getString(R.string.use_count_format), AppUtils.formatPlayCount(book.getUseCount())));
        } else {
            mTextUseCount.setVisibility(View.GONE);
        }

        // A null or empty category title falls back to a language label: languageId 1 picks
        // tab_zh_picture_book, and any other id, such as 2, picks tab_en_picture_book.
        if (TextUtils.isEmpty(book.getCategoryTitle())) {
            mTextCategoryTitle.setText(getString(book.getLanguageId() == 1
                    ? R.string.tab_zh_picture_book : R.string.tab_en_picture_book));
        } else {
            mTextCategoryTitle.setText(book.getCategoryTitle());
        }
        mTextAgeTitle.setText(book.getAgeName());
    }

    /**
     * Holds the most recent ad from either load callback; showFullScreenAd and onDestroy read it,
     * and it stays null if loading fails.
     */
    TTFullScreenVideoAd fullScreenVideoAd;
    private void loadFullScreenAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_FULL_SCREEN_AD_CODE_ID") //广告位id
                .setOrientation(1) // vertical
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(true) //是否静音
                        .setVolume(0.7f)
                        .setBidNotify(true)
                        .build())
                .build();
        // The load is asynchronous, so callbacks can arrive after the user has left. A load error
        // is only logged, and the screen works the same without an ad.
        TTAdSdk.getAdManager().createAdNative(this).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.log("穿山甲InterstitialFull onError code = " + code + " msg = " + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                LogUtils.log("穿山甲InterstitialFull onFullScreenVideoLoaded");
                // Stored but not shown; showing waits for the cached overload that carries the ad.
                fullScreenVideoAd = ad;
            }

            @Override
            public void onFullScreenVideoCached() {
                LogUtils.log("穿山甲InterstitialFull onFullScreenVideoCached");
            }

            // Only this overload shows the ad; the no-argument one just logs. An ad cached after
            // the user has left is not shown, and is released here once onDestroy has run.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                LogUtils.log("穿山甲InterstitialFull onFullScreenVideoCached");
                fullScreenVideoAd = ad;
                // If the activity is finishing but onDestroy has not yet run, the ad is already in
                // the field, so onDestroy releases it instead.
                if (isFinishing()) {
                    if (isDestroyed() && ad.getMediationManager() != null)
                        ad.getMediationManager().destroy();
                    return;
                }
                showFullScreenAd();
            }
        });
    }

    /**
     * Both views lead to the same reader. The switch needs no default because only these two ids
     * are bound to this method.
     */
    @OnClick({R.id.image_book_cover, R.id.text_btn_go_read})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.image_book_cover:
            case R.id.text_btn_go_read:
                openReader();
                break;
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases whichever ad was stored last; if no ad ever loaded, the field is null and
        // nothing is released.
        if (fullScreenVideoAd != null && fullScreenVideoAd.getMediationManager() != null) {
            fullScreenVideoAd.getMediationManager().destroy();
        }
    }

    private void openReader() {
        if (book == null) return;

        Bundle bundle = new Bundle();
        // Passes the current book under the same "book" key this screen reads. After showBook,
        // that is the fetched book, not the one from the intent.
        bundle.putSerializable("book", book);
        navigateWithBundle(this, DianActivity.class, bundle);
    }

    @Override
    public void onMessage(String message) {
        dismissLoading();
        Toaster.show(this, message);
    }

    @Override
    public void showBook(Book book) {
        dismissLoading();
        // A null result only dismisses the loading indicator and leaves the previous book and
        // views untouched.
        if (book == null) return;
        this.book = book;
        bindBook();
    }

    /**
     * Runs only from the cached callback right after fullScreenVideoAd is set, so the field is
     * non-null here. The interaction listener only logs and is attached before the show call so
     * that it receives the first event.
     */
    private void showFullScreenAd() {
        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            @Override
            public void onAdShow() {
                LogUtils.log("穿山甲InterstitialFull onAdShow");
            }

            @Override
            public void onAdVideoBarClick() {
                LogUtils.log("穿山甲InterstitialFull onAdVideoBarClick");
            }

            @Override
            public void onAdClose() {
                LogUtils.log("穿山甲InterstitialFull onAdClose");
            }

            @Override
            public void onVideoComplete() {
                LogUtils.log("穿山甲InterstitialFull onVideoComplete");
            }

            @Override
            public void onSkippedVideo() {
                LogUtils.log("穿山甲InterstitialFull onSkippedVideo");
            }
        });
        fullScreenVideoAd.showFullScreenVideoAd(PictureBookActivity.this);
    }
}
