/*
 * Runs an Alipay payment for an order in two stages: it fetches a pay string for the order from
 * the server, then passes that string to the Alipay SDK on a separate thread and reports the
 * parsed outcome. Control goes pay → requestPayInfo → launchPay → payInBackground → runAlipayTask
 * → dispatchResultCode. Every path shown calls the caller's callback on the main thread. The
 * activity given to the constructor is the one the SDK task is built on.
 */
package com.fenronia.android.gongwen.business.pay.platform.zfb

import com.alipay.sdk.app.PayTask
import com.vallenix.android.common.activity.FbActivity
import com.vallenix.android.retrofit.data.BaseRsp
import com.vallenix.android.retrofit.observer.BaseRspObserver
import com.blankj.utilcode.util.ThreadUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import unnamed.PayApi
import unnamed.PaymentPlatform

/**
 * 支付宝支付
 */
class PayZfbPlatform(private val activity: FbActivity) : PaymentPlatform {

    /**
     * Returns at once, and the callback fires later, after the network request and the SDK call
     * have finished.
     */
    override fun pay(orderId: String, resultCallback: PaymentPlatform.PaymentCallback) {
        requestPayInfo(orderId, resultCallback)
    }

    /**
     * 解析支付结果字符串，提取 resultStatus 状态码
     */
    private fun parseResultStatus(result: String): String {
        // Splits the SDK result into key={value} segments. For
        // "resultStatus={9000};memo={};result={}", the matching segment is "resultStatus={9000}".
        val pairs = result.split(";")
        val targetPair = pairs.find { it.startsWith("resultStatus") } ?: return "-1"

        // Adding the 14 characters of "resultStatus={" puts the start just past the opening brace.
        // In the example above, start is 14 and the last "}" is at 18, which gives "9000".
        val startIndex = targetPair.indexOf("resultStatus={") + 14
        val endIndex = targetPair.lastIndexOf("}")

        // Indices out of order fall back to "-1", which dispatchResultCode reports as a generic
        // failure.
        return if (startIndex in 0..endIndex) {
            targetPair.substring(startIndex, endIndex)
        } else {
            "-1"
        }
    }

    private fun requestPayInfo(orderId: String, resultCallback: PaymentPlatform.PaymentCallback) {
        // The request runs on the IO scheduler and its callbacks come back on the main thread. The
        // body always sends tradeChannel 1 and no instalment.
        PayApi.Companion.getInstance()
            .requestZfbPayInfo(ZfbPayInfoRequest(orderId, 1, false, 0))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseRspObserver<String>() {
                override fun onSuccessData(payKey: String) {
                    launchPay(this@PayZfbPlatform, payKey, resultCallback)
                }

                // A response that carries no data is reported as failure code -1.
                override fun onEmptyData(data: BaseRsp<String>) {
                    resultCallback.onFailure(-1, "获取支付信息失败")
                }

                override fun handleError(code: Int, throwable: Throwable?) {
                    // Keeps the base observer's error handling before the callback is told about
                    // the failure.
                    super.handleError(code, throwable)
                    val msg = throwable?.message ?: "获取支付信息失败"
                    resultCallback.onFailure(code, msg)
                }
            })
    }

    private fun payInBackground(payKey: String, resultCallback: PaymentPlatform.PaymentCallback) {
        // PayTask.pay blocks until the user leaves the Alipay flow. It therefore runs on a new
        // thread rather than on the main thread, where the observer delivers the pay string.
        Thread { runAlipayTask(this, payKey, resultCallback) }.start()
    }

    companion object {
        /**
         * 后台拉起支付宝并回传结果
         */
        private fun runAlipayTask(
            platform: PayZfbPlatform,
            payKey: String,
            resultCallback: PaymentPlatform.PaymentCallback
        ) {
            val payTask = PayTask(platform.activity)
            val result: String = payTask.pay(payKey, false)
            val code = platform.parseResultStatus(result)

            // Posts the result back so callers receive it on the UI thread, the same as in the
            // network-failure paths.
            ThreadUtils.runOnUiThread {
                dispatchResultCode(code, resultCallback)
            }
        }

        /**
         * 根据resultStatus的状态回传
         */
        private fun dispatchResultCode(code: String, resultCallback: PaymentPlatform.PaymentCallback) {
            when (code) {
                "9000" -> resultCallback.onSuccess()
                "6001" -> resultCallback.onFailure(6001, "用户取消")
                "4000" -> resultCallback.onFailure(4000, "请先安装支付宝应用")
                else ->{
                    // Any other status is passed through as its number, so "8000" gives
                    // onFailure(8000, "支付失败"). A code that is not numeric, such as the "-1"
                    // fallback, becomes -1.
                    resultCallback.onFailure(code.toIntOrNull() ?: -1, "支付失败")
                }
            }
        }

        /**
         * 调起支付宝支付并回传结果
         */
        private fun launchPay(
            platform: PayZfbPlatform,
            payKey: String,
            resultCallback: PaymentPlatform.PaymentCallback
        ) {
            platform.payInBackground(payKey, resultCallback)
        }
    }
}
