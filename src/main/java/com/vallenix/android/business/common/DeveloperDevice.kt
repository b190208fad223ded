package com.vallenix.android.business.common

import com.vallenix.android.common.FbAppConfig
import unnamed.DeviceInfo
import unnamed.UserManager

/**
 * 开发者机器ID
 */
object DeveloperDevice {
    private val developerDeviceIds = object : HashSet<String>() {
        init {
            add("iMA89UYZP0tmuEaOrBLQ0g==")
            add("uLVVfACitxyMB7ZCzkxkKw==")
            add("GAh7G82fG+Di9/gyQdJtgg==")
            add("RURU9aTHdTu31Djo3f3mew==")
            add("3TRhoETzT0QM92SfmoHl8g==")
            add("nqUde2PNSzDR9qoT91g3dg==")
        }
    }

    private val developerUserIds = object : HashSet<Int>() {
        init {
            add(94987969)
            add(33665337)
            add(480737)
        }
    }

    @JvmStatic
    val isDeveloper: Boolean
        get() = FbAppConfig.getInstance().isDebuggable
                || developerDeviceIds.contains(DeviceInfo.getInstance().getDeviceId())
                || developerUserIds.contains(UserManager.getUser()?.id?.toInt())
}
