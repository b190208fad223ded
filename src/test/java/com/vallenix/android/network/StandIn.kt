package com.vallenix.android.network

import android.os.Looper
import com.vallenix.android.business.common.security.verification.SlideVerifyDialog
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.ApiFactory
import org.robolectric.Shadows.shadowOf
import unnamed.ApiHost
import unnamed.PhoneCipher

/**
 * Logs in at the stand-in server as the login page does: a phone code by "SMS" (the stand-in's inbox at
 * /stub/sms), then the login call, through the given client (by default the app's own, which keeps the session cookie).
 */
fun loginAtStandIn(phone: String, client: OkHttpClient = ApiFactory.getInstance().client()) {
    val base = ApiHost.getHost("domesticuser")
    fun call(request: Request) = client.newCall(request).execute().use { it.body!!.string() }
    call(Request.Builder().url("$base/domestic/user/sendPhoneCode")
        .post("phone=$phone".toRequestBody("application/x-www-form-urlencoded".toMediaType())).build())
    val code = Regex("\\d{6}").find(call(Request.Builder().url("${ApiHost.baseUrlSetting()}/stub/sms?phone=$phone").build()))!!.value
    call(Request.Builder().url("$base/domestic/user/login")
        .post("{\"account\":\"${PhoneCipher.encrypt(phone)}\",\"token\":\"$code\",\"type\":1}".toRequestBody("application/json".toMediaType())).build())
}

/** The answer of one of the app's API calls, which comes on the main thread: runs the main looper until it is there. */
fun <T> Single<T>.awaitOnMain(): T {
    val observer = test()
    while (!observer.await(10, TimeUnit.MILLISECONDS)) shadowOf(Looper.getMainLooper()).idle()
    return observer.assertNoErrors().values()[0]
}

/**
 * Drags the slide check's piece [offset] px from the gap, as a user on the captcha page would: what the page's script
 * does (Robolectric's WebView runs none), reading the gap from the page, verifying, and handing the answer to the dialog.
 */
fun slideAtStandIn(dialog: SlideVerifyDialog, offset: Int = 0) {
    val webView = shadowOf(dialog.findViewById<android.webkit.WebView>(unnamed.ViewIds5.web_view))
    val page = OkHttpClient().newCall(Request.Builder().url(webView.lastLoadedUrl).build()).execute().body!!.string()
    val x = Regex("data-gap-x=\"(\\d+)\"").find(page)!!.groupValues[1].toInt() + offset
    val verdict = OkHttpClient().newCall(Request.Builder().url(webView.lastLoadedUrl.replace(Regex("/true$"), "/verify"))
        .post("x=$x".toRequestBody("application/x-www-form-urlencoded".toMediaType())).build()).execute().body!!.string()
    (webView.getJavascriptInterface("Verification") as SlideVerifyDialog.JsBridge).onData(verdict)
}
