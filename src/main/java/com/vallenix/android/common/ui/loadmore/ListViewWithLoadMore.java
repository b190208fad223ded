/*
 * A ListView that keeps one LoadMoreView footer and calls triggerLoadMore when the list settles
 * with its last row in view or the footer is tapped. It registers itself as its own scroll
 * listener and forwards events to a listener stored by the setOnScrollListener override. Loading
 * state is read from and written to the footer, so isLoadingMore is true only while the footer's
 * progress bar is visible. The setAdapter override makes sure an idle footer exists before the
 * adapter is attached.
 */
package com.vallenix.android.common.ui.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.WeakHashMap;

import unnamed.LoadMoreListener;

@Deprecated
public class ListViewWithLoadMore extends ListView implements
        AbsListView.OnScrollListener {
    /**
     * One shared marker is stored for every header; only the map's keys are used.
     */
    public static final Object HEADER_MARKER = new Object();
    public LoadMoreView loadMoreView;
    public OnScrollListener scrollListener;
    /**
     * Weak keys let a header view be garbage-collected without being removed from this map.
     */
    public WeakHashMap<View, Object> headerViews = new WeakHashMap<View, Object>();

    public ListViewWithLoadMore(Context context, AttributeSet attrs,
            int defaultStyle) {
        super(context, attrs, defaultStyle);
        initScrollListener();
    }

    public ListViewWithLoadMore(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScrollListener();
    }

    public ListViewWithLoadMore(Context context) {
        super(context);
        initScrollListener();
    }

    public void initScrollListener() {
        // Goes to the superclass directly because this class's setOnScrollListener override only
        // stores the listener and never registers it.
        super.setOnScrollListener(this);
    }

    public void setOnLoadMoreListener(LoadMoreListener loadMoreListener) {
    }

    public void addLoadMoreFooter(LoadMoreView footer) {
        addFooterView(footer);
    }

    /**
     * Any existing footer is cleared first so the list holds one at a time; the new footer then
     * starts in the loading state.
     */
    public final void setLoadMoreView(LoadMoreView view) {
        if (getLoadMoreView() != null)
            clearLoadMoreView();

        loadMoreView = view;
        addLoadMoreFooter(view);

        view.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                triggerLoadMore();

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        view.setLoading(true);
    }

    @Override
    public void addHeaderView(View v, Object data, boolean isSelectable) {
        super.addHeaderView(v, data, isSelectable);
        headerViews.put(v, HEADER_MARKER);
    }

    public void triggerLoadMore() {
        LoadMoreView loadMoreView = getLoadMoreView();
        if (loadMoreView != null)
            loadMoreView.isLoading();
    }

    public void removeLoadMoreView(LoadMoreView view) {
        removeFooterView(view);
        loadMoreView = null;
    }

    /**
     * Matches when the view is the one found under its own id inside a header subtree; if another
     * view with the same id comes first in that subtree, the result is false.
     */
    public final boolean isHeaderView(View view) {
        for (View headerView : headerViews.keySet()) {
            if (headerView.findViewById(view.getId()) == view) {
                return true;
            }
        }
        return false;
    }

    public LoadMoreView getLoadMoreView() {
        return loadMoreView;
    }

    public boolean isLoadingMore() {
        LoadMoreView loadMoreView = getLoadMoreView();
        return loadMoreView != null && loadMoreView.isLoading();
    }

    /**
     * An adapter that is null or already a HeaderViewListAdapter lets the footer be removed
     * directly. Otherwise the adapter is detached, the footer removed and the adapter set again;
     * that last step passes through the setAdapter override, which then creates and adds a new
     * idle footer because loadMoreView is null by then.
     */
    public final void clearLoadMoreView() {
        LoadMoreView view = getLoadMoreView();
        if (view != null) {
            ListAdapter adapter = getAdapter();

            if (adapter == null || adapter instanceof HeaderViewListAdapter) {
                removeLoadMoreView(view);
            } else {
                setAdapter(null);
                removeLoadMoreView(view);
                setAdapter(adapter);
            }
        }
    }

    @Override
    public void setOnScrollListener(OnScrollListener scrollListener) {
        // Only stored; events reach it because onScroll and onScrollStateChanged forward them.
        this.scrollListener = scrollListener;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
                    totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The count includes headers and the footer, so with 20 items, no headers and the footer
        // the count is 21, and the check passes when position 20, the footer, is the last visible
        // row.
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
            if (!isLoadingMore())
                if (getLastVisiblePosition() == (getCount() - 1)) {
                    triggerLoadMore();
                }
        }

        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    /**
     * With no footer yet, one is created and setLoadMoreView leaves it loading, so
     * setLoading(false) then sees isLoadingMore true and switches it to the idle state. The guards
     * skip updates that would not change the state.
     */
    public void setLoading(boolean isLoading) {
        if (getLoadMoreView() == null)
            setLoadMoreView(LoadMoreView.create(LayoutInflater.from(ListViewWithLoadMore.this.getContext())));
        if (isLoading) {
            if (!isLoadingMore()) {
                getLoadMoreView().setLoading(true);
            }
        } else {
            if (isLoadingMore()) {
                getLoadMoreView().setLoading(false);
            }
        }
    }

    @Override
    public boolean showContextMenuForChild(View originalView) {
        // Suppresses context menus for views inside any header.
        return !isHeaderView(originalView) && super.showContextMenuForChild(originalView);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        //先创建并添加未加载状态的尾部视图，再设置适配器
        if (getLoadMoreView() == null)
            setLoading(false);
        super.setAdapter(adapter);
    }
}
