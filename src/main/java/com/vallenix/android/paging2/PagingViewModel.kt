/*
 * Holds the paged list and its load state in two LiveData objects and drives page loading through
 * the subclass hooks getInitialKey, loadPage and computeNextKey. initLoad restarts from the
 * initial key with the first page size, and loadNextPage appends using the stored next key and the
 * normal page size. Both skip starting while the state is Loading. Results come back through
 * PageLoadCallback, which merges them through insertPage, stores the next key and posts a
 * NotLoading or Error state. Most updates use postValue, so they can be issued from any thread and
 * are delivered later on the main thread.
 */
package com.vallenix.android.paging2

import androidx.annotation.AnyThread
import androidx.annotation.UiThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
/**
 * 分页加载数据关键帮助类
 */
@AnyThread
abstract class PagingViewModel<T, Key> : ViewModel() {
    // 本地分别设置首次数据加载的数量和后续数据加载的数量
    private var firstPageSize = 0
    private var pageSize = 0

    // 缓存的数据
    private val dataLiveData = MutableLiveData<List<T>?>()

    // 页面加载状态
    private val loadStateLiveData = MutableLiveData<LoadState>()
    /**
     * Set once at construction from getInitialKey(). nextKey starts equal to it and is reset to it
     * by initLoad.
     */
    private val initialKey: Key
    private var nextKey: Key

    protected abstract fun getInitialKey(): Key
    protected abstract fun loadPage(
        loadType: LoadType,
        start: Key,
        pageSize: Int,
        loadCallback: PageLoadCallback<T>
    )

    protected abstract fun computeNextKey(
        currKey: Key,
        newerList: List<T>?
    ): Key

    /**
     * 根据已有数据以及本次返回的数据，判断是否还有下一页
     */
    open fun hasNextPage(
        dataList: List<T>?, newerList: List<T>?, pageSize: Int
    ): Boolean {
        // Example: with pageSize 20, a page of 20 items means more data exists, while 13 items or
        // null means the end.
        return newerList != null && newerList.size >= pageSize
    }

    /**
     * 下拉刷新数据
     * @param keepOldData 是否保持旧的数据
     */
    @UiThread
    fun initLoad(keepOldData: Boolean = false) {
        if (loadStateLiveData.value is LoadState.Loading) return
        // Kept so that InitLoadCallback.onError can restore it, leaving loadNextPage able to
        // continue from the earlier position.
        val previousKey = nextKey
        nextKey = initialKey
        val loadType = LoadType.INIT
        setLoadState(LoadState.Loading(loadType))
        loadPage(
            loadType,
            nextKey,
            firstPageSize,
            InitLoadCallback(keepOldData, this, previousKey)
        )
    }

    /**
     * 在指定位置插入一页数据，并记录下一页的key
     */
    fun insertPage(startPosition: Int, insertDataList: List<T>?, nextKey: Key): List<T>? {
        // The key is stored even when the page is empty; in that case the list is left unchanged.
        this.nextKey = nextKey
        if (ListUtils.isEmpty(insertDataList)) {
            return currentList
        }
        // Builds a new list rather than changing the current one, so the LiveData receives a
        // distinct object. Example: current [a, b] with [x] inserted at 0 gives [x, a, b].
        val result: MutableList<T> = ArrayList()
        if (!ListUtils.isEmpty(currentList)) {
            result.addAll(currentList!!)
        }
        result.addAll(startPosition, insertDataList!!)
        updateData(result)
        // The sizes match only when the list held no items before this insert.
        if (result.size == insertDataList.size) {
            setLoadState(LoadState.NotLoading(LoadType.INIT, true, false))
        }
        return result
    }

    fun loadNextPage() {
        if (loadStateLiveData.value is LoadState.Loading) return
        val loadType = LoadType.NEXT
        setLoadState(LoadState.Loading(loadType))
        loadPage(loadType, nextKey, pageSize,
            object : PageLoadCallback<T> {
                override fun onSuccess(list: List<T>?) {
                    // Appends at the end: position 0 for an empty or null list, otherwise the
                    // current size.
                    val insertPos =
                        if (ListUtils.isEmpty(currentList)) 0 else currentList!!.size
                    val result =
                        insertPage(insertPos, list, computeNextKey(nextKey, list))
                    val more = hasNextPage(result, list, pageSize)
                    // The loaded flag tells whether this page had any items; the more flag comes
                    // from hasNextPage with the normal page size.
                    setLoadState(LoadState.NotLoading(LoadType.NEXT, !ListUtils.isEmpty(list), more))
                }

                override fun onError(e: Throwable) {
                    // The error records whether items are already shown, so the UI can keep them
                    // visible.
                    setLoadState(
                        LoadState.Error(LoadType.NEXT, !ListUtils.isEmpty(currentList), e)
                    )
                }
            })
    }

    fun setPageSizes(firstPageSize: Int, pageSize: Int) {
        this.firstPageSize = firstPageSize
        this.pageSize = pageSize
    }

    val currentList: List<T>?
        get() = dataLiveData.value

    val data: LiveData<List<T>?>
        get() = dataLiveData

    val loadState: LiveData<LoadState>
        get() = loadStateLiveData

    fun updateData(list: List<T>?) {
        dataLiveData.postValue(list)
    }

    private fun setLoadState(loadState: LoadState?) {
        loadStateLiveData.postValue(loadState)
    }

    interface PageLoadCallback<T> {
        fun onSuccess(list: List<T>?)
        fun onError(e: Throwable)
    }

    class InitLoadCallback<T, Key>(
        private val keepOldData: Boolean,
        private val viewModel: PagingViewModel<T, Key>,
        private val previousNextKey: Key
    ) : PageLoadCallback<T> {
        override fun onSuccess(list: List<T>?) {
            val clearIfNeeded =
                !keepOldData && !ListUtils.isEmpty(viewModel.currentList)
            if (clearIfNeeded) {
                // Cleared with setValue, which takes effect at once, so the insertPage below reads
                // an empty list and the result holds only the new page. With keepOldData, the new
                // page is inserted ahead of the old items instead.
                viewModel.dataLiveData.value = ArrayList()
            }
            val result = viewModel.insertPage(
                0,
                list,
                viewModel.computeNextKey(viewModel.nextKey, list)
            )
            val hasMore =
                viewModel.hasNextPage(result, list, viewModel.firstPageSize)
            viewModel.setLoadState(
                LoadState.NotLoading(
                    LoadType.INIT,
                    !ListUtils.isEmpty(list),
                    hasMore
                )
            )
        }

        override fun onError(e: Throwable) {
            // Restores the key saved before initLoad reset it, so a later loadNextPage continues
            // from the earlier position.
            viewModel.nextKey = previousNextKey
            viewModel.setLoadState(
                LoadState.Error(
                    LoadType.INIT, !ListUtils.isEmpty(viewModel.currentList), e
                )
            )
        }
    }

    init {
        initialKey = getInitialKey()
        nextKey = initialKey
    }
}
