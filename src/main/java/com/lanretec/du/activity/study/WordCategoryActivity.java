/*
 * Shows word categories as pager pages under a tab strip whose tabs each show a title and a note
 * taken from two string-array resources. initEvents sets up the toolbar, builds the tab strip with
 * setupNavigator, fills the pager with two WordCategoryFragment pages, and opens the page named by
 * the "type" extra. setupNavigator links the strip and the pager both ways: tab clicks move the
 * pager, and pager scrolls update the tabs. The tab adapter reads mTitleArr and mTitleNoteArr, so
 * both arrays must be bound before setupNavigator runs.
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
import com.lanretec.du.fragment.study.WordCategoryFragment;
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

/**
 * 词语分类Activity
 */
public class WordCategoryActivity extends BaseActivity {

    /**
     * Filled from the layout by WordCategoryActivity_ViewBinding, together with the two string
     * arrays below.
     */
    @BindView(R.id.indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.layout_toolbar)
    View mLayoutToolBar;

    /**
     * The length of this array sets the tab count. The note array is read at the same index, so it
     * needs at least as many entries.
     */
    @BindArray(R.array.word_category_title)
    String[] mTitleArr;
    @BindArray(R.array.word_category_title_note)
    String[] mTitleNoteArr;

    /**
     * Pager pages in tab order. initEvents appends to this list before it builds the adapter.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void setupUi() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_word_category;
    }

    @Override
    public void onClick(View view) {



    }


    /**
     * Builds one custom tab per title with no underline indicator, then binds the strip to
     * mViewPager so that scrolling and selection stay in step.
     */
    private void setupNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true); // 节点均分标题栏
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleArr.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // Each tab inflates its own content view. The listener and click handler below
                // capture this view and this index for that tab only.
                final View contentView = LayoutInflater.from(context)
                        .inflate(R.layout.layout_tab_view, null);
                TextView titleView = contentView.findViewById(R.id.title_view);
                TextView noteView = contentView.findViewById(R.id.note_view);
                titleView.setText(mTitleArr[index]);
                noteView.setText(mTitleNoteArr[index]);
                commonPagerTitleView.setContentView(contentView);
                // Selection only flips the selected state of the whole content view, so any change
                // in tab appearance has to come from selector resources in layout_tab_view.
                // onLeave and onEnter do nothing, so nothing changes partway through a swipe.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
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
                        // Tab clicks move the pager. ViewPagerHelper then reports the new page
                        // back to the strip.
                        mViewPager.setCurrentItem(index);
                    }
                });

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null; // 不绘制底部指示线
            }
        });
        // The navigator must be set before bind, so that the strip has its tabs when pager events
        // start arriving.
        mMagicIndicator.setNavigator(commonNavigator);

        // 设置ViewPager
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }


    @Override
    public void initData() {

    }

    @Override
    public void initEvents() {
        setStatusBarDarkFont(false);
        setTitleText(getString(R.string.title_word_category));

        AppUtils.setTitleBar(mLayoutToolBar);

        // Initial page index, 0 when the extra is absent. It is applied only after the adapter is
        // set.
        int intType = getIntent().getIntExtra("type", 0);

        setupNavigator();

        fragments.add(WordCategoryFragment.newInstance(0));
        fragments.add(WordCategoryFragment.newInstance(1));

        TabFragmentNoDestroyAdapter adapter = new TabFragmentNoDestroyAdapter(getSupportFragmentManager(), 1, fragments);
        mViewPager.setAdapter(adapter);

        // ViewPager ignores setCurrentItem while it has no adapter, which is why this call comes
        // last. An index past the end is clamped; for example, type 5 with two pages opens page 1.
        mViewPager.setCurrentItem(intType);
    }

    /**
     * 消息回调
     */
    @Override
    public void onMessage(String message) {
        // Server or loader messages are only shown as a toast here; no state changes.
        Toaster.show(this, message);
    }
}
