/*
 * Adapts the over-scroll helper to a ScrollView. The view's first child is the content that
 * stretches, and the ScrollView's own scroll position and size feed the edge tests. The
 * constructor turns off the platform's fading edge and over-scroll glow so only this effect shows.
 */
package com.lanretec.du.common;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;

/**
 * Scrollview使用OverScrollHelper的具体实现
 */
public class ScrollViewOverScrollHelper extends OverScrollHelper {

    private ScrollView scrollView;

    public ScrollViewOverScrollHelper(Context context, ScrollView scrollView) {
        super(context);
        this.scrollView = scrollView;
        scrollView.setFadingEdgeLength(0);
        this.scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER); //禁用系统overscroll效果
    }


    //获取最大拉升距离
    @Override
    protected int getMaxStretch() {
        // Integer division comes first: a height of 1000 gives 250 × 5 = 1250, and a height under
        // 4 gives 0.
        int h = scrollView.getMeasuredHeight();
        return h / 4 * 5;
    }


    @Override
    protected View getContentView() {
        return scrollView.getChildAt(0);
    }


    //判断是否达到顶端
    @Override
    protected boolean isAtTop(int offset) {
        View child0 = scrollView.getChildAt(0);
        // True only for a downward pull (negative offset) while the child starts at or below its
        // top padding and the ScrollView is scrolled to 0.
        return offset < 0 && child0.getTop() - child0.getPaddingTop() >= 0 && scrollView.getScrollY() == 0;
    }


    //判断是否达到底部
    @Override
    protected boolean isAtBottom(int offset) {
        View child0 = scrollView.getChildAt(0);
        // True for an upward pull once the child's bottom plus padding, less the scroll, fits
        // within the ScrollView's height.
        return scrollView.getHeight() >= child0.getBottom() + child0.getPaddingBottom() - scrollView.getScrollY()
                && offset > 0;
    }

}
