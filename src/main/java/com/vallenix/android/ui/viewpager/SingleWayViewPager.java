/*
 * Blocks horizontal drags in one direction by consuming move events before the ViewPager sees
 * them. Which direction is blocked comes from two styled attributes read at construction, and
 * dispatchTouchEvent keeps the previous touch x between events to judge each move.
 */
package com.vallenix.android.ui.viewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.ui.R;

public class SingleWayViewPager extends ViewPager {

    public SingleWayViewPager(@NonNull Context context) {
        this(context, null);
    }

    public boolean disableLeft;

    public boolean disableRight;

    public float lastTouchX;

    public SingleWayViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Both flags default to false when the attribute set is null or lacks them, so the
        // one-argument constructor gives an ordinary two-way pager.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SingleWayViewPager);
        disableLeft = a.getBoolean(R.styleable.SingleWayViewPager_disableLeft, false);
        disableRight = a.getBoolean(R.styleable.SingleWayViewPager_disableRight, false);
        a.recycle();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // The position is measured against the previous event, not the down point, because
                // lastTouchX is updated on every move; for example, a down at x=200 and then a
                // move to 180 gives dx=-20, and with disableLeft the event is consumed and never
                // reaches ViewPager.
                float dx = ev.getX() - lastTouchX;
                lastTouchX = ev.getX();
                if (dx < 0 && disableLeft) {
                    return true;
                } else if (dx > 0 && disableRight) {
                    return true;
                }
                break;
        }
        // Down events, unblocked moves and all other actions reach the normal pager handling.
        return super.dispatchTouchEvent(ev);

    }
}
