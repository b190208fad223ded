/*
 * Extends ScrollView so that a vertical scroll of 5 pixels or more since the last notification
 * calls its ScrollTracker's notifyScrolled.
 */
package com.vallenix.android.magic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import unnamed.ScrollTracker;

public class MagicScrollView extends ScrollView {

    public ScrollTracker scrollTracker;
    /**
     * Starting at -5 lets the first change reported at offset 0 notify.
     */
    public int lastScrollY = -5;

    public MagicScrollView(Context context) {
        super(context);
        initScrollTracker();
    }

    public MagicScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScrollTracker();
    }

    public MagicScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initScrollTracker();
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Smaller moves build up until the distance from lastScrollY reaches 5.
        if (Math.abs(getScrollY() - lastScrollY) >= 5) {
            lastScrollY = getScrollY();
            scrollTracker.notifyScrolled();
        }
    }

    public final void initScrollTracker() {
        scrollTracker = new ScrollTracker();
    }
}
