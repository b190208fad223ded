/*
 * Prepay parameters returned by the backend and copied field by field into a WeChat PayReq;
 * _package defaults to Sign=WXPay when absent.
 */
package com.fenronia.android.gongwen.business.pay.platform.wechat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WechatPayInfo (
    // 应用id
    val appid: String?,
    // 微信支付分配的商户号
    val partnerid: String,
    // 微信返回的支付交易会话ID
    val prepayid: String,
    // 默认值：Sign=WXPay
    val _package: String = "Sign=WXPay",
    // 随机字符串
    val noncestr: String,
    // 时间戳
    val timestamp: String,
    // 签名
    val sign: String?
)
