package com.fenronia.android.gongwen.wxapi

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import android.os.Bundle
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Shadows.shadowOf
import unnamed.ApiHost

/**
 * WeChat, another app (absent here), played for the tests and the start command. [install] puts its package, with the
 * signature the WeChat SDK checks, into the package manager, so the app's SDK sends its requests as on a phone with
 * WeChat: an intent to WeChat's entry page. [answer] answers one as WeChat does, through the SDK's own channel
 * (MMessageActV2): an intent to the app's .wxapi.WXEntryActivity with SendAuth.Resp's bundle, a code the stand-in
 * server issued for the WeChat account ([code]) or an error code.
 */
object WeChatApp {
    const val PACKAGE = "com.tencent.mm"

    fun install(context: Context) {
        val field = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE").apply { isAccessible = true }
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = PACKAGE
            applicationInfo = ApplicationInfo().apply { packageName = PACKAGE }
            signatures = arrayOf(Signature(field.get(null) as String))
        })
    }

    /** The app id a request to WeChat carries (content weixin://sendreq?appid=...). */
    fun appId(request: Intent): String? = Uri.parse(request.getStringExtra("_mmessage_content")).getQueryParameter("appid")

    fun describe(request: Intent): String =
        SendAuth.Req(request.extras).let { "${request.getStringExtra("_mmessage_content")} scope=${it.scope} state=${it.state}" }

    /** A code the stand-in server issues to the app id of [request] for the WeChat user [account] (null: refused). */
    fun code(request: Intent, account: String): String? {
        val url = "${ApiHost.baseUrlSetting()}/stub/wechat/code?appid=${appId(request)}&account=$account"
        val answer = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
        return Regex("\"code\":\"(\\w+)\"").find(answer)?.groupValues?.get(1)
    }

    /** WeChat's answer to [request]: errCode 0 with [code], or an error code (-2: the user cancelled). */
    fun answer(context: Context, request: Intent, errCode: Int, code: String?) {
        val resp = SendAuth.Resp().also {
            it.errCode = errCode
            it.code = code
            it.state = SendAuth.Req(request.extras).state
        }
        val args = MMessageActV2.Args()
        args.targetPkgName = request.getStringExtra("_mmessage_appPackage")
        args.content = "weixin://sendresp?appid=${appId(request)}"
        args.bundle = Bundle().also { resp.toBundle(it); it.putString("wx_token_key", "com.tencent.mm.openapi.token") }
        MMessageActV2.send(object : ContextWrapper(context.applicationContext) {
            override fun getPackageName() = PACKAGE
        }, args)
    }
}
