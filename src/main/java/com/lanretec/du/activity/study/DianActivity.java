/*
 * Shows a book as a pager of pages, each a DianFragment holding a picture, an audio URL and a list
 * of PageDian entries with start and end times, and plays those entries by sending media
 * broadcasts and reacting to progress broadcasts. Loading runs initData → BookRequester → showBook
 * → loadBook, which builds the pager and then asks PicDianRemoteSource for pages, arriving in
 * showPicDians → buildPageFragments → updatePage → showPage. Playback has a plain tap mode, a
 * continuous mode and a range repeat mode, which share currentPage, currentPageDian, the start and
 * end marks, progressReached and resumeIndex. PlaybackReceiver picks the next entry or page when a
 * clip ends, and resetRepeat returns every mode to the plain state.
 */
package com.lanretec.du.activity.study;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanretec.bean.Book;
import com.lanretec.bean.PageDian;
import com.lanretec.bean.PicDian;
import com.lanretec.du.R;
import com.lanretec.du.adapter.DianPicAdapter;
import com.lanretec.du.base.BaseActivity;
import com.lanretec.du.base.MyApplication;
import com.lanretec.du.common.AppUtils;
import com.lanretec.du.common.CustomViewPager;
import com.lanretec.du.common.StrokeTextView;
import com.lanretec.du.common.ViewPagerScroller;
import com.lanretec.du.fragment.study.DianFragment;
import com.lanretec.du.fragment.study.PictureBookOverHorizontalFragment;
import com.lanretec.du.fragment.study.PictureBookOverVerticalFragment;
import com.lanretec.utils.DepthPageTransformer;
import com.lanretec.utils.DiskCache;
import com.lanretec.utils.WindowAlphaUtils;
import com.lanretec.utils.PreferenceStore;
import com.lanretec.utils.Toaster;

import app.listener.BookListener;
import app.listener.PicDianListener;
import app.book.remote.BookRequester;
import app.book.remote.PicDianRemoteSource;

import app.mvp.view.BookDetailView;
import app.mvp.view.BookLoadView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements both view interfaces so the two requesters created in initData can call back into
 * showBook, showPicDians and onMessage.
 */
public class DianActivity extends BaseActivity implements BookLoadView, BookDetailView {
    @BindView(R.id.stroken_text_View)
    StrokeTextView mStrokenTextView;
    @BindView(R.id.layout_page_number)
    View mLayoutPageNumber;
    @BindView(R.id.text_page_number)
    TextView mTextPageNumber;
    @BindView(R.id.image_btn_repeat_play)
    ImageView mImageBtnRepeatPlay;
    @BindView(R.id.image_btn_setting)
    View mImageBtnSetting;
    @BindView(R.id.layout_repeat_action_play)
    View mLayoutRepeatActionPlay;
    @BindView(R.id.layout_repeat_action_close)
    View mLayoutRepeatActionClose;
    @BindView(R.id.layout_btn_action)
    View mLayoutBtnAction;
    @BindView(R.id.layout_btn_book_menu)
    View mLayoutBtnBookMenu;
    @BindView(R.id.layout_btn_continue)
    View mLayoutBtnContinue;
    @BindView(R.id.layout_btn_repeat)
    View mLayoutBtnRepeat;
    @BindView(R.id.layout_repeat_hint)
    View mLayoutRepeatHint;
    @BindView(R.id.text_repeat_hint)
    TextView mTextRepeatHint;
    /**
     * Public and set to null in onDestroy, which is why the delayed page-advance runnable in
     * showPage checks it before use.
     */
    @BindView(R.id.custom_view_pager)
    public CustomViewPager mCustomViewPager;
    @BindView(R.id.scroll_translation)
    ScrollView mScrollTranslation;
    @BindView(R.id.recycler_book_menu)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_main_body)
    View mLayoutMainBody;
    @BindView(R.id.layout_bottom_action_view)
    View mLayoutBottomActionView;
    @BindView(R.id.layout_go_back)
    View mLayoutGoBack;
    @BindView(R.id.layout_main_view)
    DrawerLayout mLayoutMainView;


    /**
     * The DianFragment of the selected page, set only in showPage; the modes read its pageDians,
     * mLayoutBorder, currentHighlight and mLayoutMainView through it.
     */
    private DianFragment currentFragment;
    /**
     * The same list is handed to DianPicAdapter in initViewPager, so entries appended later by
     * buildPageFragments reach the pager after notifyDataSetChanged. For book type 7 its last
     * entry is a closing fragment rather than a DianFragment, which is why onPageSelected never
     * calls updatePage for that page.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private DianPicAdapter pagerAdapter;
    public Book book;
    /**
     * Index of the selected page, kept in step by onPageSelected; the delayed runnable in showPage
     * increments it itself before moving the pager.
     */
    private int currentPage = 0;
    /**
     * The entry most recently started by playPage. It is cleared on every page change and by a
     * range reset, so a later play falls back to the page's first entry.
     */
    private PageDian currentPageDian;
    /**
     * Copy of the current fragment's entries, refilled by showPage; the receiver finds the next
     * entry by indexOf in this list. It is set to null in onDestroy.
     */
    private List<PageDian> pageDianList = new ArrayList<>();
    /**
     * Audio URL last sent for preparation. Starts empty, so the first page with entries always
     * counts as a new URL.
     */
    private String currentUrl = "";
    /**
     * Bounds of the current clip in milliseconds, set by playPage. The receiver compares progress
     * against endMillis, and showTranslation uses endMillis minus startMillis as the scroll
     * duration.
     */
    public int startMillis = 0, endMillis = 0;
    PopupWindow popupWindow;
    RadioButton radioSpeedHalf, radioSpeedThreeQuarter, radioSpeedNormal, radioSpeedOneAndHalf, radioIntervalNone, radioIntervalOneSecond, radioIntervalTwoSeconds;

    TextView translationToggle, borderToggle;
    private PlaybackReceiver playbackReceiver;
    /**
     * Page on which playback was paused, or -1 when not paused. Only the first pause records it,
     * so after a pause on page 2 and a swipe to page 4 it still holds 2.
     */
    public int resumeIndex = -1;
    /**
     * The two display switches start from stored preferences and are written back whenever they
     * are toggled. The two mode flags start off unless the book asks for continuous start, and
     * resetRepeat clears them.
     */
    public boolean showTranslation = (Boolean) PreferenceStore.get(MyApplication.getInstance(), "showTranslation", true),
            showBorder = (Boolean) PreferenceStore.get(MyApplication.getInstance(), "showBorder", true),
            continuousMode = false, rangeRepeatMode = false;
    /**
     * Range marks set by markRepeatPoint, ordered so the start comes first by page and then by id.
     */
    private PageDian startDian, endDian;
    private int startIndex, endIndex;
    /**
     * Stays -1 until pages are built. It counts the closing page of type 7 books, so showPage
     * subtracts one for the displayed total.
     */
    private int pageCount = -1;
    /**
     * Whether the book-menu, continue and repeat buttons are expanded; toggleActionButton and
     * toggleControls flip it.
     */
    private boolean actionMenuOpen = false;
    /**
     * Mirrors the play/pause button: true while the pause icon is shown.
     */
    public boolean playing = true;
    /**
     * View in the current page layout whose id equals the start mark's id; it carries the start
     * background until the end mark is chosen or the range is reset.
     */
    private FrameLayout startHotspot;
    private CallStateListener phoneListener;
    private TelephonyManager telephonyManager;
    private boolean urlChanged = false;
    /**
     * Page to open on after building, read from the disk cache under the book id; values outside 1
     * to the last index leave the pager on page 0.
     */
    private int lastReadPosition = 0;
    private DiskCache cacheHelper;
    private PicDianListener picDianPresenter;
    private BookListener bookPresenter;

    /**
     * Posts the next-entry plays when a page interval greater than zero is chosen.
     */
    private Handler handler = new Handler();
    private boolean progressReached = false;
    /**
     * Lets the low-volume warning appear only once per reader, on the first dismissal of the
     * loading dialog.
     */
    private boolean volumeCheckPending = true;
    /**
     * Scroll animation of the translation; kept so a new translation can cancel the one still
     * running.
     */
    private ObjectAnimator scrollAnimator;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dian;
    }

    @Override
    public void initData() {
        MyApplication.MEDIA_PLAYER_SCHEDULE = 100;
        // Keeps the screen on while the reader is open.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Bundle data = getIntent().getExtras();
        // With no extras nothing is loaded and no receiver is registered; the screen stays as laid
        // out.
        if (data == null) return;
        book = (Book) data.getSerializable("book");
        if (book == null) {
            Toaster.show(DianActivity.this, getString(R.string.common_parameter_null_error));
            finish();
            return;
        }
        // A missing value gives 0, and a stored value that is not a number, or any cache failure,
        // also falls back to page 0.
        try {
            cacheHelper = DiskCache.getDefault(DianActivity.this);
            String saved = cacheHelper.getAsString(book.getId() + "_last_read_book_position");
            lastReadPosition = TextUtils.isEmpty(saved) ? 0 : Integer.parseInt(saved);
        } catch (Exception e) {
            lastReadPosition = 0;
        }
        mLayoutMainView.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Orientation is forced only for horizontal books; others keep the default.
        if (book.getIsHorizontalScreen() > 0) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        picDianPresenter = new PicDianRemoteSource(this, this);
        bookPresenter = new BookRequester(this, this);
        // Offline, the body and pager are hidden and loading stops here, so no page request or
        // receiver exists for this reader.
        if (!AppUtils.isNetworkAvailable(this)) {
            mLayoutMainBody.setVisibility(View.GONE);
            mCustomViewPager.setVisibility(View.GONE);
            return;
        } else {
            mLayoutMainBody.setVisibility(View.VISIBLE);
            mCustomViewPager.setVisibility(View.VISIBLE);
        }
        // The loaded book returns through showBook, and errors through onMessage.
        bookPresenter.loadBook(tag, book.getId(), book.getBookType(), true);

        // Listens for the three player events handled in PlaybackReceiver; the activity also sends
        // one of them, dian_media_player_state_complete, itself from showPage.
        playbackReceiver = new PlaybackReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("dian_media_player_state_complete");
        intentFilter.addAction("progress_update");
        intentFilter.addAction("progress_complete");
        registerReceiver(playbackReceiver, intentFilter);
    }

    @Override
    public void setupUi() {

    }

    @Override
    public void initEvents() {
        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        phoneListener = new CallStateListener();
        telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        mCustomViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Clearing the entry makes a later resume or play start from the new page's first
                // entry instead of reusing the old page's clip.
                currentPage = i;
                currentPageDian = null;
                // When the moving border of the old page is showing, it is hidden and the
                // highlight is put back to the red frame or to transparent, following showBorder.
                if (currentFragment != null && currentFragment.mLayoutBorder != null && currentFragment.mLayoutBorder.getVisibility() == View.VISIBLE) {
                    currentFragment.mLayoutBorder.setVisibility(View.INVISIBLE);
                    if (showBorder) {
                        if (currentFragment.currentHighlight != null)
                            currentFragment.currentHighlight.setBackgroundResource(R.drawable.shape_rect_red_retcangle);
                    } else {
                        if (currentFragment.currentHighlight != null)
                            currentFragment.currentHighlight.setBackgroundResource(R.color.bg_transparent);
                    }
                    hideTranslation();
                }
                // book type 7 ends with an extra closing page
                if (book.getBookType() == 7 && i == (fragments.size() - 1)) {
                    // The closing page has no entries: page number and controls are hidden, and
                    // autoReset true keeps resetRepeat from showing the top controls again.
                    mLayoutPageNumber.setVisibility(View.GONE);
                    resetRepeat(true);
                    setControlsGone(true);
                } else {
                    // Returning from the closing page to the last real page brings the controls
                    // back. For example with six fragments (five pages plus the closing one), i =
                    // 4 gives 6 - 1 - 4 = 1.
                    if (book.getBookType() == 7 && (fragments.size() - 1 - i == 1)) {
                        setControlsGone(false);
                    }
                    updatePage(i);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Returning true consumes every touch, so the reader cannot scroll the translation; only
        // the animator in showTranslation moves it.
        mScrollTranslation.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    public void onMessage(String error) {
        if (!TextUtils.isEmpty(error)) Toaster.show(this, error);
    }

    @Override
    public void showBook(Book book) {
        this.book = book;
        loadBook();
    }

    private void checkContinuousStart() {
        // A book flagged for continuous start enters continuous mode before any page exists;
        // showPage then picks it up when the first page is shown.
        if (book.getIsFiirstContinuous() > 0) {
            continuousMode = true;
            Toaster.show(this, getString(R.string.act_dian_enter_continue_hint));
        }
        // The pager and adapter are built here, before pages are requested, so buildPageFragments
        // can notify the adapter when the pages arrive.
        initViewPager();
    }

    @Override
    public void showPicDians(List<PicDian> pics, boolean isEmpty) {
        if (pics == null) {
            if (isEmpty) {
                requestPageData();
            } else Toaster.show(DianActivity.this, getString(R.string.act_dian_get_pic_error));
            return;
        }
        buildPageFragments(pics);
    }

    private void toggleBorder(TextView textView) {
        // Flips the border preference and applies it to the current page and up to two pages on
        // each side, matching the offscreen limit of 2 set in initViewPager, which keeps those
        // pages alive.
        if (currentFragment == null) return;
        if (showBorder) {
            showBorder = false;
            PreferenceStore.put(MyApplication.getInstance(), "showBorder", false);
            textView.setSelected(false);
        } else {
            showBorder = true;
            PreferenceStore.put(MyApplication.getInstance(), "showBorder", true);
            textView.setSelected(true);
        }
        int page = currentPage;
        if ((page - 2) >= 0) {
            DianFragment fragment = (DianFragment) fragments.get(page - 2);
            if (fragment != null) fragment.setHighlighted(showBorder);
        }
        page = currentPage;
        if ((page - 1) >= 0) {
            DianFragment fragment = (DianFragment) fragments.get(page - 1);
            if (fragment != null) fragment.setHighlighted(showBorder);
        }
        // Pages ahead are cast inside a try, because for type 7 books the page after the last real
        // one is the closing fragment, not a DianFragment.
        if ((currentPage + 2) <= (fragments.size() - 1)) {
            try {
                DianFragment fragment = (DianFragment) fragments.get(currentPage + 2);
                if (fragment != null) fragment.setHighlighted(showBorder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if ((currentPage + 1) <= (fragments.size() - 1)) {
            try {
                DianFragment fragment = (DianFragment) fragments.get(currentPage + 1);
                if (fragment != null) fragment.setHighlighted(showBorder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        currentFragment.setHighlighted(showBorder);
    }

    private void requestPageData() {
        // Type 7 books use their own page-list URL; other types pass an empty API string and leave
        // the choice to the remote source.
        String api = "";
        if (book.getBookType() == 7) api = getString(R.string.get_picture_book_pic_list_url);
        picDianPresenter.loadPicDians(tag, api, book.getId(), book.getBookType());
    }

    private void buildPageFragments(List<PicDian> pics) {
        // Each page becomes a DianFragment with its picture, audio URL, entry list and the book's
        // filling flag. Type 7 books with at least one page get a closing fragment in the book's
        // orientation.
        if (pics == null) return;
        for (PicDian pic : pics) {
            DianFragment fragment = new DianFragment(pic.getPagePic(), pic.getPageUrl(), (ArrayList<PageDian>) pic.getList(), book.getIsFilling());
            fragments.add(fragment);
        }
        if (fragments.size() > 0 && book.getBookType() == 7) {
            if (book.getIsHorizontalScreen() > 0) {
                PictureBookOverHorizontalFragment pictureBookOverHorizontalFragment = new PictureBookOverHorizontalFragment();
                fragments.add(pictureBookOverHorizontalFragment);
            } else {
                PictureBookOverVerticalFragment pictureBookOverVerticalFragment = new PictureBookOverVerticalFragment();
                fragments.add(pictureBookOverVerticalFragment);
            }
        }
        // pageCount and the adapter are updated before page 0 is shown, so the page-number text
        // has the final total.
        pageCount = fragments.size();
        if (pagerAdapter != null) pagerAdapter.notifyDataSetChanged();
        updatePage(0);
        // Page 0 is shown first; a saved position then moves the pager, and onPageSelected shows
        // that page. For example a saved 3 with five fragments opens page 3, while a saved 7 stays
        // on page 0.
        if (lastReadPosition > 0 && lastReadPosition <= (fragments.size() - 1))
            mCustomViewPager.setCurrentItem(lastReadPosition);
    }

    public void updatePage(int position) {
        // Nothing is shown while offline; the page appears on the next selection with the network
        // back.
        if (!AppUtils.isNetworkAvailable(this)) return;
        else showPage(position);
    }

    public void markRepeatPoint(PageDian dian) {
        // The first call records the start mark and its page and marks its view. The second
        // records the end, locks paging, orders the pair and starts playing from the start.
        if (startDian == null) {
            startDian = dian;
            startIndex = currentPage;
            startHotspot = currentFragment.mLayoutMainView.findViewById(dian.getId());
            if (startHotspot != null)
                startHotspot.setBackgroundResource(R.drawable.bg_repeat_start);
            mTextRepeatHint.setText(getString(R.string.act_dian_action_repeat_select_first_dian_text));
        } else if (endDian == null) {
            mCustomViewPager.setCanScroll(false);
            Toaster.show(DianActivity.this, getString(R.string.act_dian_enter_repeat_hint));
            endDian = dian;
            endIndex = currentPage;
            if (startHotspot != null) {
                if (showBorder) {
                    startHotspot.setBackgroundResource(R.drawable.shape_rect_red_retcangle);
                } else {
                    startHotspot.setBackgroundResource(R.color.bg_transparent);
                }
            }
            mLayoutRepeatHint.setVisibility(View.GONE);
            mLayoutRepeatActionPlay.setVisibility(View.VISIBLE);
            mLayoutRepeatActionClose.setVisibility(View.VISIBLE);
            // Marks are ordered by page first, and by id only within one page. For example a start
            // of id 7 and an end of id 4, both on page 2, are swapped so id 4 starts.
            boolean reversed = (endIndex < startIndex) || (endIndex == startIndex) && (endDian.getId() < startDian.getId());
            if (reversed) {
                PageDian formerStart = startDian;
                startDian = endDian;
                endDian = formerStart;
                int index = startIndex;
                startIndex = endIndex;
                endIndex = index;
            }
            // A start on another page is reached by moving the pager; showPage then sends prepare
            // or complete, and the receiver plays the start mark once the player reports
            // completion on the start page.
            if (startIndex != currentPage) mCustomViewPager.setCurrentItem(startIndex);
            else playPage(startDian);
            playing = true;
            mImageBtnRepeatPlay.setBackgroundResource(R.drawable.ic_pause);
            // Keeps the drawer shut while a range plays; resetRepeat unlocks it again.
            mLayoutMainView.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    public void playPage(PageDian dian) {
        // Converts the entry's second strings to whole milliseconds: "3.25" gives 3250 and "7"
        // gives 7000. A time that is not a number throws NumberFormatException.
        if (dian == null || currentFragment == null || isFinishing()) return;
        startMillis = Integer.parseInt(new DecimalFormat("0").format(
                Double.parseDouble(dian.getsTime()) * 1000));
        endMillis = Integer.parseInt(new DecimalFormat("0").format(
                Double.parseDouble(dian.geteTime()) * 1000));
        // In range mode, an entry whose id lies outside the start and end ids ends the range
        // first. Only ids are compared, not pages.
        if (rangeRepeatMode && startDian != null && endDian != null && (dian.getId() < startDian.getId() || dian.getId() > endDian.getId()))
            resetRepeat(false);
        currentPageDian = dian;
        // A new clip has not reached its end yet, so the receiver may handle its end again.
        progressReached = false;
        // Starts the player at the clip's start, moves the border to the entry, and shows its
        // translation or clears the text.
        Intent intent = new Intent("dian_media_player_state_play");
        intent.putExtra("position", startMillis);
        sendBroadcast(intent);
        mImageBtnRepeatPlay.setBackgroundResource(R.drawable.ic_pause);
        currentFragment.animateBorderTo(dian);
        if (showTranslation && !TextUtils.isEmpty(currentPageDian.getTranslation()))
            showTranslation(currentPageDian.getTranslation());
        else mStrokenTextView.setText("");
    }

    private void showPage(int position) {
        // Sets the page number, makes this page current, copies its entries, and starts the audio
        // for the page. For type 7 the closing page is not counted, so position 0 of six fragments
        // reads "1/5".
        hideTranslation();
        if (fragments == null) return;
        mTextPageNumber.setText(book.getBookType() == 7 ? (position + 1) + "/" + (pageCount - 1) : (position + 1) + "/" + pageCount);
        currentFragment = (DianFragment) fragments.get(position);
        pageDianList.clear();
        if (currentFragment.pageDians != null && currentFragment.pageDians.size() > 0) {
            pageDianList.addAll(currentFragment.pageDians);
            // Either mode carries over to the new page; with pageShown true nothing starts here,
            // and the player's completion event starts it.
            if (continuousMode || rangeRepeatMode) handleRepeatState(rangeRepeatMode, true);
            // The check is containment, not equality, so a page whose URL is part of the current
            // one reuses the loaded audio.
            if (!currentUrl.contains(currentFragment.audioUrl)) {
                currentUrl = currentFragment.audioUrl;
                urlChanged = true;
            } else urlChanged = false;
            // A new URL is prepared after 500 ms behind a loading dialog. The same URL instead
            // sends pause and complete, and the complete also reaches this activity's receiver,
            // which starts the first entry in either mode.
            if (urlChanged) MyApplication.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (book != null) {
                        showLoadingDialog();
                        Intent intent = new Intent("dian_media_player_state_prepare");
                        intent.putExtra("url", currentUrl);
                        intent.putExtra("title", book.getName());
                        sendBroadcast(intent);
                    }
                }
            }, 500L);
            else {
                sendBroadcast(new Intent("dian_media_player_state_pause"));
                sendBroadcast(new Intent("dian_media_player_state_complete"));
            }
        } else {
            // A page without entries: after 100 ms the loading dialog is closed if no audio URL
            // was ever set.
            MyApplication.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.isEmpty(currentUrl)) {
                        dismissLoadingAndWarnVolume();
                    }
                }
            }, 100L);
            // In either mode a page with nothing to play is skipped after two seconds.
            if (continuousMode || (rangeRepeatMode && startDian != null && endDian != null)) {
                sendBroadcast(new Intent("dian_media_player_state_pause"));
                final int requestedPage = currentPage;
                MyApplication.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // If the user has already moved to another page, the skip is dropped.
                        if (requestedPage != currentPage) return;
                        currentPage++;
                        if (mCustomViewPager != null) mCustomViewPager.setCurrentItem(currentPage);
                    }
                }, 2000L);
            }
        }
    }

    private void showTranslation(String translation) {
        if (isFinishing()) return;
        // A running scroll from the previous clip is stopped and the view returns to the top
        // before the new text is set.
        if (scrollAnimator != null && scrollAnimator.isRunning()) scrollAnimator.cancel();
        mScrollTranslation.clearAnimation();
        mStrokenTextView.setText(translation);
        mStrokenTextView.setVisibility(View.VISIBLE);
        mScrollTranslation.setVisibility(View.VISIBLE);
        mScrollTranslation.scrollTo(0, 0);
        // Posted so the text has been measured before the scroll distance is taken. The
        // translation scrolls through its overflow over the clip's length. For example, a 200 px
        // view holding 500 px of text during a 3000–7000 ms clip scrolls 300 px over 4000 ms. A
        // point without an end time (0) gives no length, and the text scrolls at once.
        mStrokenTextView.post(new Runnable() {
            @Override
            public void run() {
                int max = mScrollTranslation.getMeasuredHeight(), diff = mStrokenTextView.getMeasuredHeight() - max;
                scrollAnimator = ObjectAnimator.ofInt(mScrollTranslation, "scrollY", diff);
                scrollAnimator.setDuration(Math.max(0, endMillis - startMillis));
                scrollAnimator.start();
            }
        });
    }

    private void initViewPager() {
        // Keeps two pages on each side alive, which toggleBorder relies on, and slows page slides
        // to 1000 ms; if the scroller cannot be attached, the default speed stays.
        mCustomViewPager.setOffscreenPageLimit(2);
        mCustomViewPager.setPageTransformer(true, new DepthPageTransformer());
        try {
            ViewPagerScroller scroller = new ViewPagerScroller(this);
            scroller.setDuration(1000);
            scroller.attachTo(mCustomViewPager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The adapter shares the fragments list, which is still empty at this point.
        pagerAdapter = new DianPicAdapter(getSupportFragmentManager(), fragments);
        mCustomViewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick
    void onClicks(View v) {
        switch (v.getId()) {
            case R.id.layout_go_back:
                finish();
                break;
            case R.id.image_btn_setting:
                showSpeedMenu(v);
                break;
            case R.id.image_btn_repeat_play:
                // The repeat/play button follows playing: pause records the page, and resume
                // continues or restarts as resumePlayback decides.
                if (playing) pausePlayback();
                else resumePlayback();
                break;
            case R.id.layout_btn_action:
                toggleActionButton(true);
                break;
            case R.id.layout_btn_continue:
                // Continuous mode needs entries on the current page; an empty page gets a toast
                // and no mode change.
                if (pageDianList != null && pageDianList.size() == 0) {
                    Toaster.show(DianActivity.this, getString(R.string.act_dian_action_continue_no_dian_text));
                    return;
                }
                continuousMode = true;
                toggleActionButton(true);
                playing = true;
                // The first entry starts 500 ms after the menu closes, through handleRepeatState
                // with pageShown false.
                MyApplication.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        handleRepeatState(false, false);
                    }
                }, 500L);
                Toaster.show(DianActivity.this, getString(R.string.act_dian_enter_continue_hint));
                break;
            case R.id.layout_btn_repeat:
                if (pageDianList != null && pageDianList.size() == 0) {
                    Toaster.show(DianActivity.this, getString(R.string.act_dian_action_continue_no_dian_text));
                    return;
                }
                // Hides the moving border and shows the plain highlight before marks are picked.
                if (currentFragment != null && currentFragment.mLayoutBorder != null) {
                    currentFragment.mLayoutBorder.setVisibility(View.INVISIBLE);
                    if (showBorder) {
                        if (currentFragment.currentHighlight != null)
                            currentFragment.currentHighlight.setVisibility(View.VISIBLE);
                    }
                }
                toggleActionButton(true);
                // Range mode starts paused; handleRepeatState only shows the hint, and playing
                // begins once markRepeatPoint has both marks.
                rangeRepeatMode = true;
                playing = false;
                handleRepeatState(true, false);
                break;
            case R.id.layout_repeat_action_close:
            // The play and close buttons both end the running mode.
            case R.id.layout_repeat_action_play:
                resetRepeat(false);
                break;
        }
    }

    private void showSpeedMenu(View view) {
        // The popup and its controls are built once and reused; each opening then syncs the radios
        // and toggles from current state.
        if (popupWindow == null) {
            View inflate = LayoutInflater.from(this).inflate(book.getIsHorizontalScreen() > 0 ? R.layout.dialog_setting_horizontal : R.layout.dialog_setting_vertical, null);

            TextView okBtn = inflate.findViewById(R.id.action_confirm);
            translationToggle = inflate.findViewById(R.id.toggle_translation);
            borderToggle = inflate.findViewById(R.id.toggle_border);

            RadioGroup speedRadioGroup = inflate.findViewById(R.id.speed_group);
            radioSpeedHalf = inflate.findViewById(R.id.speed_0_5);
            radioSpeedThreeQuarter = inflate.findViewById(R.id.speed_0_75);
            radioSpeedNormal = inflate.findViewById(R.id.speed_1_0);
            radioSpeedOneAndHalf = inflate.findViewById(R.id.speed_1_5);

            RadioGroup intervalRadioGroup = inflate.findViewById(R.id.interval_group);
            radioIntervalNone = inflate.findViewById(R.id.interval_0);
            radioIntervalOneSecond = inflate.findViewById(R.id.interval_1);
            radioIntervalTwoSeconds = inflate.findViewById(R.id.interval_2);
            View barView = inflate.findViewById(R.id.status_bar_view);
            // The status bar spacer is hidden on Android versions before M.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                barView.setVisibility(View.GONE);
            }
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });

            speedRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Each choice broadcasts its speed and stores a code in MyApplication.SPEED:
                    // -1 for 0.5, 0 for 0.75, 2 for 1.5, and 1 for 1.0 or any other id.
                    Intent intent = new Intent("dian_media_player_state_update_speed");
                    if (group.getCheckedRadioButtonId() == R.id.speed_0_5) {
                        radioSpeedHalf.setChecked(true);
                        radioSpeedThreeQuarter.setChecked(false);
                        radioSpeedNormal.setChecked(false);
                        radioSpeedOneAndHalf.setChecked(false);
                        intent.putExtra("speed", 0.5f);
                        MyApplication.SPEED = -1;
                    } else if (group.getCheckedRadioButtonId() == R.id.speed_0_75) {
                        radioSpeedHalf.setChecked(false);
                        radioSpeedThreeQuarter.setChecked(true);
                        radioSpeedNormal.setChecked(false);
                        radioSpeedOneAndHalf.setChecked(false);
                        intent.putExtra("speed", 0.75f);
                        MyApplication.SPEED = 0;
                    } else if (group.getCheckedRadioButtonId() == R.id.speed_1_5) {
                        radioSpeedHalf.setChecked(false);
                        radioSpeedThreeQuarter.setChecked(false);
                        radioSpeedNormal.setChecked(false);
                        radioSpeedOneAndHalf.setChecked(true);
                        intent.putExtra("speed", 1.5f);
                        MyApplication.SPEED = 2;
                    } else {
                        radioSpeedHalf.setChecked(false);
                        radioSpeedThreeQuarter.setChecked(false);
                        radioSpeedNormal.setChecked(true);
                        radioSpeedOneAndHalf.setChecked(false);
                        intent.putExtra("speed", 1.0f);
                        MyApplication.SPEED = 1;
                    }
                    sendBroadcast(intent);
                }
            });
            intervalRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // The chosen pause between entries is 0, 1000 or 2000 ms and is saved to
                    // preferences, so later readers start with it.
                    if (group.getCheckedRadioButtonId() == R.id.interval_1) {
                        radioIntervalNone.setChecked(false);
                        radioIntervalOneSecond.setChecked(true);
                        radioIntervalTwoSeconds.setChecked(false);
                        pageInterval = 1000L;
                    } else if (group.getCheckedRadioButtonId() == R.id.interval_2) {
                        radioIntervalNone.setChecked(false);
                        radioIntervalOneSecond.setChecked(false);
                        radioIntervalTwoSeconds.setChecked(true);
                        pageInterval = 2000L;
                    } else {
                        radioIntervalNone.setChecked(true);
                        radioIntervalOneSecond.setChecked(false);
                        radioIntervalTwoSeconds.setChecked(false);
                        pageInterval = 0L;
                    }
                    PreferenceStore.put(MyApplication.getInstance(), "pageDianInterval", pageInterval);
                }
            });
            translationToggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Turning the translation on shows the current entry's text at once; turning
                    // it off hides it immediately.
                    if (showTranslation) {
                        hideTranslation();
                        showTranslation = false;
                        PreferenceStore.put(MyApplication.getInstance(), "showTranslation", false);
                        translationToggle.setSelected(false);
                    } else {
                        showTranslation = true;
                        PreferenceStore.put(MyApplication.getInstance(), "showTranslation", true);
                        translationToggle.setSelected(true);
                        if (currentPageDian != null && !TextUtils.isEmpty(currentPageDian.getTranslation()))
                            showTranslation(currentPageDian.getTranslation());
                    }
                }
            });
            borderToggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleBorder(borderToggle);
                }
            });

            // A focusable, outside-touchable popup with a transparent background, so a tap outside
            // closes it; dismissal restores full window brightness.
            popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            popupWindow.setAnimationStyle(R.style.PopupWindowAnimStyle);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowAlphaUtils.setBackgroundAlpha(DianActivity.this, 1.0F);
                }
            });
        }
        // Radios are set from the stored speed code each time; when a radio changes state this
        // runs its listener, which resends the speed.
        if (MyApplication.SPEED == -1) {
            radioSpeedHalf.setChecked(true);
        } else if (MyApplication.SPEED == 0) {
            radioSpeedThreeQuarter.setChecked(true);
        } else if (MyApplication.SPEED == 2) {
            radioSpeedOneAndHalf.setChecked(true);
        } else {
            radioSpeedNormal.setChecked(true);
        }

        if (pageInterval == 1000L) radioIntervalOneSecond.setChecked(true);
        else {
            if (pageInterval == 2000L) radioIntervalTwoSeconds.setChecked(true);
            else radioIntervalNone.setChecked(true);
        }

        translationToggle.setSelected(showTranslation);
        borderToggle.setSelected(showBorder);

        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Dims the activity to half while the popup is showing.
        WindowAlphaUtils.setBackgroundAlpha(this, 0.5F);
    }

    /**
     * toggleMenu flips the expanded menu, whose book-menu button never shows for type 7. The main
     * action button is always hidden while either mode is on.
     */
    private void toggleActionButton(boolean toggleMenu) {
        if (toggleMenu) {
            if (actionMenuOpen) {
                actionMenuOpen = false;
                mLayoutBtnBookMenu.setVisibility(View.GONE);
                mLayoutBtnContinue.setVisibility(View.GONE);
                mLayoutBtnRepeat.setVisibility(View.GONE);
                mLayoutBtnAction.setBackgroundResource(R.drawable.bg_action_closed);
            } else {
                actionMenuOpen = true;
                if (book.getBookType() != 7)
                    mLayoutBtnBookMenu.setVisibility(View.VISIBLE);
                mLayoutBtnContinue.setVisibility(View.VISIBLE);
                mLayoutBtnRepeat.setVisibility(View.VISIBLE);
                mLayoutBtnAction.setBackgroundResource(R.drawable.bg_action_open);
            }
        }
        if (continuousMode || rangeRepeatMode) {
            mLayoutBtnAction.setVisibility(View.GONE);
        } else {
            mLayoutBtnAction.setVisibility(View.VISIBLE);
        }
    }

    private class PlaybackReceiver extends BroadcastReceiver {
        /**
         * Handles the player's three events: progress_update ends a clip at endMillis and picks
         * what comes next, progress_complete handles the end of the audio, and state_complete
         * starts a mode's first entry. Nothing runs while the activity is finishing.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isFinishing()) return;
            int duration = intent.getIntExtra("duration", 0);
            int progress = intent.getIntExtra("progress", 0);
            if (intent.getAction() == "progress_update") {
                // A clip ends once progress reaches its end, for example 7040 ms for a 3000–7000
                // ms clip. An end of 0 never triggers this.
                if (progress >= endMillis && endMillis != 0) {
                    if (progressReached) return;
                    sendMediaAction("dian_media_player_state_pause");
                    // Inside a mode the border is left in place, because the next entry moves it
                    // on.
                    if (continuousMode || rangeRepeatMode) {

                    } else {
                        if (currentFragment.mLayoutBorder != null) {
                            currentFragment.mLayoutBorder.setVisibility(View.INVISIBLE);
                        }
                        if (showBorder) {
                            if (currentFragment.currentHighlight != null)
                                currentFragment.currentHighlight.setVisibility(View.VISIBLE);
                        }
                    }
                    hideTranslation();
                    // Marks this clip as already handled, so a later progress_complete, or a
                    // progress update the player sent before it paused, does not advance a second
                    // time. The next clip that playPage starts clears the flag, as does a progress
                    // update below endMillis.
                    progressReached = true;
                    if (continuousMode) {
                        // Next entry on the same page. With no current entry indexOf gives -1, so
                        // the index becomes 0 and the page's first entry plays.
                        int index = pageDianList.indexOf(currentPageDian) + 1;
                        if (index < pageDianList.size()) {
                            final PageDian nextDian = pageDianList.get(index);
                            // A chosen interval delays the next entry through the handler; 0 plays
                            // it at once.
                            if (pageInterval > 0) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        playPage(nextDian);
                                    }
                                }, pageInterval);
                            } else playPage(nextDian);
                        } else {
                            // After a page's last entry the pager moves on, and showPage restarts
                            // playback on the new page.
                            if (currentPage + 1 < fragments.size()) {
                                mCustomViewPager.setCurrentItem(currentPage + 1);
                            } else {
                                // On the last page, the mode ends after its final entry; missing
                                // entries or fragment end the mode with autoReset true.
                                if (currentPage == (fragments.size() - 1)) {
                                    if (currentPageDian == null || currentFragment == null || currentFragment.pageDians == null || currentFragment.pageDians.size() == 0) {
                                        resetRepeat(true);
                                        return;
                                    }
                                    int size = currentFragment.pageDians.size();
                                    PageDian pageDian = currentFragment.pageDians.get(size - 1);
                                    if (currentPageDian.getId() == pageDian.getId()) {
                                        if (currentFragment.mLayoutBorder != null)
                                            currentFragment.mLayoutBorder.setVisibility(View.INVISIBLE);
                                        if (showBorder) {
                                            if (currentFragment.currentHighlight != null)
                                                currentFragment.currentHighlight.setVisibility(View.VISIBLE);
                                        }
                                        resetRepeat(false);
                                    }
                                }
                            }
                        }
                    } else if (rangeRepeatMode) {
                        // On the end page, finishing the end mark loops back to the start mark,
                        // moving the pager first if the start lies on another page. Any other
                        // entry moves to the next one.
                        if (currentPage == endIndex) {
                            if (currentPageDian == null || endDian == null) return;
                            if (currentPageDian.getId() == endDian.getId()) {
                                if (startIndex != currentPage)
                                    mCustomViewPager.setCurrentItem(startIndex);
                                playPage(startDian);
                            } else {
                                int index = pageDianList.indexOf(currentPageDian) + 1;
                                if (index < pageDianList.size()) {
                                    final PageDian nextDian = pageDianList.get(index);
                                    if (pageInterval > 0) {
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                playPage(nextDian);
                                            }
                                        }, pageInterval);
                                    } else playPage(nextDian);
                                }
                            }
                        } else {
                            // Before the end page, entries play in order and the last one moves to
                            // the next page.
                            int index = pageDianList.indexOf(currentPageDian) + 1;
                            if (index < pageDianList.size()) {
                                final PageDian nextDian = pageDianList.get(index);
                                if (pageInterval > 0) {
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            playPage(nextDian);
                                        }
                                    }, pageInterval);
                                } else playPage(nextDian);
                            } else {
                                if (currentPage + 1 < fragments.size()) {
                                    mCustomViewPager.setCurrentItem(currentPage + 1);
                                }
                            }
                        }
                    }
                } else progressReached = false;
            } else if (intent.getAction() == "progress_complete") {
                // Only audio with a known duration that was not already ended at endMillis is
                // handled, so an end is never handled twice.
                if (duration != 0 && !progressReached) {
                    // In continuous mode the end of the audio turns the page, or on the last page
                    // ends the mode after its final entry.
                    if (continuousMode) {
                        if (currentPage + 1 < fragments.size()) {
                            mCustomViewPager.setCurrentItem(currentPage + 1);
                        } else {
                            if (currentPage == (fragments.size() - 1)) {
                                if (currentPageDian == null || currentFragment == null
                                        || currentFragment.pageDians == null || currentFragment.pageDians.size() == 0) {
                                    resetRepeat(true);
                                    return;
                                }
                                int size = currentFragment.pageDians.size();
                                PageDian pageDian = currentFragment.pageDians.get(size - 1);
                                if (currentPageDian.getId() == pageDian.getId()) {
                                    if (currentFragment.mLayoutBorder != null)
                                        currentFragment.mLayoutBorder.setVisibility(View.INVISIBLE);
                                    if (showBorder) {
                                        if (currentFragment.currentHighlight != null)
                                            currentFragment.currentHighlight.setVisibility(View.VISIBLE);
                                    }
                                    resetRepeat(false);
                                }
                            }
                        }
                    } else if (rangeRepeatMode) {
                        // On the end page nothing is done here; the loop back to the start mark
                        // comes from progress_update.
                        if (currentPage == endIndex) {

                        } else {
                            if (currentPage + 1 < fragments.size()) {
                                mCustomViewPager.setCurrentItem(currentPage + 1);
                            }
                        }
                    } else {
                        // Outside the modes the border and translation are tidied up.
                        if (currentFragment != null && currentFragment.mLayoutBorder != null) {
                            currentFragment.mLayoutBorder.setVisibility(View.INVISIBLE);
                        }
                        if (showBorder) {
                            if (currentFragment != null && currentFragment.currentHighlight != null)
                                currentFragment.currentHighlight.setVisibility(View.VISIBLE);
                        }
                        hideTranslation();
                    }
                }
            } else if (intent.getAction() == "dian_media_player_state_complete") {
                // A new page's audio is ready: loading closes, and a mode that is not paused
                // starts the first entry, or the start mark when on the start page.
                progressReached = false;
                dismissLoadingAndWarnVolume();
                if (continuousMode && pageDianList.size() > 0) {
                    if (resumeIndex == -1) playPage(pageDianList.get(0));
                } else {
                    if (rangeRepeatMode && startDian != null && endDian != null) {
                        if (resumeIndex == -1) {
                            if (currentPage == startIndex) playPage(startDian);
                            else if (pageDianList.size() > 0) playPage(pageDianList.get(0));
                        }
                    }
                }
            }
        }
    }

    public void setControlsGone(boolean gone) {
        // Shows or hides the bottom bar, page number, back, settings and action buttons together.
        mLayoutBottomActionView.setVisibility(gone ? View.GONE : View.VISIBLE);
        mLayoutPageNumber.setVisibility(gone ? View.GONE : View.VISIBLE);
        mLayoutGoBack.setVisibility(gone ? View.GONE : View.VISIBLE);
        mImageBtnSetting.setVisibility(gone ? View.GONE : View.VISIBLE);
        mLayoutBtnAction.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    /**
     * Flipped by toggleControls; handleRepeatState leaves the mode buttons hidden while it is set,
     * and resetRepeat clears it.
     */
    private boolean controlsHidden = false;

    public void toggleControls(boolean hiddenPage) {
        // Flips each top control by its current visibility. Outside the modes it also hides the
        // action button and collapses its open menu; inside a mode it flips the two mode buttons
        // instead.
        controlsHidden = !controlsHidden;
        mLayoutGoBack.setVisibility(mLayoutGoBack.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        mLayoutPageNumber.setVisibility(mLayoutPageNumber.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        mImageBtnSetting.setVisibility(mImageBtnSetting.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        if (!continuousMode && !rangeRepeatMode) {
            if (mLayoutBtnAction.getVisibility() == View.VISIBLE) {
                mLayoutBtnAction.setVisibility(View.GONE);
                if (actionMenuOpen) {
                    actionMenuOpen = false;
                    mLayoutBtnBookMenu.setVisibility(View.GONE);
                    mLayoutBtnContinue.setVisibility(View.GONE);
                    mLayoutBtnRepeat.setVisibility(View.GONE);
                    mLayoutBtnAction.setBackgroundResource(R.drawable.bg_action_closed);
                }
            } else mLayoutBtnAction.setVisibility(View.VISIBLE);
        } else {
            mLayoutRepeatActionPlay.setVisibility(mLayoutRepeatActionPlay.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            mLayoutRepeatActionClose.setVisibility(mLayoutRepeatActionClose.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    private void resetRepeat(boolean autoReset) {
        // Ends continuous mode if it is on; otherwise ends range mode, clearing marks, pages, hint
        // and start background, and unlocks the drawer. So one call clears only one mode.
        if (continuousMode) {
            continuousMode = false;
        } else {
            mLayoutMainView.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            rangeRepeatMode = false;
            mLayoutRepeatHint.setVisibility(View.GONE);
            startDian = null;
            endDian = null;
            currentPageDian = null;
            startIndex = 0;
            endIndex = 0;
            if (startHotspot != null && showBorder)
                startHotspot.setBackgroundResource(R.drawable.shape_rect_red_retcangle);
            if (startHotspot != null && !showBorder)
                startHotspot.setBackgroundResource(R.color.bg_transparent);
        }
        if (currentFragment != null && currentFragment.mLayoutBorder != null) {
            currentFragment.mLayoutBorder.setVisibility(View.INVISIBLE);
            if (showBorder) {
                if (currentFragment.currentHighlight != null)
                    currentFragment.currentHighlight.setVisibility(View.VISIBLE);
            }
        }
        // autoReset true leaves the top controls as they are, for the closing page that hides
        // them.
        if (!autoReset) {
            mImageBtnSetting.setVisibility(View.VISIBLE);
            mLayoutBtnAction.setVisibility(View.VISIBLE);
            mLayoutGoBack.setVisibility(View.VISIBLE);
            mLayoutPageNumber.setVisibility(View.VISIBLE);
        }
        mLayoutRepeatActionPlay.setVisibility(View.GONE);
        mLayoutRepeatActionClose.setVisibility(View.GONE);
        mStrokenTextView.setVisibility(View.GONE);
        playing = false;
        mCustomViewPager.setCanScroll(true);
        // Pauses the player and shows the play icon; pausePlayback also records the page.
        pausePlayback();
        // Cleared after pausePlayback has set it, so the next play tap takes the same-page branch
        // of resumePlayback.
        resumeIndex = -1;
        hideTranslation();
        controlsHidden = false;
    }

    private void pausePlayback() {
        // Only the first pause records the page, so repeated pauses do not overwrite the page
        // playback stopped on.
        playing = false;
        if (resumeIndex == -1) resumeIndex = currentPage;
        mImageBtnRepeatPlay.setBackgroundResource(R.drawable.ic_play);
        sendMediaAction("dian_media_player_state_pause");
    }

    private void resumePlayback() {
        // On the same page, a played entry resumes through repeat_play, and none played starts the
        // first entry. After swiping away, for example paused on page 2 and now on page 4, the new
        // page's first entry plays, or a toast says it has none.
        if (resumeIndex == -1 || resumeIndex == currentPage) {
            if (currentPageDian == null) {
                if (pageDianList.size() > 0) playPage(pageDianList.get(0));
            } else sendMediaAction("dian_media_player_state_repeat_play");
            mImageBtnRepeatPlay.setBackgroundResource(R.drawable.ic_pause);
        } else {
            if (pageDianList.size() == 0) {
                Toaster.show(DianActivity.this, getString(R.string.act_dian_action_continue_no_dian_text));
                return;
            }
            playPage(pageDianList.get(0));
        }
        playing = true;
        resumeIndex = -1;
    }

    private void sendMediaAction(String action) {
        // Sends an action with no extras to the player.
        Intent intent = new Intent(action);
        sendBroadcast(intent);
    }

    private void showLoadingDialog() {
        // Skips the loading dialog when the activity is finishing.
        if (!isFinishing()) showLoading();
    }

    /**
     * rangeMode true shows the "pick a start" hint while no mark is set; false means continuous
     * mode. pageShown false starts the first point now. pageShown true, from showPage, only sets
     * playing unless paused, and leaves starting to the prepare/complete path.
     */
    private void handleRepeatState(boolean rangeMode, boolean pageShown) {
        if (rangeMode) {
            if (startDian == null && endDian == null) {
                mTextRepeatHint.setText(getString(R.string.act_dian_action_repeat_hint_text));
                mLayoutRepeatHint.setVisibility(View.VISIBLE);
            }
        } else {
            // The mode's play and close buttons appear only while the top controls are showing.
            if (!controlsHidden) {
                mLayoutRepeatActionPlay.setVisibility(View.VISIBLE);
                mLayoutRepeatActionClose.setVisibility(View.VISIBLE);
            }
            if (pageDianList != null && pageDianList.size() > 0) {
                if (!pageShown) {
                    playing = true;
                    playPage(pageDianList.get(0));
                } else {
                    // Marks playing only when not paused, so a paused reader keeps its play icon
                    // state across page changes.
                    if (resumeIndex == -1) playing = true;
                }
            }
        }
        toggleActionButton(false);
    }

    private void dismissLoadingAndWarnVolume() {
        // Closes loading each time; the volume warning is checked only on the first call.
        dismissLoading();
        if (volumeCheckPending) {
            AppUtils.warnIfVolumeLow();
            volumeCheckPending = false;
        }
    }

    private class CallStateListener extends PhoneStateListener {
        /**
         * A ringing phone pauses playback; back to idle resumes only inside a mode, and answering
         * does nothing.
         */
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    if (continuousMode || rangeRepeatMode) resumePlayback();
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    pausePlayback();
                    break;
            }
        }
    }

    private void hideTranslation() {
        // Both views are checked before hiding, since this runs from page changes, the receiver
        // and onDestroy.
        if (mStrokenTextView != null) {
            mStrokenTextView.setVisibility(View.GONE);
        }
        if (mScrollTranslation != null) {
            mScrollTranslation.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the reader at once and returns false; other keys go to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        } else return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.SPEED = 1;
        dismissLoadingAndWarnVolume();
        resetRepeat(false);
        book = null;
        currentFragment = null;
        mCustomViewPager = null;
        currentUrl = "";
        currentPageDian = null;
        pageDianList = null;
        playing = false;
        startDian = null;
        endDian = null;
        if (telephonyManager != null && phoneListener != null)
            telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        if (playbackReceiver != null) unregisterReceiver(playbackReceiver);
    }

    private void loadBook() {
        // Builds the pager before requesting pages, so the adapter already exists when they
        // arrive.
        checkContinuousStart();
        requestPageData();
    }

    /**
     * Pause in milliseconds between entries in either mode, loaded from preferences when the
     * activity is created; the settings menu sets it to 0, 1000 or 2000.
     */
    private long pageInterval = (Long) PreferenceStore.get(MyApplication.getInstance(), "pageDianInterval", 0L);

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the pager on each resume once the adapter exists.
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A reader made again (after a change of the phone's language or display, or from a saved
     * state) loads the book and builds its pages anew, so the pages and pager state saved by the
     * old one are not restored: those pages would come back without their picture and points.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
    }

    /**
     * Left empty, so the base class does not restore saved view state either, in line with
     * onCreate passing null.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
    }
}
