/*
 * Handles the pre-payment quote request for one VIP product. Results are applied only while that
 * product is still the activity's selection, and onFinally closes the activity's current dialog.
 */
package com.fenronia.android.gongwen.module.pay.vip

import com.fenronia.android.gongwen.business.pay.platform.PayPreInfo
import com.fenronia.android.gongwen.business.pay.vip.VipProduct
import com.vallenix.android.retrofit.observer.BaseObserver

class VipSaleActivityChooseProductClosure(
    val product: VipProduct,
    private val activity: VipSaleActivity
) : BaseObserver<PayPreInfo>() {
    override fun onFinally() {
        super.onFinally()
        activity.dialogManager.dismissCurrent()
    }

    override fun handleError(code: Int, e: Throwable) {
        super.handleError(code, e)
        // 确认价格获取失败时，按商品售价显示
        if (product === activity.selectedProduct) {
            activity.renderPayChannels(null)
            activity.renderPrice(product.payPrice)
        }
    }

    override fun onData(data: PayPreInfo) {
        // 选中的产品发生过变化，丢弃这次结果
        if (product === activity.selectedProduct) {
            activity.renderPayChannels(data.tradeChannels)
            // A successful quote passes both payFee and totalFee, while the error path passes only
            // the product's own payPrice.
            activity.renderPrice(data.payFee, data.totalFee)
        }
    }
}
