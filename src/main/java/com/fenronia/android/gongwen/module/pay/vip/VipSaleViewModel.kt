/*
 * Loads the VIP product list into observable state and runs the order-then-pay flow for a chosen
 * product. genOrderAndPay first asks the server for a pending order for the same request. If there
 * is none, it fetches pre-pay info to fill in the fees and then creates an order. The resulting
 * order id goes to a payment platform built for the given activity and channel. Every failure
 * along the chain reaches the caller's callback, while chooseProduct only previews pre-pay info
 * and creates no order.
 */
package com.fenronia.android.gongwen.module.pay.vip

import androidx.lifecycle.LiveData
import com.fenronia.android.gongwen.business.pay.order.ExistsOrder
import com.fenronia.android.gongwen.business.pay.order.OrderRequest
import com.fenronia.android.gongwen.business.pay.platform.PayChannel
import com.fenronia.android.gongwen.business.pay.platform.PayPreInfo
import com.fenronia.android.gongwen.business.pay.vip.VipProduct
import com.vallenix.android.common.activity.FbActivity
import com.vallenix.android.retrofit.data.BaseRsp
import com.vallenix.android.retrofit.observer.BaseObserver
import com.vallenix.android.retrofit.observer.BaseRspObserver
import io.reactivex.Single
import androidx.lifecycle.ViewModel
import unnamed.PayApi
import unnamed.PaymentPlatform
import unnamed.SettableLiveData

class VipSaleViewModel : ViewModel() {

    /**
     * Replaced each time genOrderAndPay obtains an order id, and holds the platform that is
     * running the current payment.
     */
    private var payHandler: PaymentPlatform? = null

    /**
     * Writable backing store, exposed read-only through products so only this class can change the
     * list.
     */
    private val productsData = SettableLiveData<List<VipProduct>>()

    val products: LiveData<List<VipProduct>>
        get() = productsData


    fun chooseProduct(product: VipProduct): Single<PayPreInfo> {
        // The request has one item and null as its second argument, with no fees set, so the
        // server computes the amounts for the preview.
        val request = OrderRequest(listOf(OrderRequest.ProductItem(product.id)), null)
        return PayApi.getInstance()
            .preInfo(request)
            .map {
                it.dataWhenSuccess
            }
    }


    // 下单并支付
    fun genOrderAndPay(
        product: VipProduct, channel: PayChannel, activity: FbActivity,
        resultCallback: PaymentPlatform.PaymentCallback
    ) {
        val products = listOf(OrderRequest.ProductItem(product.id))
        val request = OrderRequest(products, null)
        PayApi.getInstance()
            .queryExistsOrder(request) // 先查询是否有待支付的订单
            .flatMap { existsOrder: BaseRsp<ExistsOrder> ->
                val result = existsOrder.data
                // A pending order with a non-blank id is reused as is. A null result, a null id or
                // a blank id falls through to creating a new order.
                if (result != null && !result.orderId.isNullOrBlank()) {
                    Single.just(result.orderId)
                } else {
                    // 再进行下单
                    PayApi.getInstance().preInfo(request).flatMap {
                        val preInfo = it.dataWhenSuccess
                        // The fees from pre-info are written onto the same request object before
                        // createOrder runs, so the created order carries the amounts the server
                        // just computed.
                        request.totalFee = preInfo.totalFee
                        request.payFee = preInfo.payFee
                        PayApi.getInstance().createOrder(request).map { rsp ->
                            rsp.dataWhenSuccess.orderId
                        }
                    }
                }
            }.subscribe(object : BaseObserver<String>() {
                override fun onData(orderId: String) {
                    // A new platform is built for every payment from the caller's activity and
                    // channel.
                    payHandler = PaymentPlatform.create(
                        activity = activity,
                        channel = channel
                    )
                    payHandler?.pay(orderId, resultCallback = resultCallback)
                }

                override fun handleError(code: Int, ex: Throwable?) {
                    // Both order-lookup and order-creation failures end up here, and a generic
                    // message is used when the exception has no message.
                    resultCallback.onError(code, ex?.message ?: "支付失败")
                }
            })
    }


    fun loadProducts() {
        PayApi.getInstance()
            .getVipProducts()
            .subscribe(object : BaseRspObserver<List<VipProduct>>() {
                override fun handleError(code: Int, e: Throwable?) {
                    super.handleError(code, e)
                    // The list is still set to empty after a failure, so observers get a value and
                    // stop waiting.
                    productsData.update(emptyList())
                }

                override fun onEmptyData(rsp: BaseRsp<List<VipProduct>>) {
                    // An empty response gives the same empty list as a failure, so observers
                    // cannot tell the two apart.
                    productsData.update(emptyList())
                }

                override fun onSuccessData(data: List<VipProduct>) {
                    productsData.update(data)
                }
            })
    }
}
