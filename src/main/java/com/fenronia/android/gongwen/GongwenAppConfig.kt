package com.fenronia.android.gongwen

import com.fenronia.android.gongwen.entry.WelcomeActivity
import com.vallenix.android.common.FbAppConfig
import com.vallenix.android.common.activity.FbActivity

/**
 * 公文写作的应用配置。
 */
class GongwenAppConfig : FbAppConfig() {
    override fun getAppName(): String = application.getString(R.string.app_name)

    override fun getServerType(): ServerType = ServerType.ONLINE

    override fun getEntryActivityClass(): Class<out FbActivity> = WelcomeActivity::class.java

    // 启动页自己处理未登录，401 时不再打开登录页
    override fun getExemptActivityClasses(): List<Class<*>> = listOf(WelcomeActivity::class.java)
}
