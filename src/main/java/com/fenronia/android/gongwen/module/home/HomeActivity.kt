package com.fenronia.android.gongwen.module.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.fenronia.android.gongwen.module.home.aihelper.AIWritingHelperFragment
import com.fenronia.android.gongwen.module.home.databinding.GongwenHomeActivityBinding
import com.fenronia.android.gongwen.module.home.main.MainFragment
import com.fenronia.android.gongwen.module.home.my.MyFragment
import com.fenronia.android.gongwen.module.home.web.WebContainerFragment
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.viewbinding.ViewBinding
import unnamed.ApiHost
import unnamed.Router

/**
 * 首页（/home）：底部导航栏切换首页、AI助手、宝典、我的四个页面；中间的 AI写作 按钮打开 AI 写作页。
 */
class HomeActivity : BaseActivity() {
    @ViewBinding
    private lateinit var binding: GongwenHomeActivityBinding

    private val tabs by lazy {
        val nav = binding.navBar
        listOf(
            Tab("main", nav.navMainContainer, nav.navMainIcon, nav.navMainText) { MainFragment() },
            Tab("ai", nav.navAiZhushouContainer, nav.navAiZhushouIcon, nav.navAiZhushou) { AIWritingHelperFragment() },
            Tab("baodian", nav.navBaodianContainer, nav.navBaodianIcon, nav.navBaodianText) { WebContainerFragment() },
            Tab("my", nav.navMyContainer, nav.navMyIcon, nav.navMyText) { MyFragment() },
        )
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        tabs.forEach { tab -> tab.container.setOnClickListener { select(tab) } }
        binding.navBar.navWritingContainer.setOnClickListener {
            Router.getInstance().open(this, ApiHost.getBaseUrl() + "/ai-writing")
        }
        select(tabs.firstOrNull { it.tag == bundle?.getString(KEY_TAB) } ?: tabs[0])
    }

    private var current: Tab? = null

    private fun select(tab: Tab) {
        val transaction = supportFragmentManager.beginTransaction()
        tabs.forEach { other ->
            val selected = other == tab
            other.icon.isSelected = selected
            other.text.isSelected = selected
            val fragment = supportFragmentManager.findFragmentByTag(other.tag)
            if (selected && fragment == null) {
                transaction.add(binding.pageContainer.id, other.create(), other.tag)
            } else if (selected) {
                transaction.show(fragment!!)
            } else if (fragment != null) {
                transaction.hide(fragment)
            }
        }
        transaction.commitNow()
        current = tab
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_TAB, current?.tag)
    }

    private class Tab(
        val tag: String,
        val container: View,
        val icon: View,
        val text: View,
        val create: () -> Fragment,
    )

    private companion object {
        const val KEY_TAB = "home.tab"
    }
}
