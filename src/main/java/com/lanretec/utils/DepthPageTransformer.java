package com.lanretec.utils;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager切换动画
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    /**
     * Smallest scale, reached when a page has moved fully to the right. Static, so it is shared by
     * every instance.
     */
    private static float minScale = 0.75f;

    @Override
    @SuppressLint("NewApi")
    public void transformPage(View view, float position) {

        int pageWidth = view.getWidth();
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0f);

        } else if (position <= 0) { // [-1,0]
            // Use the default slide transition when
            // moving to the left page
            view.setAlpha(1f);
            // Resets the values, since the same page may still carry the offset and scale from the
            // (0,1] branch.
            view.setTranslationX(0f);
            view.setScaleX(1f);
            view.setScaleY(1f);

        }else if (position <=1) { // (0,1]
            // Fade the page out.
            view.setAlpha(1 - position);

            // Counteract the default slide transition
            view.setTranslationX(pageWidth * -position);

            // Scale the page down (between minScale and 1)
            float scaleFactor = minScale
                    + (1 - minScale) * (1 - Math.abs(position));
            // At position 0.5 the scale is 0.75 + 0.25 * 0.5 = 0.875, with alpha 0.5.
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0f);
        }
    }
}
