/*
 * Shows one character record in a pager, with one TextBookFontFragment for each reading. The font
 * passed in "textBookFont" is only used to request the full record, by id or by character name.
 * showFont swaps in the loaded record, and initPages builds the pages: first the main reading,
 * then one page for each polyphone entry. The pinyin tab strip is made visible only when a
 * polyphone list is present.
 */
package com.lanretec.du.activity.study;

import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import app.book.remote.FontRemoteSource;
import app.listener.NoteListener;

import com.lanretec.bean.TextBookFont;
import com.lanretec.du.R;
import com.lanretec.du.adapter.TabFragmentNoDestroyAdapter;
import com.lanretec.du.base.BaseActivity;
import com.lanretec.du.base.MyApplication;
import com.lanretec.du.common.AppUtils;
import com.lanretec.du.common.CustomViewPager;
import com.lanretec.du.common.NavigatorUtils;
import com.lanretec.du.fragment.study.TextBookFontFragment;
import com.lanretec.utils.Toaster;

import app.mvp.view.FontView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class FontDetailActivity extends BaseActivity implements FontView{

    @BindView(R.id.mMagicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.mViewPager)
    CustomViewPager mViewPager;
    @BindView(R.id.mLayoutToolBar)
    View mLayoutToolBar;

    NoteListener presenter;
    /**
     * Kept in step with fragments, so tab label i names page i.
     */
    List<String> pinYins=new ArrayList<>();
    List<Fragment> fragments=new ArrayList<>();
    TextBookFont font;
    /**
     * Expects font to be non-null, and appends to both lists, so each call adds another full set
     * of pages. One reading plus two polyphone entries gives three tabs and three pages.
     */
    private void initPages() {
        pinYins.add(font.getPinYin());
        fragments.add(TextBookFontFragment.newInstance(font,false));
        if (font.getPolyphoneList()!=null){
            // This is the only place the tab strip is made visible.
            mMagicIndicator.setVisibility(View.VISIBLE);
            for (TextBookFont pFont:font.getPolyphoneList()){
                pinYins.add(pFont.getPinYin());
                fragments.add(TextBookFontFragment.newInstance(pFont,false));
            }
            mMagicIndicator.setNavigator(NavigatorUtils.createDefaultNavigator(pinYins, false,
                    new NavigatorUtils.OnTabClickListener() {
                        @Override
                        public void onTabClick(View view, int index) {
                            // Tapping a tab is the only page change this class wires up, because
                            // initEvents calls setCanScroll(false).
                            mViewPager.setCurrentItem(index);
                        }
                    }));
        }
        TabFragmentNoDestroyAdapter tabAdapter=new TabFragmentNoDestroyAdapter(getSupportFragmentManager(),1,fragments);
        mViewPager.setAdapter(tabAdapter);
        // The indicator is bound even when no navigator was set on it.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_font_detail;
    }

    @Override
    public void initEvents() {
        // Whatever object arrives under "textBookFont" is cast, so the extra must be a
        // TextBookFont or a subclass of it.
        font =(TextBookFont) getIntent().getSerializableExtra("textBookFont");
        if (font==null){
            Toaster.show(this,getString(R.string.common_parameter_null_error));
            finish();
            return;
        }
        setStatusBarDarkFont(false);
        setTitleText(getString(R.string.act_font_detail_title));
        AppUtils.setTitleBar(mLayoutToolBar);
        // The presenter gets the application instance rather than this activity as its context.
        presenter=new FontRemoteSource(MyApplication.getInstance(),this);
        // An id of 0 takes the loadFontByText path with the character name. Any other id takes the
        // loadFont path with the id.
        if (font.getId()==0){
            presenter.loadFontByText(tag,font.getHzName());
        }else presenter.loadFont(tag,font.getId());
        mViewPager.setCanScroll(false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupUi() {

    }


    @Override
    public void showFont(TextBookFont font) {
        dismissLoading();
        // dismissLoading runs before the checks, so the loading state clears even when the result
        // is ignored. The finishing check keeps fragments from being added after the user has
        // left.
        if (font==null||isFinishing()) return;
        this.font = font;
        initPages();
    }

    @Override
    public void onMessage(String message) {
        // Failures also clear the loading state; no pages are built, so the screen stays empty.
        dismissLoading();
        Toaster.show(this,message);
    }

    @Override
    public void onClick(View v) {

    }

}
