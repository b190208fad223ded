/*
 * Scrolls one child vertically inside an adjustable window, with no overscroll.
 * onInterceptTouchEvent claims a gesture after the touch slop or when a touch lands mid-motion.
 * onTouchEvent then drags and flings, and computeScroll applies the OverScroller's positions each
 * frame. setScrollYRange sets minScrollOffset and maxScrollOffset, which getMinScrollY and
 * getMaxScrollY turn into the bounds that both scrollTo and the fling respect.
 */
package com.vallenix.android.ui.pathlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ScrollerInterpolator;

public class PartScrollView extends FrameLayout {

    public OverScroller scroller;
    public VelocityTracker velocityTracker;
    public int touchSlop; //判断为滑动的的阈值，单位是像素
    public float lastTouchY;


    /**
     * Top of the scrollable window in child pixels; getMinScrollY treats negatives as 0.
     */
    public int minScrollOffset;
    /**
     * Window height, not a position; 0 or less means unset, and getMaxScrollY fills it lazily.
     */
    public int maxScrollOffset;
    public int touchState = 0;


    public PartScrollView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PartScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PartScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(@NonNull Context context) {
        this.scroller = new OverScroller(context, new ScrollerInterpolator());
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }


    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Skips this class's clamp. Flings are already bounded by the scroller, and
            // setScrollYRange only targets positions inside the window.
            super.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_MOVE && touchState != 0) {
            return true;
        }

        float y = ev.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = y;
                // A touch landing while content still moves is claimed at once, so onTouchEvent
                // can stop the motion.
                touchState = scroller.isFinished() ? 0 : 1;
                break;
            case MotionEvent.ACTION_MOVE:
                final int yDiff = (int) Math.abs(lastTouchY - y);
                if (yDiff > touchSlop) {
                    touchState = 1;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                touchState = 0;
                break;
        }

        //拖动状态返回true，代表截取滑动事件，子元素就不会接收到了
        return touchState != 0;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (null == velocityTracker) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                //在滚动中按下时立即停止滚动
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastTouchY = y;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int dy = (int) (y - lastTouchY);
                int targetY = getScrollY() - dy;
                // A step that would leave the bounds is dropped while lastTouchY still advances,
                // so that movement is lost and content can halt short of the edge.
                if (targetY >= getMinScrollY() && targetY <= getMaxScrollY()) {
                    scrollTo(0, targetY);
                }
                lastTouchY = y;
                break;
            }
            case MotionEvent.ACTION_UP: {
                velocityTracker.computeCurrentVelocity(1000);
                float velocityY = velocityTracker.getYVelocity();
                // Faster than 600 px/s starts a fling limited to the bounds; velocity is negated
                // because scrolling runs opposite to the finger.
                if (Math.abs(velocityY) > 600) {
                    scroller.fling(getScrollX(), getScrollY(), 0, -(int) velocityY, 0, getWidth(), getMinScrollY(), getMaxScrollY());
                    postInvalidateOnAnimation();
                }
                // Each release frees the tracker; the next event obtains a fresh one at the top of
                // this method.
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                touchState = 0;
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                touchState = 0;
                break;
            }
        }
        return true;
    }


    private int getMinScrollY() {
        return Math.max(0, minScrollOffset);
    }

    private int getMaxScrollY() {
        if (maxScrollOffset <= 0) {
            // Defaults the window to all content below its top: content 2000 and min 0 give 2000.
            maxScrollOffset = getChildAt(0).getMeasuredHeight() - getMinScrollY();
        }
        // Position that aligns the window's bottom with the view's: height 800 gives 0 + 2000 -
        // 800 = 1200.
        return getMinScrollY() + maxScrollOffset - getHeight();
    }


    @Override
    public void scrollTo(int x, int y) {
        // If max falls below min, as with a child shorter than the view before a range is set, min
        // wins.
        super.scrollTo(x, Math.max(getMinScrollY(), Math.min(getMaxScrollY(), y)));
    }

    public void setScrollYRange(int minY, int maxY) {
        setScrollYRange(minY, maxY, 300);
    }

    public void setScrollYRange(int minY, int maxY, int duration) {
        setScrollYRange(minY, maxY, duration, 0);
    }

    public void setScrollYRange(int minY, int maxY, int duration, int visibleHeight) {
        if (getChildCount() <= 0) {
            return;
        }
        int contentHeight = getChildAt(0).getMeasuredHeight();
        // The top stays within the child and leaves a view height below it, with 0 winning for a
        // short child.
        minY = Math.max(0, Math.min(contentHeight - getHeight(), minY));
        // Content 3000, height 1000, minY 500 and maxY 5000 give a window of 2500.
        maxY = Math.max(getHeight(), Math.min(contentHeight - minY, maxY));
        minScrollOffset = minY;
        maxScrollOffset = maxY;
        visibleHeight = Math.max(0, Math.min(visibleHeight, maxY - getHeight()));
        // The view animates only when asked to reveal an offset, or when it sits above the window
        // top or below its bottom.
        if (visibleHeight > 0) {
            int dy = minY + visibleHeight - getScrollY();
            scroller.startScroll(0, getScrollY(), 0, dy, duration);
            postInvalidateOnAnimation();
        } else if (minY > getScrollY()) {
            int dy = minY - getScrollY();
            scroller.startScroll(0, getScrollY(), 0, dy, duration);
            postInvalidateOnAnimation();
        } else if (minY + maxY < getScrollY() + getHeight()) {
            int dy = minY + maxY - getHeight() - getScrollY();
            scroller.startScroll(0, getScrollY(), 0, dy, duration);
            postInvalidateOnAnimation();
        }
    }
}
