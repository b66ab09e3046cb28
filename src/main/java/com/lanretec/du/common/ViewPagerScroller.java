/*
 * Replaces a ViewPager's private scroller through reflection, so page changes animate over a fixed
 * duration (2000 ms unless set). Both startScroll overloads pass this duration on, ignoring any
 * requested by the pager.
 */
package com.lanretec.du.common;

import android.content.Context;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class ViewPagerScroller extends Scroller {

    private int duration = 2000;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    public void attachTo(ViewPager viewPager) {
        try {
            // If the field lookup or set fails, the stack trace is printed and the pager keeps its
            // own scroller.
            Field m = ViewPager.class.getDeclaredField("mScroller");
            m.setAccessible(true);
            m.set(viewPager, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Takes effect on the next scroll. Scrolls already running keep their duration.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The caller's duration is ignored in favour of the field.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
