/*
 * Receives push tokens from the Honor push SDK. A blank or null token is logged as a failure and
 * registration is retried. Any other token is logged and passed to PushChannelManager, with the
 * same code 8 in both branches.
 */
package com.vallenix.android.business.push.plats.honor

import com.blankj.utilcode.util.Utils
import com.hihonor.push.sdk.HonorMessageService
import unnamed.PushChannelManager
import unnamed.PushLog

class HonorPushService: HonorMessageService() {

    override fun onNewToken(token: String?) {
        super.onNewToken(token)
        if (token.isNullOrBlank()) {
            PushLog.logTokenFailed(8, -1L, "Empty token")
            PushChannelManager.getInstance().retryRegister(Utils.getApp())
        } else {
            PushLog.logToken(8, token)
            PushChannelManager.getInstance().onNewToken(application, 8, token)
        }
    }
}
