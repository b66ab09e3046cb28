/*
 * Builds a MagicIndicator CommonNavigator whose adapter makes one text tab per title and reports
 * taps with the tab's index. Tab colour follows the navigator's onSelected and onDeselected
 * callbacks, not the tap itself. The click only tells the listener, so the caller has to move the
 * pager and keep the navigator informed of page changes for the highlight to follow.
 */
package com.lanretec.du.common;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanretec.du.R;
import com.lanretec.du.base.MyApplication;

import java.util.List;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * Builds the tab strips of the detail screens: one text title per entry, the selected one in the
 * primary colour.
 */
public class NavigatorUtils {

    /**
     * Receives the tapped title view and its position in titles.
     */
    public interface OnTabClickListener {
        void onTabClick(View v, int index);
    }

    /**
     * The navigator is built on the application context, not an activity. With adjustMode on, tabs
     * share the navigator's width instead of scrolling.
     */
    public static IPagerNavigator createDefaultNavigator(List<String> titles, boolean adjustMode, OnTabClickListener listener) {
        CommonNavigator navigator = new CommonNavigator(MyApplication.getInstance());
        navigator.setAdjustMode(adjustMode);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The titles list is captured by reference, not copied, so the tab count is always
                // read from the caller's current list.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView titleView = new CommonPagerTitleView(context);
                TextView textView = new TextView(context);
                textView.setText(titles.get(index));
                textView.setGravity(Gravity.CENTER);
                // 30 pixels of side padding, in raw pixels, keep tabs apart when they scroll.
                textView.setPadding(30, 0, 30, 0);
                // Every tab starts grey; only onSelected turns a tab to the primary colour.
                textView.setTextColor(Color.GRAY);
                titleView.setContentView(textView);
                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The colour comes from a resource on each selection; index and totalCount
                        // are not used.
                        textView.setTextColor(ContextCompat.getColor(context, R.color.xhz_color_primary));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        textView.setTextColor(Color.GRAY);
                    }

                    // No fading during a swipe: colour changes happen all at once on select and
                    // deselect.
                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                // The lambda captures this tab's index, so the listener learns which tab was
                // tapped; listener is called without a null check.
                titleView.setOnClickListener(v -> listener.onTabClick(v, index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator line is drawn under the selected tab.
                return null;
            }
        });
        return navigator;
    }
}
