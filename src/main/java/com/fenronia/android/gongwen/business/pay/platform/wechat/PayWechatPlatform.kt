/*
 * Pays an order through the WeChat app. pay loads the WeChat configuration, checks that the app is
 * installed, asks the backend for signed prepay data for the order, then sends a PayReq to WeChat.
 * The outcome comes back as a local broadcast with action pay.weixin. A receiver registered just
 * before sending matches that broadcast against the stored prepayId and reports success or failure
 * on the caller's PaymentCallback. prepayId and resultReceiver are the state shared between
 * sending and receiving, and both are cleared once a matching result has been handled.
 */
package com.fenronia.android.gongwen.business.pay.platform.wechat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.fenronia.android.gongwen.common.config.AppConfigManager
import com.blankj.utilcode.util.ToastUtils
import com.vallenix.android.common.activity.FbActivity
import com.vallenix.android.retrofit.data.BaseRsp
import com.vallenix.android.retrofit.observer.BaseRspObserver
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import unnamed.PayApi
import unnamed.PaymentPlatform
import unnamed.PaymentPlatform.PaymentCallback

class PayWechatPlatform(private val activity: FbActivity) : PaymentPlatform {

    /**
     * Prepay id of the payment in flight; broadcasts carrying any other id are ignored.
     */
    private var prepayId: String? = null

    private var resultReceiver: BroadcastReceiver? = null

    override fun pay(orderId: String, resultCallback: PaymentCallback) {
        ensureWechatApi(orderId, resultCallback)
    }

    private fun ensureWechatApi(orderId: String, resultCallback: PaymentCallback) {
        // The config arrives in a callback; a missing config, an empty appId or an absent WeChat
        // app only shows a toast and stops the flow.
        AppConfigManager.getWechatConfig {
            if (it == null || it.appId.isNullOrEmpty()) {
                ToastUtils.showShort("获取微信配置失败")
                return@getWechatConfig
            }
            val wechatApi = WXAPIFactory.createWXAPI(activity, it.appId, true)
            if (!wechatApi.isWXAppInstalled) {
                ToastUtils.showShort("请先安装微信")
                return@getWechatConfig
            }
            requestPrepay(wechatApi, orderId, resultCallback)
        }
    }

    private fun requestPrepay(
        iwxapi: IWXAPI,
        orderId: String,
        resultCallback: PaymentCallback
    ) {
        PayApi.getInstance().getWechatPayInfo(orderId)
            .subscribe(object : BaseRspObserver<WechatPayInfo>(activity) {
                override fun onSuccessData(data: WechatPayInfo) {
                    sendPay(iwxapi, data, resultCallback)
                }

                // Errors go through the base handling first, then reach the caller with the
                // error's message or a default text.
                override fun handleError(code: Int, e: Throwable?) {
                    super.handleError(code, e)
                    resultCallback.onFail(code, e?.message ?: "获取支付信息失败")
                }

                override fun onEmptyData(tBaseRsp: BaseRsp<WechatPayInfo>) {
                    resultCallback.onFail(-1, "获取支付信息失败")
                }
            })
    }

    private fun sendPay(
        iwxapi: IWXAPI,
        entity: WechatPayInfo,
        resultCallback: PaymentCallback
    ) {
        // The id is stored and the receiver registered before sendReq, so a result arriving right
        // after the request can already be matched.
        prepayId = entity.prepayid
        registerBroadcastForResult(resultCallback)
        val req = PayReq()
        req.appId = entity.appid
        req.partnerId = entity.partnerid
        req.prepayId = entity.prepayid
        req.packageValue = entity.`_package`
        req.nonceStr = entity.noncestr
        req.timeStamp = entity.timestamp
        req.sign = entity.sign
        iwxapi.sendReq(req)
    }

    private fun registerBroadcastForResult(resultCallback: PaymentCallback) {
        // Only one receiver is registered at a time, and it stays registered until a matching
        // result arrives.
        if (resultReceiver == null) {
            resultReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    if ("pay.weixin" == intent.action) {
                        val prepayId = intent.getStringExtra("key.pay.weixin.prepayId")
                        if (this@PayWechatPlatform.prepayId != prepayId) {
                            return
                        }
                        // A broadcast without an errcode extra yields Int.MAX_VALUE, which falls
                        // to the generic failure branch.
                        val errCode = intent.getIntExtra(
                            "key.pay.weixin.errcode",
                            Int.MAX_VALUE
                        )
                        val errMsg =
                            intent.getStringExtra("key.pay.weixin.errmsg") ?: ""
                        // 0 reports success, -2 reports a cancelled payment, and any other code
                        // reports failure with the broadcast's message or a default text.
                        when (errCode) {
                            0 -> resultCallback.onSuccess()
                            -2 -> resultCallback.onFail(errCode, "支付取消")
                            else -> resultCallback.onFail(
                                errCode,
                                if (errMsg.isNullOrEmpty()) "支付失败" else errMsg!!
                            )
                        }
                        unregisterResultReceiver()
                    }
                }
            }
            LocalBroadcastManager.getInstance(activity)
                .registerReceiver(resultReceiver!!, IntentFilter("pay.weixin"))
        }
    }

    private fun unregisterResultReceiver() {
        if (resultReceiver != null) {
            LocalBroadcastManager.getInstance(activity)
                .unregisterReceiver(resultReceiver!!)
        }
        // Clearing both fields lets the next payment register a fresh receiver bound to its own
        // callback.
        this.prepayId = null
        resultReceiver = null
    }
}
