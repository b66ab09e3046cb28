/*
 * Shows one word's details in a pager: the first page is the word itself, and each further page is
 * one of its polyphone readings, labelled by pinyin. initEvents takes the word from the intent. If
 * "isNeedLoadModel" is true (the default), the full word is requested from the remote source first
 * and onWordLoaded builds the pages. Otherwise the pages are built at once from the passed word.
 * The pager cannot be swiped, so pages change only through tab clicks.
 */
package com.lanretec.du.activity.study;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.lanretec.bean.TextBookWord;
import com.lanretec.du.R;
import com.lanretec.du.adapter.TabFragmentNoDestroyAdapter;
import com.lanretec.du.base.BaseActivity;
import com.lanretec.du.base.MyApplication;
import com.lanretec.du.common.CustomViewPager;
import com.lanretec.du.common.AppUtils;
import com.lanretec.du.common.NavigatorUtils;
import com.lanretec.du.fragment.study.TextBookWordFragment;
import com.lanretec.utils.Toaster;

import app.mvp.view.WordView;
import app.listener.NoteUpdateListener;
import app.book.remote.WordRemoteSource;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * 词语详情Activity
 */
public class WordDetailActivity extends BaseActivity implements WordView {
    @BindView(R.id.indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    CustomViewPager mViewPager;
    @BindView(R.id.layout_toolbar)
    View mLayoutToolBar;

    /**
     * The word passed in the intent. onWordLoaded replaces it with the loaded copy before the
     * pages are built.
     */
    TextBookWord word;

    NoteUpdateListener presenter;

    /**
     * Tab labels, in the same order as fragments: the word's pinyin first, then each polyphone's.
     */
    List<String> pinyins = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();

    /**
     * These initializers run when the activity object is created, before onCreate, so the
     * application instance must already exist.
     */
    AssetManager mgr = MyApplication.getInstance().getAssets();
    public Typeface typeface = Typeface.createFromAsset(mgr, "fonts/simkai.ttf");//加载楷体字体

    @Override
    public void setupUi() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_word_detail;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initData() {

    }

    /**
     * Appends to pinyins and fragments without clearing them, so it is meant to run once per
     * activity. The tab strip is made visible only when a polyphone list exists, even an empty
     * one. A word with a null list gets a single page and no navigator.
     */
    private void setupPages() {
        pinyins.add(word.getPinyin());
        fragments.add(TextBookWordFragment.newInstance(word));

        if (word.getPolyphoneList() != null) {
            mMagicIndicator.setVisibility(View.VISIBLE);

            for (TextBookWord textBookWord : word.getPolyphoneList()) {
                pinyins.add(textBookWord.getPinyin());
                fragments.add(TextBookWordFragment.newInstance(textBookWord));
            }

            // The false argument goes to NavigatorUtils.createDefaultNavigator unchanged; its
            // meaning is defined there.
            mMagicIndicator.setNavigator(NavigatorUtils.createDefaultNavigator(pinyins, false, new NavigatorUtils.OnTabClickListener() {
                @Override
                public void onTabClick(View v, int index) {
                    mViewPager.setCurrentItem(index);
                }
            }));
        }

        TabFragmentNoDestroyAdapter adapter = new TabFragmentNoDestroyAdapter(getSupportFragmentManager(), 1, fragments);
        mViewPager.setAdapter(adapter);

        // Runs even when no navigator was set, keeping the strip in step with the pager in either
        // case.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    @Override
    public void initEvents() {

        // Both extras are read before the null check, so a missing word ends the screen before any
        // UI or presenter is set up.
        word = (TextBookWord) getIntent().getSerializableExtra("textBookWord");
        boolean isNeedLoadModule = getIntent().getBooleanExtra("isNeedLoadModel", true);

        if (word == null) {
            Toaster.show(this, getString(R.string.msg_intent_data_error));
            finish();
            return;
        }

        setStatusBarDarkFont(false);
        setTitleText(getString(R.string.lesson_details));
        AppUtils.setTitleBar(mLayoutToolBar);

        // Created with the application context rather than the activity, unlike the list and
        // search screens.
        presenter = new WordRemoteSource(MyApplication.getInstance(), this);

        // 需要时先加载词语数据，否则直接生成页面
        if (isNeedLoadModule) {
            presenter.loadWord(tag, word.getId());
        } else {
            setupPages();
        }

        // 禁止滚动
        mViewPager.setCanScroll(false);

    }

    /**
     * 消息回调
     */
    @Override
    public void onMessage(String message) {
        dismissLoading();
        Toaster.show(this, message);
    }

    /**
     * 词语数据回调
     */
    @Override
    public void onWordLoaded(TextBookWord word) {
        dismissLoading();

        // Skips page setup when nothing came back or the activity is already closing, so no
        // fragments are added to a finishing activity.
        if (word == null || isFinishing()) return;

        this.word = word;

        // 生成Pager
        setupPages();

    }
}
