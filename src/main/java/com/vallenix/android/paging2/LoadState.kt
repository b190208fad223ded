/*
 * Models one paging load as in progress, failed or idle, each tagged with its load type and data
 * flags.
 */
package com.vallenix.android.paging2

sealed class LoadState {
    class Loading(
            val loadType: LoadType
    ) : LoadState()

    class Error(
            val loadType: LoadType,
            val hasOldData: Boolean,
            val throwable: Throwable?
    ) : LoadState()

    class NotLoading(
            val loadType: LoadType,
            val hasNewData: Boolean,
            val hasMoreDataToLoad: Boolean
    ) : LoadState()
}
