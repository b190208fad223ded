package com.vallenix.android.util

import com.blankj.utilcode.util.g

object ScreenUtilIsEInkScreenClosure2 : () -> Boolean {
    override fun invoke(): Boolean {
        return g.a().packageManager.hasSystemFeature("android.software.eink")
    }
}
