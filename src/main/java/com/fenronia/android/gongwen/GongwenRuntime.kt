package com.fenronia.android.gongwen

import com.vallenix.android.common.FbRuntime
import unnamed.UserManager

/**
 * 公文写作的运行时：登出时清除登录状态并通知各页面。
 */
class GongwenRuntime : FbRuntime() {
    override fun logout() {
        UserManager.logout()
        sendBroadcastAction("user.logout")
    }
}
