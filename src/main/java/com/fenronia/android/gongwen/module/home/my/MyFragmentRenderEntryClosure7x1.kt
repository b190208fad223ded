/*
 * Fetches the app config through a callback, then shows either a short failure toast or an
 * AppConfigDialog.
 */
package com.fenronia.android.gongwen.module.home.my

import com.fenronia.android.gongwen.common.config.AppConfig
import com.fenronia.android.gongwen.common.config.AppConfigManager
import com.blankj.utilcode.util.ToastUtils
import unnamed.AppConfigDialog

/**
 * 我的页面：获取应用配置，失败时提示，成功则弹出配置弹窗。
 */
internal class MyFragmentRenderEntryClosure7x1(private val fragment: MyFragment) : () -> Unit { override fun invoke() {
    AppConfigManager.getConfig { appConfig: AppConfig? ->
        when (appConfig) {
            // A null config is the only failure case handled here.
            null -> ToastUtils.showShort("获取配置失败")
            else -> {
                // requireContext runs inside the callback, so the fragment must still be attached
                // when the config arrives.
                AppConfigDialog(
                    appConfig,
                    fragment.requireContext(),
                    fragment.dialogManager
                ).show()
            }
        }
    }
}}
