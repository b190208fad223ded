/*
 * Wires a PagingViewModel to either a RecyclerView or a ViewPager2 through one ConcatAdapter. The
 * ConcatAdapter holds optional header adapters, the paging list adapter, and a footer that shows
 * load state and offers retries. The view model's data LiveData feeds submitList on the paging
 * adapter, and its loadState LiveData drives the footer and every registered LoadStateListener.
 * Scroll and page-selection events request the next page when the user nears the end of the paging
 * items, but only if the last state is NotLoading with more data. Instances come only from
 * Builder, which validates inputs, fills in defaults, then attaches headers and listeners after
 * construction.
 */
package com.vallenix.android.paging2

import androidx.annotation.UiThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 分页加载帮助类
 */
class PagingHelper<T, Key, VH : RecyclerView.ViewHolder> private constructor(
    private val lifecycleOwner: LifecycleOwner,
    private val recyclerView: RecyclerView?,
    private val viewPager: ViewPager2?,
    private val pagingViewModel: PagingViewModel<T, Key>,
    private val pagingAdapter: PagingAdapter<T, VH>,
    pagingFooterViewHolderCreator: PagingFooterAdapter.ViewHolderCreator,
    firstPageSize: Int,
    pageSize: Int,
    prefetchDistance: Int,
    autoLoadAtOnce: Boolean
) {

    /**
     * Adapters sit in display order: headers, then pagingAdapter, then footerAdapter. The prefetch
     * checks treat every adapter ahead of pagingAdapter as header rows.
     */
    private val concatAdapter = ConcatAdapter()
    /**
     * Assigned in init before the LiveData observers are registered, which is required because
     * loadStateObserver reads it on every state change.
     */
    private lateinit var footerAdapter: PagingFooterAdapter

    /**
     * Only the listener for the view that received the adapter is created; the other one stays
     * null.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null
    private var pageChangeListener: ViewPager2.OnPageChangeCallback? = null

    private var headerAdapters: MutableList<RecyclerView.Adapter<out RecyclerView.ViewHolder>>? =
        null
    /**
     * Created lazily as a CopyOnWriteArrayList, so loadStateObserver can iterate it while a
     * listener is being added without a ConcurrentModificationException.
     */
    private var loadStateListeners: MutableList<LoadStateListener>? = null

    /**
     * Forwards every list posted by the view model, including null, straight to the paging
     * adapter.
     */
    private val dataObserver = Observer<List<T>?> { list -> pagingAdapter.submitList(list) }

    /**
     * The footer is updated first, then each listener receives exactly one callback, chosen by the
     * state's subclass.
     */
    private val loadStateObserver = Observer<LoadState> { loadState ->
        footerAdapter.updateLoadState(loadState)
        loadStateListeners?.let {
            for (loadStateListener in it) {
                when (loadState) {
                    is LoadState.Error -> {
                        loadStateListener.onLoadError(loadState)
                    }
                    is LoadState.Loading -> loadStateListener.onLoadLoading(loadState)
                    is LoadState.NotLoading -> loadStateListener.onLoadSuccess(loadState)
                }
            }
        }
    }

    init {
        // Page sizes are pushed into the view model before any load starts, because initLoad and
        // loadNextPage read them.
        pagingViewModel.setPageSizes(firstPageSize, pageSize)
        concatAdapter.addAdapter(pagingAdapter)
        // Footer retries route back into the view model: a failed first load restarts through
        // initLoad() without keeping old data, and a failed next load retries loadNextPage().
        footerAdapter = PagingFooterAdapter(pagingFooterViewHolderCreator,
            retryLoadInitConsumer = {
                pagingViewModel.initLoad()
            },
            retryLoadNextConsumer = {
                pagingViewModel.loadNextPage()
            }
        )
        concatAdapter.addAdapter(footerAdapter)
        if (recyclerView != null) {
            recyclerView.adapter = concatAdapter
            scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    val loadState = pagingViewModel.loadState.value
                    // Returns while a load is running, after an error, once the last page reported
                    // no more data, or before any state has been posted, since null is not
                    // NotLoading.
                    if (loadState !is LoadState.NotLoading || !loadState.hasMoreDataToLoad) return
                    // Layout managers that are not a LinearLayoutManager or a subclass of it never
                    // trigger loading here.
                    when (val layoutManager = recyclerView.layoutManager) {
                        is LinearLayoutManager -> {
                            val lastTotalVisibleIndex = layoutManager.findLastVisibleItemPosition()
                            // Sums the item counts of adapters ahead of the paging adapter,
                            // turning a ConcatAdapter position into a position inside the paging
                            // list.
                            var topCount = 0
                            for (adapter in concatAdapter.adapters) {
                                if (adapter is PagingAdapter<*, *>) {
                                    break
                                }
                                topCount += adapter.itemCount
                            }
                            // Example: one header row, 20 paging items and prefetchDistance 5 give
                            // a threshold of 15. The next page is requested once the last visible
                            // index reaches 17, which is paging position 16, inside the last four
                            // items.
                            if (lastTotalVisibleIndex - topCount > pagingAdapter.itemCount - prefetchDistance) {
                                pagingViewModel.loadNextPage()
                            }
                        }
                    }
                }
            }
            recyclerView.addOnScrollListener(scrollListener!!)
        } else if (viewPager != null) {
            viewPager.adapter = concatAdapter
            // Uses the same rule as the scroll listener, but applies it to the selected page
            // position, so the check runs once per page change rather than when scrolling stops.
            pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val loadState = pagingViewModel.loadState.value
                    if (loadState !is LoadState.NotLoading || !loadState.hasMoreDataToLoad) return
                    var topCount = 0
                    for (adapter in concatAdapter.adapters) {
                        if (adapter is PagingAdapter<*, *>) {
                            break
                        }
                        topCount += adapter.itemCount
                    }
                    if (position - topCount > pagingAdapter.itemCount - prefetchDistance) {
                        pagingViewModel.loadNextPage()
                    }
                }
            }
            viewPager.registerOnPageChangeCallback(pageChangeListener!!)
        }

        // Both observers follow lifecycleOwner, so updates arrive only while it is at least
        // started, and observation ends when it is destroyed.
        pagingViewModel.data.observe(lifecycleOwner, dataObserver)
        pagingViewModel.loadState.observe(lifecycleOwner, loadStateObserver)

        if (autoLoadAtOnce) {
            // The automatic first load does not keep old data.
            pagingViewModel.initLoad(false)
        }
    }

    /**
     * A listener that is already registered, by equals, is not added a second time.
     */
    fun addLoadStateListener(loadStateListener: LoadStateListener) {
        if (loadStateListeners == null) loadStateListeners = CopyOnWriteArrayList()
        loadStateListeners?.let {
            if (!it.contains(loadStateListener)) it.add(loadStateListener)
        }
    }

    fun addHeaderAdapter(pagingHeaderAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>) {
        if (headerAdapters == null) headerAdapters = CopyOnWriteArrayList()
        headerAdapters?.let { adapters ->
            if (!adapters.contains(pagingHeaderAdapter)) adapters.add(pagingHeaderAdapter)
        }
        val adapters = concatAdapter.adapters
        // Inserts the header just before the paging adapter, so headers keep their call order:
        // adding A then B gives A, B, paging list, footer.
        for (i in 0 until adapters.size) {
            if (concatAdapter.adapters[i] !is PagingAdapter<*, *>) continue
            concatAdapter.addAdapter(i, pagingHeaderAdapter)
            break
        }
    }

    @UiThread
    fun refresh(pullToRefresh: Boolean) {
        pagingViewModel.initLoad(pullToRefresh)
    }

    /**
     * Only onLoadSuccess and onLoadError must be implemented, because onLoadLoading defaults to
     * doing nothing. Success here means any NotLoading state, including one with no items.
     */
    interface LoadStateListener {
        fun onLoadLoading(loadState: LoadState.Loading) {}
        fun onLoadSuccess(loadState: LoadState.NotLoading)
        fun onLoadError(loadState: LoadState.Error)
    }

    /**
     * Collects the parameters for PagingHelper. Defaults are 20 items for both the first and later
     * pages, a prefetchDistance of 5, and an immediate first load.
     */
    class Builder<T, Key, VH : RecyclerView.ViewHolder> {

        private var lifecycleOwner: LifecycleOwner? = null
        private var recyclerView: RecyclerView? = null
        private var viewPager: ViewPager2? = null
        private var pagingViewModel: PagingViewModel<T, Key>? = null

        private var headerAdapters: MutableList<RecyclerView.Adapter<out RecyclerView.ViewHolder>>? =
            null
        private var pagingAdapter: PagingAdapter<T, VH>? = null
        private var footerFactory: PagingFooterAdapter.ViewHolderCreator? = null
        private var loadStateListeners: MutableList<LoadStateListener>? = null

        private var firstPageSize = 20
        private var pageSize = 20
        private var prefetchDistance = 5
        private var autoLoadAtOnce = true

        /**
         * validate() runs first, so the non-null assertions below hold and defaults are in place.
         * Headers and listeners are attached after the constructor has already started the first
         * load when autoLoadAtOnce is set.
         */
        fun build(): PagingHelper<T, Key, VH> {
            validate()
            val pagingHelper = PagingHelper(
                lifecycleOwner!!,
                recyclerView,
                viewPager,
                pagingViewModel!!,
                pagingAdapter!!,
                footerFactory!!,
                firstPageSize,
                pageSize,
                prefetchDistance,
                autoLoadAtOnce
            )
            if (!ListUtils.isEmpty(headerAdapters)) {
                for (headerAdapter in headerAdapters!!) {
                    pagingHelper.addHeaderAdapter(headerAdapter)
                }
            }
            if (!ListUtils.isEmpty(loadStateListeners)) {
                for (listener in loadStateListeners!!) {
                    pagingHelper.addLoadStateListener(listener)
                }
            }
            return pagingHelper
        }

        /**
         * Throws IllegalArgumentException for the first missing requirement only, checked in this
         * order: target view, lifecycle owner, view model, paging adapter. It then fills defaults:
         * a vertical LinearLayoutManager for a RecyclerView without one, and a footer creator
         * matching the target view.
         */
        private fun validate() {
            val className = PagingHelper::class.java.simpleName
            if (recyclerView == null && viewPager == null) {
                throw IllegalArgumentException(
                    String.format(
                        "build %s failed, recyclerView and viewpager must have one not null!",
                        className
                    )
                )
            } else if (lifecycleOwner == null) {
                throw IllegalArgumentException(
                    String.format(
                        "build %s failed, lifecycleOwner is null!",
                        className
                    )
                )
            } else if (pagingViewModel == null) {
                throw IllegalArgumentException(
                    String.format(
                        "build %s failed, pagingViewModel is null!",
                        className
                    )
                )
            } else if (pagingAdapter == null) {
                throw IllegalArgumentException(
                    String.format(
                        "build %s failed, pagingAdapter is null!",
                        className
                    )
                )
            }
            if (recyclerView != null && recyclerView!!.layoutManager == null) {
                val mRecyclerView = recyclerView
                recyclerView!!.layoutManager =
                    LinearLayoutManager(mRecyclerView!!.context, RecyclerView.VERTICAL, false)
            }
            if (footerFactory == null) {
                footerFactory =
                    if (viewPager != null) DefaultViewPagerFooterFactory() else DefaultRecyclerViewFooterFactory()
            }
        }

        fun setLifecycleOwner(lifecycleOwner: LifecycleOwner): Builder<T, Key, VH> {
            this.lifecycleOwner = lifecycleOwner
            return this
        }

        fun setPageSizes(firstPageSize: Int, pageSize: Int): Builder<T, Key, VH> {
            this.firstPageSize = firstPageSize
            this.pageSize = pageSize
            return this
        }

        fun setPagingAdapter(pagingAdapter: PagingAdapter<T, VH>): Builder<T, Key, VH> {
            this.pagingAdapter = pagingAdapter
            return this
        }

        fun setFooterFactory(factory: PagingFooterAdapter.ViewHolderCreator): Builder<T, Key, VH> {
            footerFactory = factory
            return this
        }

        fun setPagingViewModel(pagingViewModel: PagingViewModel<T, Key>): Builder<T, Key, VH> {
            this.pagingViewModel = pagingViewModel
            return this
        }

        /**
         * Also turns off item animations on the view and clears any ViewPager2, so the
         * RecyclerView path is taken.
         */
        fun setRecyclerView(recyclerView: RecyclerView): Builder<T, Key, VH> {
            this.recyclerView = recyclerView
            this.recyclerView!!.itemAnimator = null
            viewPager = null
            return this
        }

        /**
         * Applies one size to both the first page and later pages.
         */
        fun setPageSize(pageSize: Int): Builder<T, Key, VH> {
            return setPageSizes(pageSize, pageSize)
        }

        private class DefaultViewPagerFooterFactory : PagingFooterAdapter.FullScreenViewHolderCreator()

        private class DefaultRecyclerViewFooterFactory : PagingFooterAdapter.DefaultViewHolderCreator()
    }

}
