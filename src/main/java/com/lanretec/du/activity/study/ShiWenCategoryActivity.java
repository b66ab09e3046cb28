/*
 * Shows poem categories as four swipeable pages with a tab strip above them, opening on the tab
 * given by the "type" extra. initEvents sets up the title bar, builds the tab strip from two
 * string arrays, creates one ShiWenCategoryFragment for each index from 0 to 3 and hands them to
 * the pager. The strip and pager are bound together, so swiping moves the tab selection and
 * tapping a tab moves the pager.
 */
package com.lanretec.du.activity.study;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;

import com.lanretec.du.R;
import com.lanretec.du.adapter.TabFragmentNoDestroyAdapter;
import com.lanretec.du.base.BaseActivity;
import com.lanretec.du.common.AppUtils;
import com.lanretec.du.fragment.study.ShiWenCategoryFragment;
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

public class ShiWenCategoryActivity extends BaseActivity {
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.layout_tool_bar)
    View mLayoutToolBar;

    /**
     * mTitleArr sets the tab count, and mTitleNoteArr is read at the same positions, so the notes
     * array must be at least as long. Tab positions map to pages by index.
     */
    @BindArray(R.array.shi_wen_titles)
    String[] mTitleArr;
    @BindArray(R.array.shi_wen_title_notes)
    String[] mTitleNoteArr;

    /**
     * Index n holds the fragment for category n, which is also the page index that the "type"
     * extra selects.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_shi_wen_category;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupUi() {

    }

    @Override
    public void initEvents() {
        setStatusBarDarkFont(false);
        setTitleText(getString(R.string.tab_shi_wen_fraction));
        AppUtils.setTitleBar(mLayoutToolBar);

        // A missing extra gives 0, the first tab; ShiWenActivity sends values from 0 to 3.
        int type = getIntent().getIntExtra("type", 0);
        // Tabs are built before the adapter is set. initTabs also calls ViewPagerHelper.bind,
        // which links the strip to the pager's scroll and selection events.
        initTabs();

        fragments.add(ShiWenCategoryFragment.newInstance(0));
        fragments.add(ShiWenCategoryFragment.newInstance(1));
        fragments.add(ShiWenCategoryFragment.newInstance(2));
        fragments.add(ShiWenCategoryFragment.newInstance(3));
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed
        // state; the other pages stop at started.
        TabFragmentNoDestroyAdapter adapter = new TabFragmentNoDestroyAdapter(getSupportFragmentManager()
                , FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments);
        mViewPager.setAdapter(adapter);
        // Set after the adapter, because the pager has no pages to select before it.
        mViewPager.setCurrentItem(type);
    }

    private void initTabs() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleArr.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int position) {
                CommonPagerTitleView titleView = new CommonPagerTitleView(context);
                // Each tab inflates its own view with a title and a note line. contentView is
                // final so the selection listener below can toggle its selected state.
                final View contentView = LayoutInflater.from(context).inflate(R.layout.common_tab_tall, null);
                TextView titleText = contentView.findViewById(R.id.text_book_title);
                TextView titleNote = contentView.findViewById(R.id.text_title_note);
                titleText.setText(mTitleArr[position]);
                titleNote.setText(mTitleNoteArr[position]);
                titleView.setContentView(contentView);
                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Selection is shown only through this selected state, because
                        // getIndicator returns null and no indicator is drawn.
                        contentView.setSelected(true);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        contentView.setSelected(false);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the tab index, which matches the fragment's index in the
                        // pager.
                        mViewPager.setCurrentItem(position);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onMessage(String message) {
        Toaster.show(this, message);
    }
}
