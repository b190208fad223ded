/*
 * Scrolls one child vertically inside an adjustable window, with rubber-band overscroll past the
 * window edges. onInterceptTouchEvent claims a gesture once the finger passes the touch slop or
 * while content still moves. onTouchEvent then drags, flings or snaps back. startFling and
 * startScrollAnimation arm the OverScroller and set scrollMode, and computeScroll applies its
 * positions each frame. setScrollYRange sets minScrollOffset and maxScrollOffset, which
 * getMinScrollY and getMaxScrollY turn into scroll bounds.
 */
package com.vallenix.android.ui.pathlayout;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ScrollerInterpolator;
import unnamed.DensityUtils;

public class FlipPageScrollView extends FrameLayout {
    /**
     * Limit past either end of the child for scrollTo, and the overscroll a fling may use.
     */
    public static final int OVER_SCROLL_DISTANCE = DensityUtils.dpToPx(80.0f);
    public static final int SNAP_THRESHOLD = DensityUtils.dpToPx(40.0f);
    //0：静止，1：动画滚动，2：惯性滚动
    public int scrollMode = 0;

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
    /**
     * 0 when idle, 1 once this view has claimed the gesture.
     */
    public int touchState = 0;


    public FlipPageScrollView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public FlipPageScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FlipPageScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Callers must also post an animation invalidate, since only computeScroll advances the view
     * along the fling.
     */
    public final void startFling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY) {
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX, overY);
        scrollMode = 2;
    }

    @Override
    public void computeScroll() {
        boolean isScrolling = scroller.computeScrollOffset();
        if (isScrolling) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidateOnAnimation();
        }
        if (!isScrolling) {
            scrollMode = 0;
        }

    }

    public final void init(@NonNull Context context) {
        this.scroller = new OverScroller(context, new ScrollerInterpolator());
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public final void startScrollAnimation(int startX, int startY, int dx, int dy, int duration) {
        scroller.startScroll(startX, startY, dx, dy, duration);
        scrollMode = 1;
    }

    /**
     * Reports 0 as soon as the scroller finishes, even before computeScroll clears scrollMode.
     */
    public int getScrollMode() {
        if (scroller.isFinished()) {
            return 0;
        }
        return scrollMode;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The new size is known only after the next layout, so a one-shot listener clamps the
        // scroll position into the new bounds then and removes itself.
        addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int curY = getScrollY();
                scrollTo(0, Math.min(maxScrollOf(FlipPageScrollView.this), Math.max(minScrollOf(FlipPageScrollView.this), curY)));
                removeOnLayoutChangeListener(this);
            }
        });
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
                // lastTouchY is not updated on moves here, so the slop is measured from the down
                // point.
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
                    scrollMode = 0;
                }
                lastTouchY = y;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int dy = (int) (y - lastTouchY);
                int targetY = getScrollY() - dy;
                // Past either bound the view follows only a third of the finger: targetY plus two
                // thirds of dy is scrollY minus dy/3, so scrollY 0, min 0 and dy 30 scroll to -10,
                // not -30. A step crossing a bound is damped whole.
                if (targetY >= getMinScrollY() && targetY <= getMaxScrollY()) {
                    scrollTo(0, targetY);
                } else {
                    //阻尼滑动
                    scrollTo(0, targetY + dy * 2 / 3);
                }
                lastTouchY = y;
                break;
            }
            case MotionEvent.ACTION_UP: {
                int curY = getScrollY();
                // A release inside the bounds may fling; outside them the view animates back over
                // 300 ms.
                if (curY >= getMinScrollY() && curY <= getMaxScrollY()) {
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocityY = velocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > 600) {
                        // Faster than 600 px/s starts a fling that may overshoot by
                        // OVER_SCROLL_DISTANCE; velocity is negated because scrolling runs
                        // opposite to the finger.
                        startFling(getScrollX(), getScrollY(), 0, -(int) velocityY, 0, getWidth(), getMinScrollY(), getMaxScrollY(), OVER_SCROLL_DISTANCE, OVER_SCROLL_DISTANCE);
                        postInvalidateOnAnimation();
                    }
                    if (null != velocityTracker) {
                        velocityTracker.recycle();
                        velocityTracker = null;
                    }
                } else if (curY < getMaxScrollY() && curY > getMinScrollY() - SNAP_THRESHOLD) {
                    //自动吸附到minScroll
                    int dy = getMinScrollY() - getScrollY();
                    // Out of range yet below max means short of min by under SNAP_THRESHOLD;
                    // animates to min.
                    startScrollAnimation(0, getScrollY(), 0, dy, 300);
                    postInvalidateOnAnimation();
                } else if (curY > getMinScrollY() && curY < getMaxScrollY() + SNAP_THRESHOLD) {
                    //自动吸附到maxScroll
                    int dy = getMaxScrollY() - getScrollY();
                    // Here the release is past max by under SNAP_THRESHOLD.
                    startScrollAnimation(0, getScrollY(), 0, dy, 300);
                    postInvalidateOnAnimation();
                } else {
                    //自动吸附到 min/max scroll
                    int dy;
                    // Farther out than SNAP_THRESHOLD, the view still returns to whichever bound
                    // it overshot.
                    if (curY < getMinScrollY()) {
                        dy = getMinScrollY() - curY;
                    } else {
                        dy = getMaxScrollY() - curY;
                    }
                    startScrollAnimation(0, getScrollY(), 0, dy, 300);
                    postInvalidateOnAnimation();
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


    /**
     * Needs a measured child at index 0; getChildAt returns null when there is none.
     */
    private int getContentHeight() {
        return getChildAt(0).getMeasuredHeight();
    }

    private int getMinScrollY() {
        return Math.max(0, minScrollOffset);
    }

    private int getMaxScrollY() {
        if (maxScrollOffset <= 0) {
            // Defaults the window to all content below its top: content 2000 and min 0 give 2000.
            maxScrollOffset = getContentHeight() - getMinScrollY();
        }
        // Position that aligns the window's bottom with the view's: height 800 gives 0 + 2000 -
        // 800 = 1200.
        return getMinScrollY() + maxScrollOffset - getHeight();
    }

    public static int maxScrollOf(FlipPageScrollView view) {
        return view.getMaxScrollY();
    }

    public static int minScrollOf(FlipPageScrollView view) {
        return view.getMinScrollY();
    }

    @Override
    public void scrollTo(int x, int y) {
        // Clamps every scroll, animated ones included, to the child's extent plus
        // OVER_SCROLL_DISTANCE on each side, not to the window bounds.
        super.scrollTo(x, Math.max(-OVER_SCROLL_DISTANCE, Math.min(y, getContentHeight() - getHeight() + OVER_SCROLL_DISTANCE)));
    }

    public interface FlipPageCallback {}

    public void setCallback(FlipPageCallback callback) {}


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
        int contentHeight = getContentHeight();
        // The top stays within the child and leaves a view height below it; Math.max last makes 0
        // win for a child shorter than the view.
        minY = Math.max(0, Math.min(contentHeight - getHeight(), minY));
        // The window is at least one view tall and no taller than the child below its top: content
        // 3000, height 1000, minY 500 and maxY 5000 give 2500.
        maxY = Math.max(getHeight(), Math.min(contentHeight - minY, maxY));
        minScrollOffset = minY;
        maxScrollOffset = maxY;
        // visibleHeight is an offset from the window top, capped so the view still fits in the
        // window.
        visibleHeight = Math.max(0, Math.min(visibleHeight, maxY - getHeight()));
        if (visibleHeight > 0) {
            int dy = minY + visibleHeight - getScrollY();
            startScrollAnimation(0, getScrollY(), 0, dy, duration);
            postInvalidateOnAnimation();
        } else if (minY > getScrollY()) {
            int dy = minY - getScrollY();
            startScrollAnimation(0, getScrollY(), 0, dy, duration);
            postInvalidateOnAnimation();
        } else if (minY + maxY < getScrollY() + getHeight()) {
            int dy = minY + maxY - getHeight() - getScrollY();
            startScrollAnimation(0, getScrollY(), 0, dy, duration);
            postInvalidateOnAnimation();
        }
    }
}
