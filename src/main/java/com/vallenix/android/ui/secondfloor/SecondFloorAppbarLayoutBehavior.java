/*
 * Lets an AppBarLayout be pulled down past its resting offset to reveal a second floor, then snap
 * fully open or back closed. Every touch and nested-scroll hook first calls initViews, which
 * caches the app bar's first child group and that group's first two children. While the app bar
 * top is at or past the floor offset during touch input, syncSecondFloor asks the callback whether
 * to open. On release, or when a nested scroll stops, snapToFloor animates to offset 0 to open or
 * to getFloorOffset() to close. The flags hasTouchMoved and nestedScrollOnChild carry gesture
 * state between hooks, and enableSecondFloor gates any movement past the floor offset.
 */
package com.vallenix.android.ui.secondfloor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import unnamed.AppBarOffsetAnimator;
import unnamed.SecondFloorCallback;
import unnamed.SecondFloorCallbackDefaults;

/**
 * 具有二楼效果的AppBarLayout Behavior
 */

public class SecondFloorAppbarLayoutBehavior extends AppBarLayout.Behavior {

    /**
     * These three views are filled by initViews: the app bar's first child, which must be a
     * ViewGroup, and that group's first two children.
     */
    public View firstChild;
    public View secondChild;
    public ViewGroup secondFloorGroup;

    /**
     * When false, onTouchEvent refuses moves at or past the floor offset, onNestedScroll clamps dy
     * so the top stops at that offset, and onStopNestedScroll never snaps.
     */
    public boolean enableSecondFloor;
    /**
     * Set by any move seen in the intercept and touch hooks, and cleared only after
     * onStopNestedScroll snaps. ACTION_UP snaps only when this is set, so a plain tap does not
     * animate.
     */
    public boolean hasTouchMoved = false;
    /**
     * Reset on touch down and set by onNestedFling when the fling target is not the app bar
     * itself. It decides how non-touch scrolls and scroll stops are handled.
     */
    public boolean nestedScrollOnChild = false;

    /**
     * Every hook of the default callback forwards to SecondFloorCallbackDefaults with the callback
     * itself as the first argument. Replace this field to change the offset, the open decision or
     * the dy adjustment.
     */
    public SecondFloorCallback secondFloorCallback = new SecondFloorCallback() {
        @Override
        public void onSecondFloorOpening() {
            SecondFloorCallbackDefaults.onSecondFloorOpening(this);
        }

        @Override
        public void onSecondFloorClosing() {
            SecondFloorCallbackDefaults.onSecondFloorClosing(this);
        }

        @Override
        public void onSecondFloorOpened() {
            SecondFloorCallbackDefaults.onSecondFloorOpened(this);
        }

        @Override
        public void onSecondFloorClosed() {
            SecondFloorCallbackDefaults.onSecondFloorClosed(this);
        }

        @Override
        public int getSecondFloorOffset() {
            return SecondFloorCallbackDefaults.getSecondFloorOffset(this);
        }

        @Override
        public void onSecondFloorViewsReady(ViewGroup secondContainer, View secondFloor, View secondSubFloor) {
            SecondFloorCallbackDefaults.onSecondFloorViewsReady(this, secondContainer, secondFloor, secondSubFloor);
        }

        @Override
        public boolean shouldOpenSecondFloor(AppBarLayout layout, ViewGroup secondContainer, View secondFloor) {
            return SecondFloorCallbackDefaults.shouldOpenSecondFloor(this, layout, secondContainer, secondFloor);
        }

        @Override
        public void updateSecondFloorState(AppBarLayout layout, ViewGroup secondContainer, View secondFloor, boolean toSecondFloor) {
            SecondFloorCallbackDefaults.updateSecondFloorState(this, layout, secondContainer, secondFloor, toSecondFloor);
        }

        @Override
        public int adjustScrollDy(ViewGroup secondContainer, View secondFloor, View secondSubFloor, int dy) {
            return SecondFloorCallbackDefaults.adjustScrollDy(this, secondContainer, secondFloor, secondSubFloor, dy);
        }
    };

    public SecondFloorAppbarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns at once when all three views are cached, so the lookups and onSecondFloorViewsReady
     * run only until they succeed. A wrong child structure throws IllegalStateException.
     */
    public void initViews(AppBarLayout appBarLayout) {
        if (secondFloorGroup != null && firstChild != null && secondChild != null) {
            return;
        }

        if (appBarLayout.getChildCount() < 1 || (!(appBarLayout.getChildAt(0) instanceof ViewGroup))) {
            throw new IllegalStateException("SecondFloor AppbarLayout must have a second floor view");
        }

        secondFloorGroup = (ViewGroup) appBarLayout.getChildAt(0);

        if (secondFloorGroup.getChildCount() < 2) {
            throw new IllegalStateException("SecondFloor must have tow children");
        }

        firstChild = secondFloorGroup.getChildAt(0);
        secondChild = secondFloorGroup.getChildAt(1);

        secondFloorCallback.onSecondFloorViewsReady(secondFloorGroup, firstChild, secondChild);
    }

    /**
     * 折叠二楼
     */
    public void closeSecondFloor(AppBarLayout appBarLayout) {
        // Passes getFloorOffset() to AppBarOffsetAnimator as the target, with onCloseEnd as the
        // callback that reports onSecondFloorClosed. onSecondFloorClosing fires right after the
        // animation is started.
        AppBarOffsetAnimator.animateOffset(SecondFloorAppbarLayoutBehavior.this, getFloorOffset(), appBarLayout,
                this::onCloseEnd);
        secondFloorCallback.onSecondFloorClosing();
    }

    private void onCloseEnd() {
        secondFloorCallback.onSecondFloorClosed();
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull MotionEvent ev) {
        initViews(child);

        // The |= keeps the flag true across later events until onStopNestedScroll clears it.
        hasTouchMoved |= ev.getAction() == MotionEvent.ACTION_MOVE;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            nestedScrollOnChild = false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // On touch down, state is synced and any running open or close animation is stopped,
            // so the finger takes over from an animation in flight.
            syncSecondFloor(child, ViewCompat.TYPE_TOUCH);
            AppBarOffsetAnimator.stopAnimation(child);
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    public final void syncSecondFloor(@NonNull AppBarLayout appBarLayout, int type) {
        // Acts only for touch-type events, and only when the top is at or past the floor offset.
        // Fling-type scrolls never change the floor state here.
        if (appBarLayout.getTop() >= getFloorOffset() && type == ViewCompat.TYPE_TOUCH) {
            boolean toSecondFloor = secondFloorCallback.shouldOpenSecondFloor(appBarLayout, secondFloorGroup, secondChild);
            secondFloorCallback.updateSecondFloorState(appBarLayout, secondFloorGroup, secondChild, toSecondFloor);
        }
    }

    @Override
    public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View directTargetChild, float velocityX, float velocityY, boolean consumed) {
        nestedScrollOnChild = child != directTargetChild;
        return super.onNestedFling(coordinatorLayout, child, directTargetChild, velocityX, velocityY, consumed);
    }

    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull MotionEvent ev) {
        initViews(child);

        hasTouchMoved |= ev.getAction() == MotionEvent.ACTION_MOVE;
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            syncSecondFloor(child, ViewCompat.TYPE_TOUCH);
        }
        // While the top is above minus the first child's height, moves are consumed here without
        // reaching super's drag handling. The enableSecondFloor check below therefore only sees
        // moves beyond that point.
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && child.getTop() > -firstChild.getHeight()) {
            return true;
        }
        // Lifting the finger after any move snaps to a floor and consumes the event.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && hasTouchMoved) {
            snapToFloor(child);
            return true;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !enableSecondFloor
                && child.getTop() >= getFloorOffset()) {
            return false;
        }
        return super.onTouchEvent(parent, child, ev);
    }

    public final void snapToFloor(@NonNull AppBarLayout child) {
        // Acts only when the top is strictly past the offset. With an offset of 100 and a top of
        // 150, the callback chooses between opening (target 0) and closing (target 100); at a top
        // of 100 or less, nothing animates.
        if (child.getTop() > getFloorOffset()) {
            if (secondFloorCallback.shouldOpenSecondFloor(child, secondFloorGroup, secondChild)) {
                openSecondFloor(child);
            } else {
                closeSecondFloor(child);
            }
        }
    }

    public void openSecondFloor(AppBarLayout appBarLayout) {
        // Opening always targets offset 0. onOpenEnd reports onSecondFloorOpened.
        AppBarOffsetAnimator.animateOffset(SecondFloorAppbarLayoutBehavior.this, 0, appBarLayout, this::onOpenEnd);
        secondFloorCallback.onSecondFloorOpening();
    }

    private void onOpenEnd() {
        secondFloorCallback.onSecondFloorOpened();
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        initViews(child);
        // State is synced before super consumes the pre-scroll.
        syncSecondFloor(child, type);
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, View target,
                                  int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type,
                                  int[] consumed) {
        // Leftover downward distance from a non-touch scroll with a target is dropped without
        // calling super, so it does not move the app bar.
        if (target != null && type != ViewCompat.TYPE_TOUCH && dyUnconsumed < 0) {
            return;
        }

        initViews(child);
        if (!enableSecondFloor && child.getTop() >= getFloorOffset() && dyUnconsumed < 0) {
            return;
        }

        int dy = dyUnconsumed;
        // Past the offset, the callback reshapes dy for touch scrolls. For a fling started on a
        // child, dy becomes 0 if the callback chooses to open, and otherwise gets the callback's
        // adjustment.
        if (child.getTop() > getFloorOffset()) {
            if (type == ViewCompat.TYPE_TOUCH) {
                dy = secondFloorCallback.adjustScrollDy(secondFloorGroup, firstChild, secondChild, dyUnconsumed);
            } else if (nestedScrollOnChild) {
                boolean isToSecondFloor = secondFloorCallback.shouldOpenSecondFloor(child, secondFloorGroup, secondChild);
                dy = isToSecondFloor
                        ? 0
                        : secondFloorCallback.adjustScrollDy(secondFloorGroup, firstChild, secondChild, dyUnconsumed);
            }
        }

        // When disabled, dy is limited to the distance left to the offset. With a top of 40 and an
        // offset of 100, a dy of -80 becomes -60.
        dy = enableSecondFloor ? dy : Math.max(dy, child.getTop() - getFloorOffset());

        syncSecondFloor(child, type);
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dy, type, consumed);
        // The part withheld from super is reported as consumed so the target does not pass it on.
        // In the example above, -20 is added.
        consumed[1] += dyUnconsumed - dy;
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, View target, int type) {
        initViews(child);
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
        if (!enableSecondFloor) {
            return;
        }
        // For a RecyclerView target, only the end of a child-started fling (non-touch) counts;
        // other targets count any child-started scroll. A touch drag on the app bar itself also
        // counts. Each case snaps and clears both flags.
        boolean stopWithRecyclerLayout = target instanceof RecyclerView ?
                nestedScrollOnChild && type == ViewCompat.TYPE_NON_TOUCH : nestedScrollOnChild;
        boolean stopWithAppBarInTouch = hasTouchMoved && !nestedScrollOnChild && type == ViewCompat.TYPE_TOUCH;
        if (stopWithRecyclerLayout || stopWithAppBarInTouch) {
            snapToFloor(child);
            hasTouchMoved = false;
            nestedScrollOnChild = false;
        }
    }

    /**
     * 获取2楼的offset
     */
    public int getFloorOffset() {
        // Serves both as the close target and as the threshold for syncing and snapping.
        return secondFloorCallback.getSecondFloorOffset();
    }
}
