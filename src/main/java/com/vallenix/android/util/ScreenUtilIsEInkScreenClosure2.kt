/*
 * Reports whether the device declares the android.software.eink system feature.
 */
package com.vallenix.android.util

import com.blankj.utilcode.util.Utils

object ScreenUtilIsEInkScreenClosure2 : () -> Boolean {
    override fun invoke(): Boolean {
        return Utils.getApp().packageManager.hasSystemFeature("android.software.eink")
    }
}
