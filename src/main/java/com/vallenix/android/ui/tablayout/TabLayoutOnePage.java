/*
 * Keeps tab selection and list position in step through positionMap, which maps each tab index to
 * the adapter position where its section starts. A userScrolling flag decides the direction:
 * touches on the list set it so scroll events choose the tab, and picking a tab clears it before
 * scrolling so the resulting scroll events leave the tabs alone. setupWithRecyclerView must run
 * before scrollToTab, since scrollToTab uses the list and layout manager stored there.
 */
package com.vallenix.android.ui.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tabs that follow the sections of a single RecyclerView: selecting a tab scrolls the list,
 * and scrolling the list by touch updates the selected tab.
 */
public class TabLayoutOnePage extends TabLayout {
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    /**
     * Section start positions must rise with tab index, because the scroll handler turns a start's
     * rank into a tab index.
     */
    public Map<Integer, Integer> positionMap = new HashMap<>();
    public int selectedPosition;
    public boolean userScrolling;
    public boolean smoothScroll = false;
    public RecyclerView.SmoothScroller smoothScroller;


    public TabLayoutOnePage(Context context) {
        super(context);
    }

    public TabLayoutOnePage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayoutOnePage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Returns false so the touch is not consumed and the list still scrolls.
     */
    private boolean handleTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            userScrolling = true;
        }
        return false;
    }

    public final void scrollToTab(final Tab tab) {
        // Stopping any fling first keeps it from moving the list after the jump.
        recyclerView.stopScroll();
        setScrollPosition(tab.getPosition(), 0f, true);
        // Cleared so the scroll events caused by this jump do not pick a tab again.
        userScrolling = false;
        selectedPosition = tab.getPosition();
        // A tab with no section only moves the indicator.
        if (!positionMap.containsKey(tab.getPosition())) {
            return;
        }
        if (smoothScroll) {
            // Built once and reused; SNAP_TO_START lines the section's first item up with the top
            // of the list.
            if (smoothScroller == null) {
                smoothScroller = new LinearSmoothScroller(getContext()) {
                    @Override
                    public int getVerticalSnapPreference() {
                        return LinearSmoothScroller.SNAP_TO_START;
                    }
                };
            }
            smoothScroller.setTargetPosition(positionMap.get(tab.getPosition()));
            layoutManager.startSmoothScroll(smoothScroller);
        } else {
            layoutManager.scrollToPositionWithOffset(positionMap.get(tab.getPosition()), 0);
        }
    }

    /**
     * Tab序号 --> 位于RecyclerView里面的位置
     */
    public void setupWithRecyclerView(final RecyclerView recyclerView,
                                      List<String> tabContents,
                                      final Map<Integer, Integer> positionMap) {
        // Any other layout manager, or missing, empty or mismatched tab data, makes the call do
        // nothing.
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        if (tabContents == null || positionMap == null ||
                tabContents.size() == 0 ||
                tabContents.size() != positionMap.size()) {
            return;
        }
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        this.recyclerView = recyclerView;
        this.positionMap = positionMap;
        TabLayoutOnePage self = TabLayoutOnePage.this;
        // setOnTouchListener replaces any touch listener already set on the list.
        recyclerView.setOnTouchListener(self::handleTouch);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView,
                                   int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (userScrolling) {
                    // Example with starts {0, 5, 12} and first visible item 7: the descending list
                    // is [12, 5, 0], and 5 is the first start not above 7, at index 1, so the tab
                    // is 3 - 1 - 1 = 1. If no start matches, tab 0 is used.
                    final int firstPosition = layoutManager.findFirstVisibleItemPosition();
                    List<Integer> positions = new ArrayList<Integer>();
                    positions.addAll(positionMap.values());
                    Collections.sort(positions);
                    Collections.reverse(positions);
                    int shouldSelect = 0;
                    for (int position : positions) {
                        if (firstPosition >= position) {
                            shouldSelect = positions.size() - 1 - positions.indexOf(position);
                            break;
                        }
                    }
                    if (selectedPosition != shouldSelect) {
                        setScrollPosition(shouldSelect, 0.0f, true);
                        selectedPosition = shouldSelect;
                    }
                }
            }
        });
        for (int i = 0; i < tabContents.size(); i++) {
            addTab(newTab().setText(tabContents.get(i)), i == 0);
        }
        // Added after the tabs, so the first tab's initial selection does not trigger a scroll;
        // reselecting a tab scrolls to its section again.
        addOnTabSelectedListener(new OnTabSelectedListener() {
                   @Override
                   public void onTabUnselected(Tab tab) {

                   }

                   @Override
                   public void onTabSelected(Tab tab) {
                       scrollToTab(tab);
                   }

                   @Override
                   public void onTabReselected(Tab tab) {
                       scrollToTab(tab);
                   }
               }
        );
    }

    public void setSmoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
    }

}
