/*
 * Shows a pager of FontCategoryFragment pages under a tab strip whose titles and notes come from
 * two string arrays. initEvents reads the "type" intent extra as the starting page, builds the tab
 * strip with initIndicator, then fills the fragment list with pages 0 and 1 and sets the pager
 * adapter. The page is selected only after that. The tab count follows mTitleArr while the pager
 * always holds two fragments, so the arrays and the page list must keep the same length for each
 * tab to select its own page.
 */
package com.lanretec.du.activity.study;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;

import com.lanretec.du.R;
import com.lanretec.du.adapter.TabFragmentNoDestroyAdapter;
import com.lanretec.du.base.BaseActivity;
import com.lanretec.du.common.AppUtils;
import com.lanretec.du.fragment.study.FontCategoryFragment;
import com.lanretec.utils.Toaster;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class FontCategoryActivity extends BaseActivity {



    @BindView(R.id.mMagicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mLayoutToolBar)
    View mLayoutToolBar;

    @BindArray(R.array.font_category_titles)
    String [] mTitleArr;

    /**
     * Read with the same index as mTitleArr in getTitleView, so it needs at least as many entries
     * as the titles array.
     */
    @BindArray(R.array.font_category_title_notes)
    String [] mTitleNoteArr;

    /**
     * Filled in initEvents and handed to the pager adapter; position i here is the page that tab i
     * selects.
     */
    private List<Fragment> fragments=new ArrayList<>();

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode has the navigator spread the tabs across the strip's width instead of laying
        // them out in a scrolling row.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The titles array alone decides how many tabs are built.
                return mTitleArr.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // The tab layout is inflated with no parent and is given to CommonPagerTitleView
                // as its content.
                final View itemView= LayoutInflater.from(context).inflate(R.layout.layout_font_category_tab,null);
                TextView mTxtTitle=itemView.findViewById(R.id.mTxtTitle);
                TextView mTxtNote=itemView.findViewById(R.id.mTxtNote);
                mTxtTitle.setText(mTitleArr[position]);
                mTxtNote.setText(mTitleNoteArr[position]);
                commonPagerTitleView.setContentView(itemView);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Marking the whole item view selected lets selector resources in the tab
                        // layout change both texts for the current tab.
                        itemView.setSelected(true);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        itemView.setSelected(false);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured per tab, so each tab jumps straight to its own
                        // page.
                        mViewPager.setCurrentItem(position);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // With no indicator object returned, no line is drawn under the tabs, and the
                // selected state of each item view is the only highlight.
                return null;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Binding sends the pager's scroll and page-change events to the indicator, so the
        // selected tab follows swipes as well as taps.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_font_category;
    }

    @Override
    public void initEvents() {
        setStatusBarDarkFont(false);
        setTitleText(getString(R.string.common_category_title));
        AppUtils.setTitleBar(mLayoutToolBar);
        // A missing extra gives 0, which opens the first page.
        int index=getIntent().getIntExtra("type",0);
        // The indicator is built before the adapter is set, and its tabs come from the arrays
        // rather than from the fragment list.
        initIndicator();
        fragments.add(FontCategoryFragment.newInstance(0));
        fragments.add(FontCategoryFragment.newInstance(1));
        TabFragmentNoDestroyAdapter tabAdapter=new TabFragmentNoDestroyAdapter(getSupportFragmentManager(),1,fragments);
        mViewPager.setAdapter(tabAdapter);
        // ViewPager ignores setCurrentItem while it has no adapter, so this call has to follow
        // setAdapter. An out-of-range value is clamped, so a type of 5 with two pages opens page
        // 1.
        mViewPager.setCurrentItem(index);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupUi() {

    }


    @Override
    public void onMessage(String message) {
        // Messages sent to this view are only shown as a toast.
        Toaster.show(this,message);
    }

    @Override
    public void onClick(View v) {

    }

}
