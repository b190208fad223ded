package com.fenronia.android.gongwen.business.pay.platform.zfb

import com.squareup.moshi.JsonClass

/**
 * 支付宝支付信息请求参数
 *
 * @param orderId 订单ID
 * @param tradeChannel 交易渠道
 * @param instalment 是否分期
 * @param instalmentPeriod 分期期数
 */
@JsonClass(generateAdapter = true)
class ZfbPayInfoRequest(
    val orderId: String,
    val tradeChannel: Int,
    val instalment: Boolean,
    val instalmentPeriod: Int
)
