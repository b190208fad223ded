/*
 * Fetches the activity config, passing forceUpdate through, and fills the home screen's three
 * advert slots from it in order: top-right icon, pop-up dialog, then bottom banner. A null config
 * leaves every slot empty.
 */
package com.fenronia.android.gongwen.module.home.main

import android.view.View
import com.fenronia.android.gongwen.common.advert.AdvertActivityDialog
import com.fenronia.android.gongwen.common.config.ActivityConfig
import com.fenronia.android.gongwen.common.config.ActivityContent
import com.fenronia.android.gongwen.common.config.PositionType
import kotlinx.coroutines.CoroutineScope
import unnamed.EventTracker
import unnamed.ImageLoader
import unnamed.Router
import unnamed.UserManager

/**
 * 广告内容
 */
internal class MainFragmentRefreshAdvertClosure(
    private val forceUpdate: Boolean,
    private val fragment: MainFragment
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val config = ActivityConfig.get(forceUpdate)
        /**
         * 在 APP 首页的右上角展示的图标
         */
        val topRightAdvertContent = config?.let { ActivityConfig.findForPosition(it, PositionType.HOME_RIGHT_TOP) }
        if (topRightAdvertContent != null) {
            fragment.binding.topAdvert.visibility = View.VISIBLE
            ImageLoader.load(fragment.binding.topAdvert, topRightAdvertContent.image)
            // The target is chosen by login state when the icon is clicked, not when it is
            // rendered: a logged-out user goes to the login route and a login-click event is
            // tracked.
            fragment.binding.topAdvert.setOnClickListener {
                if (!UserManager.isLoggedIn())  {
                    Router.getInstance().open(fragment.requireContext(), "/login/router")
                    EventTracker.get().param("element_content", "登录送会员").track("bmgw_login_button_click")
                } else {
                    Router.getInstance().open(fragment.requireContext(), topRightAdvertContent.jumpUrl)
                }
            }
            // Marked as shown once the icon is bound, whether or not it is ever clicked.
            ActivityContent.markShown(topRightAdvertContent)
        } else {
            // GONE hides an icon from an earlier render when the config no longer holds one.
            fragment.binding.topAdvert.visibility = View.GONE
        }
        /**
         * 在 APP 首页弹窗展示的公告广告图
         */
        val popAdvertContent = config?.let { ActivityConfig.findForPosition(it, PositionType.HOME_POP) }
        if (popAdvertContent != null) {
            // On click, the listener opens the content's jump URL and dismisses the dialog.
            AdvertActivityDialog(fragment.requireContext(), fragment.dialogManager, fragment, popAdvertContent, RefreshAdvertDialogListener(fragment)).show()
            ActivityContent.markShown(popAdvertContent)
        }
        /**
         * 在底部显示的 banner
         */
        val bottomAdvertContent = config?.let { ActivityConfig.findForPosition(it, PositionType.HOME_BOTTOM) }
        // Called even when the content is null, so renderFloatBanner must handle the no-banner
        // case.
        fragment.renderFloatBanner(bottomAdvertContent)
    }
}
