// Stand-in for the MagicIndicator tab strip, which no registry serves: a row of titles from the
// adapter. In adjust mode the titles share the width, otherwise the row scrolls and keeps the
// selected title in view.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends HorizontalScrollView implements IPagerNavigator {
    private final LinearLayout titleContainer;
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private int selected = -1;

    public CommonNavigator(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
        titleContainer = new LinearLayout(context);
        addView(titleContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAttachToMagicIndicator() {
        setFillViewport(adjustMode);
        titleContainer.removeAllViews();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            titleContainer.addView(title, lp);
        }
        selected = -1;
        onPageSelected(0);
    }

    @Override
    public void onPageSelected(int position) {
        int count = titleContainer.getChildCount();
        if (position < 0 || position >= count || position == selected) {
            return;
        }
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
            if (i == position) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
        selected = position;
        final View title = titleContainer.getChildAt(position);
        post(() -> smoothScrollTo(title.getLeft() - (getWidth() - title.getWidth()) / 2, 0));
    }
}
