package com.vallenix.android.network

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.ApiFactory
import unnamed.ApiHost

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
        .post("{\"account\":\"$phone\",\"token\":\"$code\",\"type\":1}".toRequestBody("application/json".toMediaType())).build())
}
