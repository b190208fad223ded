/*
 * Extends ListView with a scroll listener that calls its ScrollTracker's notifyScrolled whenever
 * the first visible child's top edge has moved 5 pixels or more since the last notification.
 */
package com.vallenix.android.magic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import unnamed.ScrollTracker;

public class MagicListView extends ListView {

    public ScrollTracker scrollTracker;
    /**
     * Starting at -5 means the first callback with the top at 0 already differs by 5 and sends a
     * notification.
     */
    public int lastScrollTop = -5;

    public MagicListView(Context context) {
        super(context);
        initScrollListener();
    }

    public MagicListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScrollListener();
    }

    public MagicListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initScrollListener();
    }

    public final void initScrollListener() {
        scrollTracker = new ScrollTracker();

        setOnScrollListener(new OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

                if (getChildCount() > 0) {
                    // Only the first visible child's offset is tracked, so the value jumps when a
                    // different child becomes first.
                    int scrollY = getChildAt(0).getTop();
                    if (Math.abs(scrollY - lastScrollTop) >= 5) {
                        lastScrollTop = scrollY;
                        scrollTracker.notifyScrolled();
                    }
                } else {
                    // With no children the position counts as 0.
                    if (Math.abs(0 - lastScrollTop) >= 5) {
                        lastScrollTop = 0;
                        scrollTracker.notifyScrolled();
                    }
                }
            }
        });
    }
}
