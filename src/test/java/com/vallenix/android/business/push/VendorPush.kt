package com.vallenix.android.business.push

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.vivo.push.model.UPSNotificationMessage
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.ApiHost

/**
 * The four vendors' push services as they reach the app (their SDKs are stand-ins in stubs/android): Huawei and Honor
 * start the app's service that the manifest declares for their action, Xiaomi and vivo send a broadcast to the
 * receiver it declares. The app's local broadcast of an arrived message is kept in [arrived].
 */
object VendorPush {
    val arrived = mutableListOf<String>()
    private var listening = false

    fun listen(context: Context) {
        if (listening) return
        listening = true
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                arrived += "${intent.action} plat=${intent.getIntExtra("push.plat", 0)} type=${intent.getIntExtra("push.type", -1)}"
            }
        }, IntentFilter("com.vallenix.action.push.arrived"))
    }

    /** The vendor's SDK hands the app a new token. */
    fun token(context: Context, vendor: String, token: String) = when (vendor) {
        "huawei" -> startService(context, Intent("com.huawei.push.action.MESSAGING_EVENT").putExtra("message_type", "new_token").putExtra("device_token", token))
        "honor" -> startService(context, Intent("com.hihonor.push.action.MESSAGING_EVENT").putExtra("push_token", token))
        "xiaomi" -> broadcast(context, Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").putExtra("key_message",
            if (token.isEmpty()) MiPushCommandMessage("register", emptyList(), 70000001L, "register failed") else MiPushCommandMessage("register", listOf(token), 0L, null)))
        "vivo" -> broadcast(context, Intent("com.vivo.pushclient.action.RECEIVE").putExtra("reg_id", token))
        else -> error("no push vendor $vendor")
    }

    /** A message from the vendor: Huawei's arrives (data message), Xiaomi's notification arrives, vivo's notification is clicked. */
    fun message(context: Context, vendor: String, id: String, title: String, url: String) {
        val data = mapOf("title" to title, "description" to "$title 的内容", "url" to url)
        when (vendor) {
            "huawei" -> startService(context, Intent("com.huawei.push.action.MESSAGING_EVENT").putExtra("message_type", "received_message")
                .putExtra("message_id", id).putExtra("message_body", JSONObject(data).toString()))
            "xiaomi" -> broadcast(context, Intent("com.xiaomi.mipush.MESSAGE_ARRIVED").putExtra("key_message", MiPushMessage(id, data)))
            "vivo" -> broadcast(context, Intent("com.vivo.pushclient.action.RECEIVE").putExtra("notification", UPSNotificationMessage(id.toLong(), title, data["description"], data)))
            else -> error("no push message from $vendor")
        }
    }

    /** Starts the service the manifest declares for the intent's action, as the vendor's push process does. */
    private fun startService(context: Context, intent: Intent) {
        intent.setPackage(context.packageName)
        val info = context.packageManager.queryIntentServices(intent, 0).singleOrNull()?.serviceInfo
            ?: error("no service declared for ${intent.action}")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(info.name) as Class<Service>
        Robolectric.buildService(cls, intent).create().startCommand(0, 1)
    }

    /** Sends the broadcast to the receiver the manifest declares for its action. */
    private fun broadcast(context: Context, intent: Intent) {
        intent.setPackage(context.packageName)
        check(context.packageManager.queryBroadcastReceivers(intent, 0).isNotEmpty()) { "no receiver declared for ${intent.action}" }
        context.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The stand-in's push state of this device: its tokens and the reports, after waiting for [until] (3 s at most). */
    fun serverState(deviceId: String, until: (JSONObject) -> Boolean = { true }): JSONObject {
        val end = System.currentTimeMillis() + 3000
        while (true) {
            val request = Request.Builder().url("${ApiHost.baseUrlSetting()}/stub/push?deviceId=$deviceId").build()
            val state = JSONObject(OkHttpClient().newCall(request).execute().use { it.body!!.string() })
            if (until(state) || System.currentTimeMillis() > end) return state
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
