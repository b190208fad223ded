/*
 * Fee breakdown for a payment (total, payable, reduction) and the channels offered to pay it.
 */
package com.fenronia.android.gongwen.business.pay.platform

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PayPreInfo (
    val totalFee: Double,
    val payFee: Double,
    val cutFee: Double,
    val tradeChannels: List<PayChannel>
)
