/*
 * Describes one payment channel offered to the user, as a numeric channel code with a display
 * name.
 */
package com.fenronia.android.gongwen.business.pay.platform

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PayChannel (
    val channel: Int,
    val name: String
) {
    companion object {
        /**
         * 支付宝
         */
        const val CHANNEL_ZFB = 1

        /**
         * 微信
         */
        const val CHANNEL_WECHAT = 2
    }
}
