/*
 * Pauses an OkHttp call that got a 430 response, shows the slide verification dialog, and then
 * retries the call or returns the original response depending on the outcome. intercept parses the
 * body into ContextInfo, posts showVerifyDialog to the main thread and waits on lock. Every dialog
 * path (success, failure, manual close, no top activity) ends with notifyAll on that lock. Success
 * travels back through an AtomicReference. Quick-login calls are not retried; their contextId is
 * kept in pendingContextId until appendContextId adds it to a later URL.
 */
package com.vallenix.android.business.common.security.verification

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.vallenix.android.common.FbRuntime
import com.vallenix.android.common.activity.FbActivity
import com.squareup.moshi.JsonClass
import java.nio.charset.StandardCharsets
import java.util.concurrent.atomic.AtomicReference
import kotlin.reflect.typeOf
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import com.squareup.moshi.adapter
import unnamed.JsonUtils
import unnamed.LogTags
import unnamed.Logger
import unnamed.MoshiProvider

internal object SlideVerifyManager {

    /**
     * Activities that are finished when the user manually closes a dialog shown over them. Entries
     * are removed on destroy by SlideVerifyManagerRegisterFinishWhenManualCloseClosure.
     */
    internal val activities = mutableListOf<FbActivity>()

    private val lock = java.lang.Object()

    /**
     * The dialog shown last. A new verification first dismisses it if its activity is alive and it
     * is still showing.
     */
    private var dialog: SlideVerifyDialog? = null

    private var pendingContextId: String? = null

    /**
     * Must not run on the main thread: it blocks until a callback posted to that thread notifies
     * lock, so a call from the main thread would never return. Any other status code, an empty
     * body, or a body that does not parse returns the response untouched.
     */
    fun intercept(chain: Interceptor.Chain, response: Response): Response {
        if (response.code != 430) {
            return response
        }

        val body = readBody(response) ?: return response
        val contextInfo = JsonUtils.fromJson(body, ContextInfo::class.java) ?: return response
        val verifySuccess = AtomicReference<Boolean?>(false)

        val request = response.request
        // Posting while the lock is held keeps the main thread from reaching notifyAll before
        // wait() has released the lock, so the wake-up cannot be lost.
        synchronized(lock) {
            FbRuntime.getInstance().postToMainThread { showVerifyDialog(contextInfo, request, verifySuccess) }
            lock.wait()
        }

        // Only RESULT_SUC sets this to true. Failure or a manual close leave it false, and the 430
        // response is returned as is.
        if (verifySuccess.get() == true) {
            if (isQuickLoginUrl(request.url)) {
                // 快速登录的请求不重发，记下 contextId，由 appendContextId 拼接到 url 上
                pendingContextId = contextInfo.contextId
            } else {
                // 携带 abxContextId 再次请求
                val requestUrl = request.url.newBuilder()
                        .addEncodedQueryParameter(
                                getContextIdParam(),
                                contextInfo.contextId
                        )
                        .build()
                // For /a?b=1 and contextId c, the retried URL is /a?b=1&abxContextId=c. The 430
                // response is closed first because the retried response replaces it.
                val requestBuilder = request.newBuilder().url(requestUrl)
                response.close()
                return chain.proceed(requestBuilder.build()).apply {
                    Logger.instance.debug(LogTags.SLIDE_VERIFY, "slideVerify requestAgain: url = $requestUrl")
                }
            }
        }

        return response
    }

    /**
     * Adds the stored id to a quick-login URL only once and then clears it. For example,
     * …quicklogin?token=t becomes …quicklogin?token=t&abxContextId=c, while a URL without ? gets
     * ?abxContextId=c instead.
     */
    fun appendContextId(processUrl: String, httpUrl: HttpUrl): String {
        var url = processUrl
        if (isQuickLoginUrl(httpUrl) && !pendingContextId.isNullOrEmpty()) {
            url = "${url}${if (url.contains("?")) "&" else "?"}${getContextIdParam()}=${pendingContextId}"
            pendingContextId = null
        }
        return url
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun showVerifyDialog(contextInfo: ContextInfo, request: Request, verifySuccess: AtomicReference<Boolean?>) {
        // Without a top activity no dialog can be shown, so the waiting thread is released at once
        // with verifySuccess still false.
        val topActivity = ActivityUtils.getTopActivity() ?: run {
            synchronized(lock) {
                lock.notifyAll()
            }
            return
        }
        dialog?.apply {
            if (ActivityUtils.isActivityAlive(context) && isShowing) {
                dismiss()
            }
        }

        dialog = SlideVerifyDialog(
                topActivity,
                contextInfo.contextId,
                { data ->
                    if (data.result == SlideVerifyDialog.VerificationData.RESULT_SUC) {
                        Logger.instance.debug(LogTags.SLIDE_VERIFY, "slideVerify verifySuccess: url = ${request.url}, contextId = ${contextInfo.contextId}")
                        verifySuccess.set(true)
                        dialog!!.dismiss()
                    } else {
                        // On failure the dialog stays open; only success and a manual close
                        // dismiss it here.
                        ToastUtils.showShort("验证超时，请稍后重试")
                        val json = MoshiProvider.get().adapter<SlideVerifyDialog.VerificationData>(
                                typeOf<SlideVerifyDialog.VerificationData>()
                        ).toJson(data)
                        Logger.instance.debug(LogTags.SLIDE_VERIFY, "slideVerify verifyFail: url = ${request.url}, contextId = ${contextInfo.contextId}, verifyData = $json")
                    }
                    synchronized(lock) {
                        lock.notifyAll()
                    }
                },
                {
                    val activity = topActivity
                    // The activity under the dialog is finished only if it was registered in
                    // activities.
                    if (activities.contains(activity)) {
                        activity.finish()
                    }
                    Logger.instance.debug(LogTags.SLIDE_VERIFY, "slideVerify verifyManualClose: url = ${request.url}, contextId = ${contextInfo.contextId}")
                    dialog!!.dismiss()
                    synchronized(lock) {
                        lock.notifyAll()
                    }
                }
        )
        dialog!!.show()
        Logger.instance.debug(LogTags.SLIDE_VERIFY, "slideVerify showDialog: url = ${request.url}, contextId = ${contextInfo.contextId}")
    }

    fun isQuickLoginUrl(httpUrl: HttpUrl): Boolean {
        // Both conditions must hold: the URL contains users/quicklogin and has a non-empty token
        // query parameter.
        return httpUrl.toString().contains("users/quicklogin") && !httpUrl.queryParameter("token").isNullOrEmpty()
    }

    fun readBody(response: Response): String? {
        // request(Long.MAX_VALUE) buffers the whole body, and reading a clone of the buffer leaves
        // the body unread for whoever consumes the response next. A response without a body yields
        // null.
        return response.body?.source()?.apply {
            request(Long.MAX_VALUE)
        }?.buffer?.clone()?.readString(StandardCharsets.UTF_8)
    }

    fun getContextIdParam(): String {
        return "abxContextId"
    }

    @JsonClass(generateAdapter = true)
    data class ContextInfo(
            val contextId: String,
    )
}
