/*
 * Links the tab strip to a ViewPager2 in both directions: a page callback moves the indicator and
 * selection as pages scroll, and a tab listener sets the pager's current item when a tab is
 * picked. Tabs are built from the pager's RecyclerView adapter, one per item, and are rebuilt on
 * every adapter change when auto refresh is on. setupWithViewPager2 first detaches the callback,
 * observer and tab listener of any earlier setup and then attaches new ones, so a second call or a
 * call with null leaves none of the old ones attached.
 */
package com.vallenix.android.ui.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.arch.core.util.Function;

import java.lang.ref.WeakReference;

public class TabLayout2 extends TabLayout {
    @Nullable
    public ViewPager2 pager;
    @Nullable
    public RecyclerView.Adapter adapter;
    @Nullable
    public PageChangeListener pageChangeListener;
    @Nullable
    public TabSelectedListener tabSelectedListener;
    @Nullable
    private Function<Integer, CharSequence> titleProvider;
    /**
     * The adapter this layout is registered with as an observer, kept so the next setup can
     * unregister from exactly that one.
     */
    @Nullable
    private RecyclerView.Adapter observedAdapter;
    /**
     * Any change, whatever its range, rebuilds the whole tab list; the positions and counts passed
     * in are ignored.
     */
    private final RecyclerView.AdapterDataObserver adapterObserver =
            new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    populateTabs();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    populateTabs();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    populateTabs();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    populateTabs();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    populateTabs();
                }
            };

    public TabLayout2(Context context) {
        super(context);
    }

    public TabLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Rebuilds from scratch: removes every tab, then adds one per adapter item. With three items
     * and no provider, or a provider returning null, the titles are 1, 2 and 3. Tabs are added
     * with false as the second argument, and the selection is then matched to the pager's current
     * item. A null adapter leaves the strip empty.
     */
    public void populateTabs() {
        removeAllTabs();
        if (adapter != null) {
            int adapterCount = adapter.getItemCount();
            for (int i = 0; i < adapterCount; i++) {
                final CharSequence title = titleProvider != null ? titleProvider.apply(i) : null;
                addTab(newTab().setText(title != null ? title : String.valueOf(i + 1)), false);
            }
            // Make sure we reflect the currently set ViewPager item
            if (pager != null && adapterCount > 0) {
                final int curItem = pager.getCurrentItem();
                // Skipped when the tab already matches, and when the pager's item lies past the
                // last tab, e.g. current item 4 with only 3 tabs.
                if (curItem != getSelectedTabPosition() && curItem < getTabCount()) {
                    setSelectedTab(getTabAt(curItem));
                }
            }
        }
    }

    /**
     * Stores the adapter and rebuilds at once; unlike setup, it registers no observer, so later
     * adapter changes are not picked up by themselves.
     */
    public void setViewPager2Adapter(@Nullable final RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        populateTabs();
    }

    public void setupWithViewPager2(@Nullable final ViewPager2 viewPager,
                                    @Nullable Function<Integer, CharSequence> provider) {
        setupWithViewPager2(viewPager, provider, true);
    }


    public void setupWithViewPager2(@Nullable final ViewPager2 viewPager,
                                    @Nullable Function<Integer, CharSequence> provider,
                                    boolean autoRefresh) {
        // Detaching from the previous pager first keeps its page callback from driving this layout
        // after the switch.
        if (this.pager != null) {
            // If we've already been setup with a ViewPager, remove us from it
            if (pageChangeListener != null) {
                this.pager.unregisterOnPageChangeCallback(pageChangeListener);
            }
        }
        if (observedAdapter != null) {
            observedAdapter.unregisterAdapterDataObserver(adapterObserver);
            observedAdapter = null;
        }
        // Stored before any rebuild below, since populateTabs reads it; it is kept even when
        // viewPager is null.
        this.titleProvider = provider;

        if (tabSelectedListener != null) {
            removeOnTabSelectedListener(tabSelectedListener);
            tabSelectedListener = null;
        }
        if (viewPager != null) {
            this.pager = viewPager;

            // Add our custom OnPageChangeListener to the ViewPager
            if (pageChangeListener == null) {
                pageChangeListener = new PageChangeListener(this);
            }
            pageChangeListener.reset();
            viewPager.registerOnPageChangeCallback(pageChangeListener);

            // Now we'll add a tab selected listener to set ViewPager's current item
            tabSelectedListener = new TabSelectedListener(viewPager, true);
            // The listener built just above scrolls the pager smoothly to the picked tab's page.
            addOnTabSelectedListener(tabSelectedListener);

            final RecyclerView.Adapter adapter = viewPager.getAdapter();
            if (adapter != null) {
                // With auto refresh off, the tabs are built once from the current adapter contents
                // and not rebuilt when it changes.
                if (autoRefresh) {
                    adapter.registerAdapterDataObserver(adapterObserver);
                    observedAdapter = adapter;
                }
                // Now we'll populate ourselves from the pager adapter
                setViewPager2Adapter(adapter);
            }

            // Set the current scroll position
            setScrollPosition(viewPager.getCurrentItem(), 0f, true);
        } else {
            // We've been given a null ViewPager so we need to clear out the internal state
            this.pager = null;
            // With a null pager, the null adapter empties the strip.
            setViewPager2Adapter(null);
        }
    }

    /**
     * A {@link ViewPager2.OnPageChangeCallback} which updates the {@link TabLayout}.
     */
    public static class PageChangeListener extends ViewPager2.OnPageChangeCallback {
        /**
         * Held weakly, so the pager's reference to this callback does not keep the layout
         * reachable; each callback does nothing once the reference is cleared.
         */
        public final WeakReference<TabLayout> layoutRef;
        public int previousState;
        public int currentState;

        public PageChangeListener(TabLayout tabLayout) {
            layoutRef = new WeakReference<>(tabLayout);
        }

        @Override
        public void onPageScrollStateChanged(final int state) {
            // The last two states tell a scroll that follows a drag from a programmatic jump out
            // of idle.
            previousState = currentState;
            currentState = state;
        }

        @Override
        public void onPageScrolled(final int position, final float positionOffset,
                                   final int positionOffsetPixels) {
            final TabLayout tabLayout = layoutRef.get();
            if (tabLayout != null) {
                // Only update the text selection if we're not settling, or we are settling after
                // being dragged
                final boolean updateText = currentState != ViewPager2.SCROLL_STATE_SETTLING
                        || previousState == ViewPager2.SCROLL_STATE_DRAGGING;
                // Update the indicator if we're not settling after being idle.
                final boolean updateIndicator = !(currentState == ViewPager2.SCROLL_STATE_SETTLING
                        && previousState == ViewPager2.SCROLL_STATE_IDLE);
                // Both flags are false only when settling straight after idle, as after
                // setCurrentItem called in code; settling after a drag updates both.
                tabLayout.setScrollPosition(position, positionOffset, updateText, updateIndicator);
            }
        }

        @Override
        public void onPageSelected(final int position) {
            final TabLayout tabLayout = layoutRef.get();
            // Tabs past the end are skipped, and the already selected tab is not selected again,
            // so the onPageSelected that follows a tab tap leaves the tabs alone.
            if (tabLayout != null && tabLayout.getSelectedTabPosition() != position
                    && position < tabLayout.getTabCount()) {
                // Select the tab, only updating the indicator if we're not being dragged/settled
                final boolean updateIndicator = currentState == ViewPager2.SCROLL_STATE_IDLE
                        || (currentState == ViewPager2.SCROLL_STATE_SETTLING
                        && previousState == ViewPager2.SCROLL_STATE_IDLE);
                // The indicator jumps only when the pager is idle or settling straight from idle;
                // during a drag and its settle, onPageScrolled moves it instead.
                tabLayout.setSelectedTab(tabLayout.getTabAt(position), updateIndicator);
            }
        }

        public void reset() {
            previousState = currentState = ViewPager2.SCROLL_STATE_IDLE;
        }
    }

    /**
     * A {@link OnTabSelectedListener} which updates the ViewPager2's current item.
     */
    public static class TabSelectedListener implements OnTabSelectedListener {
        public final ViewPager2 viewPager;
        public final boolean smoothScroll;

        public TabSelectedListener(ViewPager2 viewPager, boolean smoothScroll) {
            this.viewPager = viewPager;
            this.smoothScroll = smoothScroll;
        }

        @Override
        public void onTabUnselected(Tab tab) {
        }

        @Override
        public void onTabSelected(Tab tab) {
            viewPager.setCurrentItem(tab.getPosition(), smoothScroll);
        }

        @Override
        public void onTabReselected(Tab tab) {
        }
    }
}
