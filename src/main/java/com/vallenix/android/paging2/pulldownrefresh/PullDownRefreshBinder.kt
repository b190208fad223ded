/*
 * Links a PullDownRefreshLayout to a PagingHelper: a completed pull starts a refresh with the
 * merge flag, and when an INIT load succeeds or fails the layout is told to animate back. Nothing
 * is registered until bind is called, and each call adds one more pair of listeners.
 */
package com.vallenix.android.paging2.pulldownrefresh

import com.vallenix.android.paging2.LoadState
import com.vallenix.android.paging2.LoadType
import com.vallenix.android.paging2.PagingHelper
import com.vallenix.android.paging2.PagingHelper.LoadStateListener
import com.vallenix.android.paging2.pulldownrefresh.PullDownRefreshLayout.OnRefreshListener

class PullDownRefreshBinder(
  private val pullDownRefreshLayout: PullDownRefreshLayout,
  private val pagingLoadView: PagingHelper<*, *, *>,
  private val mergeDataAfterPullDownRefresh: Boolean = false
) {
  private var refreshListener: OnRefreshListener? = null
  private var loadListener: LoadStateListener? = null
  
  fun bind() {
    refreshListener = object : OnRefreshListener {
      override fun onRefresh() {
        pagingLoadView.refresh(mergeDataAfterPullDownRefresh)
      }
    }
    pullDownRefreshLayout.addOnRefreshListener(refreshListener!!)
    loadListener = object : LoadStateListener {
      override fun onLoadSuccess(loadState: LoadState.NotLoading) {
        // Loads of any other type leave the header in its refreshing position.
        if (loadState.loadType == LoadType.INIT) {
          pullDownRefreshLayout.finishRefreshing()
        }
      }

      override fun onLoadError(loadState: LoadState.Error) {
        if (loadState.loadType == LoadType.INIT) {
          pullDownRefreshLayout.finishRefreshing()
        }
      }
    }
    pagingLoadView.addLoadStateListener(loadListener!!)
  }
}
