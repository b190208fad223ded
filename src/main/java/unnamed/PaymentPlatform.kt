package unnamed

import com.fenronia.android.gongwen.business.pay.platform.PayChannel
import com.fenronia.android.gongwen.business.pay.platform.wechat.PayWechatPlatform
import com.fenronia.android.gongwen.business.pay.platform.zfb.PayZfbPlatform
import com.vallenix.android.common.activity.FbActivity

/** Pays an order through one channel (Alipay or WeChat) and tells the callback how it ended. */
interface PaymentPlatform {

    fun pay(orderId: String, resultCallback: PaymentCallback)

    interface PaymentCallback {
        fun onSuccess()

        fun onFailure(code: Int, msg: String)

        fun onFail(code: Int, msg: String) = onFailure(code, msg)

        fun onError(code: Int, msg: String) = onFailure(code, msg)
    }

    companion object {
        fun create(activity: FbActivity, channel: PayChannel): PaymentPlatform? = when (channel.channel) {
            PayChannel.CHANNEL_ZFB -> PayZfbPlatform(activity)
            PayChannel.CHANNEL_WECHAT -> PayWechatPlatform(activity)
            else -> null
        }
    }
}
