/*
 * Loads orders page by page using a cursor returned by the server. loadPage requests a page
 * starting at the given key and, on success, stores the response's nextId. computeNextKey then
 * returns that value as the key of the following page. Requests run on the IO scheduler and report
 * to the callback on the main thread.
 */
package com.fenronia.android.gongwen.module.pay.order.list

import com.fenronia.android.gongwen.business.pay.order.Order
import com.fenronia.android.gongwen.business.pay.order.OrderListRsp
import com.vallenix.android.paging2.LoadType
import com.vallenix.android.paging2.PagingViewModel
import com.vallenix.android.retrofit.exception.ApiRspContentException
import com.vallenix.android.retrofit.observer.BaseObserver
import unnamed.OrderApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class OrderListViewModel : PagingViewModel<Order, String>() {

    /**
     * Holds the cursor from the last successful page, and computeNextKey reads it. It is valid for
     * a page only after that page's onData has run.
     */
    internal var nextId: String = ""

    override fun getInitialKey(): String = ""

    /**
     * currKey and newerList are ignored; the result depends only on the last stored nextId.
     */
    override fun computeNextKey(currKey: String, newerList: List<Order>?): String = nextId

    override fun loadPage(
        loadType: LoadType,
        start: String,
        pageSize: Int,
        pageLoadCallback: PagingViewModel.PageLoadCallback<Order>
    ) {
        OrderApi.create().listOrders(start, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<OrderListRsp<MutableList<Order>>>() {
                override fun handleError(status: Int, ex: Throwable?) {
                    super.handleError(status, ex)
                    // A null throwable is replaced by an exception built from the status, so the
                    // callback always receives a non-null error.
                    pageLoadCallback.onError(ex ?: ApiRspContentException(status))
                }

                override fun onData(t: OrderListRsp<MutableList<Order>>) {
                    if (t.isSuccess()) {
                        // A null nextId is stored as the same value getInitialKey returns.
                        nextId = t.nextId ?: ""
                        // toMutableList hands the callback a new list rather than the response's
                        // own list.
                        pageLoadCallback.onSuccess(
                            t.dataWhenSuccess.toMutableList()
                        )
                    } else {
                        // A response that arrives but is not successful is reported as an error
                        // carrying its code and message, and nextId is left unchanged.
                        pageLoadCallback.onError(ApiRspContentException(t.code, t.msg))
                    }
                }
            })

    }
}
