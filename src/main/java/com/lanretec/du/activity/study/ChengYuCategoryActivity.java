/*
 * Shows two idiom category pages in a ViewPager under a tab strip, opening on the tab the caller
 * asked for. initEvents reads the "type" extra and builds the tab strip from the two bound string
 * arrays. It then fills the pager with two ChengYuCategoryFragment pages, for types 0 and 1, and
 * selects the requested one. ViewPagerHelper keeps the strip in step when the pager moves, and the
 * title click listener moves the pager when a tab is tapped.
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
import com.lanretec.du.fragment.study.ChengYuCategoryFragment;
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

//课文词语成语 - 分类
public class ChengYuCategoryActivity extends BaseActivity {
    //分类信息
    @BindArray(R.array.book_tabs)
    String[] mTitleArr;
    /**
     * Read at the same position as mTitleArr, so it needs at least as many entries.
     */
    @BindArray(R.array.book_tabs_note)
    String[] mTitleNoteArr;

    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.layout_tool_bar)
    View mLayoutToolBar;

    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void initEvents() {
        setStatusBarDarkFont(false);

        setTitleText(getString(R.string.book_searchTitle));

        AppUtils.setTitleBar(mLayoutToolBar);

        // Defaults to 0, the first tab, when the caller put no "type" extra; ChengYuActivity
        // passes 0 or 1.
        int type = getIntent().getIntExtra("type", 0);

        initIndicator();

        fragments.add(ChengYuCategoryFragment.newInstance(0));
        fragments.add(ChengYuCategoryFragment.newInstance(1));
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed; the others
        // are held at the started state.
        TabFragmentNoDestroyAdapter adapter = new TabFragmentNoDestroyAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments);
        mViewPager.setAdapter(adapter);
        // Called after setAdapter, because without an adapter the pager ignores the call.
        mViewPager.setCurrentItem(type);
    }

    @Override
    public void onMessage(String msg) {
        Toaster.show(this, msg);
    }

    private void initIndicator() {
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full width of the strip instead of letting the
        // strip scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from the title array, while the pager's pages come from the
                // fragments list.
                return mTitleArr.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                final CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // Inflated with a null parent, so the root's layout params from XML are not
                // applied; CommonPagerTitleView hosts the view instead.
                final View contentView = LayoutInflater.from(context).inflate(R.layout.item_magic_indicator, null);

                final TextView txtTitle = contentView.findViewById(R.id.txt_title);
                final TextView txtNote = contentView.findViewById(R.id.txt_note);

                txtTitle.setText(mTitleArr[position]);
                txtNote.setText(mTitleNoteArr[position]);

                commonPagerTitleView.setContentView(contentView);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Toggling the selected state lets state-based drawables and colors in
                        // item_magic_indicator mark the current tab; leave and enter progress are
                        // not used.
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
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, which then updates the strip through
                        // ViewPagerHelper.
                        mViewPager.setCurrentItem(position);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator line is drawn under the titles.
                return null;
            }
        });
        mMagicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    @Override
    public void onClick(View v) {}

    @Override
    public void setupUi() {}

    @Override
    public void initData() {}

    @Override
    public int getLayoutId() {
        return R.layout.activity_chengyu_category;
    }
}
