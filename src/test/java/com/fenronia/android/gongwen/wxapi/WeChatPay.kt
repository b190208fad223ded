package com.fenronia.android.gongwen.wxapi

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import org.robolectric.Shadows.shadowOf

/**
 * WeChat's answer to a pay request ([WeChatApp] plays WeChat): as WeChat does through the SDK's own channel, an intent
 * to the app's .wxapi.WXPayEntryActivity with PayResp's bundle for the request's prepay id and the error code (0 paid,
 * -1 failed, -2 cancelled by the user).
 */
object WeChatPay {
    /** WeChat as [WeChatApp.install] puts it in, with the meta-data of its pay page that the SDK reads before paying. */
    fun install(context: Context) {
        WeChatApp.install(context)
        shadowOf(context.packageManager).getInternalMutablePackageInfo(WeChatApp.PACKAGE).applicationInfo!!.metaData =
            Bundle().apply { putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.base.stub.WXPayEntryActivity") }
    }

    fun prepayId(request: Intent): String? = PayReq().apply { fromBundle(request.extras) }.prepayId

    fun answer(context: Context, request: Intent, errCode: Int) {
        val resp = PayResp().also {
            it.errCode = errCode
            it.prepayId = prepayId(request)
        }
        val req = PayReq().apply { fromBundle(request.extras) }
        val args = MMessageActV2.Args()
        args.targetPkgName = request.getStringExtra("_mmessage_appPackage") ?: context.packageName
        args.targetClassName = args.targetPkgName + ".wxapi.WXPayEntryActivity"
        args.content = "weixin://sendresp?appid=${req.appId}"
        args.bundle = Bundle().also { resp.toBundle(it); it.putString("wx_token_key", "com.tencent.mm.openapi.token") }
        MMessageActV2.send(object : ContextWrapper(context.applicationContext) {
            override fun getPackageName() = WeChatApp.PACKAGE
        }, args)
    }
}
