/*
 * Drives a rubber-band stretch of a content view when a drag pulls past its top or bottom edge,
 * and fires a callback when the pull reaches an edge. The host forwards each touch event to
 * onTouchEvent and calls computeScroll on every frame. Subclasses supply the content view, the
 * stretch limit and the edge tests. During a drag, finger movement is summed into
 * accumulatedOffset, which is positive when the finger moves up. Half of it, clamped to the
 * stretch limit, is animated through one Scroller. On release or cancel the offset resets and the
 * view animates back to zero.
 */
package com.lanretec.du.common;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.OvershootInterpolator;
import android.widget.Scroller;

/**
 * 抽象的overscroll相关效果调度器
 * 它负责阻尼拉伸滚动的动画，以及触发对应的top，bottom边缘完成回调
 */
public abstract class OverScrollHelper {

    private Scroller scroller;

    private ViewConfiguration viewConfig;

    /**
     * Reset to zero only on ACTION_UP and ACTION_CANCEL, so a pointer change keeps the stretch
     * already built up.
     */
    private int accumulatedOffset; // 累计计算的偏移量
    private float lastTouchY; // 上次触摸事件的Y坐标
    private boolean isAnimating; // 当回弹动画是否在执行
    private boolean isDragging; // 标记当前触摸状态，是否在拖动中

    private ConfirmCallback listener;

    /**
     * Zero means no slop origin is recorded yet. It is reset to zero once a drag is under way.
     */
    private float downY;
    /**
     * Filled lazily from getMaxStretch on the first stretch while it is still zero.
     */
    private int maxOffset; // 回弹动画的最大偏移量

    private boolean stretchEnabled = true; // 是否启用边界拉伸效果
    private boolean topEnabled = true; // 是否响应上边界完成事件
    private boolean bottomEnabled = true; // 是否响应下边界完成事件

    public OverScrollHelper(Context context) {
        this.scroller = new Scroller(context, new OvershootInterpolator(0.75f));
        this.viewConfig = ViewConfiguration.get(context);
    }


    //判断是否超过滑动事件最小距离
    private boolean exceedsTouchSlop(MotionEvent event) {
        // The first call only records the origin and reports false, so a drag starts on a later
        // move at least the scaled touch slop away.
        if (downY == 0) {
            downY = event.getY();
            return false;
        }
        return Math.abs(downY - event.getY()) >= viewConfig.getScaledTouchSlop();
    }


    //边界拉伸事件分发，是否抵达顶部或底部
    private boolean dispatchEdgeEvent(int offset) {
        // The top test runs first. A pull at the top calls onConfirm and one at the bottom calls
        // onCancel. The method returns true even when no listener is set.
        if (topEnabled && isAtTop(offset)) {
            if (listener != null) {
                listener.onConfirm();
            }
            return true;
        } else if (bottomEnabled && isAtBottom(offset)) {
            if (listener != null) {
                listener.onCancel();
            }
            return true;
        }
        return false;
    }


    //获取最大拉升距离
    protected abstract int getMaxStretch();

    //更新回弹动画的最大偏移量
    private void updateMaxOffset() {
        this.maxOffset = getMaxStretch();
    }


    //滚动到指定位置
    protected void scrollBackTo(int finalX, int finalY) {
        // Only the Y target is used here.
        scroller.getFinalX();
        // The delta is measured from the running animation's end point, so a new target continues
        // from where the last one was heading. For example, final Y 100 and target 250 give dy
        // 150.
        final int curY = scroller.getFinalY();
        startScrollAnim(0, finalY - curY);
    }


    //应用拉升效果
    private void applyStretch(int offset) {
        // If getMaxStretch returns zero, it is asked again on every stretch.
        if (maxOffset == 0) {
            updateMaxOffset();
        }
        // For example, with maxOffset 500 an offset of -900 clamps to -500, and the view then
        // scrolls to -250. Integer halving rounds toward zero, so -7 becomes -3.
        if (Math.abs(offset) > maxOffset) {
            offset = offset < 0 ? -maxOffset : maxOffset;
        }
        int finalY = offset / 2;
        scrollBackTo(0, finalY);
    }



    protected abstract View getContentView();



    public void computeScroll() {
        // While the scroller runs, the content view follows its current position, and
        // postInvalidate asks for another frame. When it ends, isAnimating is cleared.
        if (scroller.computeScrollOffset()) {
            //回弹动画未结束，请求下次动画的帧回掉
            getContentView().scrollTo(scroller.getCurrX(), scroller.getCurrY());
            getContentView().postInvalidate();
        } else {
            isAnimating = false;
        }
    }


    //开始滑动动画
    protected void startScrollAnim(int dx, int dy) {
        // Each animation starts at the previous final Y and uses the Scroller's default duration.
        // The dx argument is not applied.
        scroller.startScroll(0, scroller.getFinalY(), 0, dy);
        // The content view is invalidated here only while isAnimating is set.
        if (isAnimating) {
            getContentView().invalidate();
        }
    }

    //是否在底部
    protected abstract boolean isAtBottom(int curTotalScroll);

    //是否在顶部
    protected abstract boolean isAtTop(int curTotalScroll);
    
    
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
        	case MotionEvent.ACTION_MOVE: {
	            // Until the slop is exceeded, lastTouchY tracks every move, so the drag's first
	            // delta starts from the move that crossed the slop.
	            if (!isDragging) {
	                lastTouchY = event.getY();
	                isDragging = exceedsTouchSlop(event);
	            } else {
	                downY = 0;
	                accumulatedOffset += (int) (lastTouchY - event.getY());
	                lastTouchY = event.getY();
	                // The edge result goes into isAnimating and becomes this method's return
	                // value.
	                isAnimating = dispatchEdgeEvent(accumulatedOffset);
	                if (stretchEnabled) {
	                    applyStretch(accumulatedOffset);   
	                }
	            }
	        	break;
        	}
        	// ACTION_DOWN is not handled. Slop detection begins on the first ACTION_MOVE.
        	case MotionEvent.ACTION_UP: {
	        	isDragging = false;
	            accumulatedOffset = 0;
	            scrollBackTo(0, 0);
	        	break;
        	}
        	case MotionEvent.ACTION_CANCEL:
	            isDragging = false;
	            accumulatedOffset = 0;
	            scrollBackTo(0, 0);
	            break;
            // Adding or lifting a finger ends the drag without resetting the offset. The next move
            // must pass the slop again before stretching resumes.
            case MotionEvent.ACTION_POINTER_DOWN:
                //多指操作时的处理
                isDragging = false;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                isDragging = false;
                break;
        }
        return isAnimating;
    }

    
    public void setBottomEnabled(boolean bottomEnabled) {
        this.bottomEnabled = bottomEnabled;
    }

    public void setEdgeListener(ConfirmCallback listener) {
        this.listener = listener;
    }

    public void setStretchEnabled(boolean stretchEnabled) {
        this.stretchEnabled = stretchEnabled;
    }

    public void setTopEnabled(boolean topEnabled) {
        this.topEnabled = topEnabled;
    }
}
