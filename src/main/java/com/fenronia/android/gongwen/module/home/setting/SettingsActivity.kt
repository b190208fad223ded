/*
 * Shows the settings screen. It fills the version row with the app's version name and binds each
 * row to a handler that either logs out or hands a route or URL to the shared Router. Account
 * pages that take a URL get it percent-encoded into the route's query. The activity also finishes
 * its whole task when the "login.page.started" broadcast arrives.
 */
package com.fenronia.android.gongwen.module.home.setting

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.fenronia.android.gongwen.module.home.databinding.GongwenSettingActivityBinding
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.common.FbAppConfig
import com.vallenix.android.viewbinding.ViewBinding
import unnamed.BroadcastReceiverMap
import unnamed.PrivacyUrls
import unnamed.Router
import unnamed.StatusBarUtil
import unnamed.UserManager

class SettingsActivity : BaseActivity() {

    @ViewBinding
    private lateinit var binding: GongwenSettingActivityBinding

    /**
     * Sets a fixed light status-bar colour, then switches to light-status-bar mode so the icons
     * contrast with it.
     */
    override fun applyTitleBarColor() {
        StatusBarUtil.setStatusBarColor(window, Color.parseColor("#F8F9FD"))
        StatusBarUtil.setLightStatusBar(window)
    }

    override fun onCreateBroadcastConfig(): BroadcastReceiverMap {
        // Extends the map returned by the base class instead of building a new one, so any entries
        // it already holds are kept.
        return super.onCreateBroadcastConfig().put("login.page.started") {
            onLoginPageStarted(it)
        }
    }

    /**
     * 登录页启动后关闭当前任务中的所有页面
     */
    private fun onLoginPageStarted(intent: Intent?) {
        // finishAffinity closes this activity and the activities below it in the task that share
        // its affinity; the Intent is not read.
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The version name becomes the row's brief; if it is null or blank, SettingCell.setBrief
        // hides the right text.
        binding.versionCell.setBrief(FbAppConfig.getInstance().getVersionName())
        // 用户协议
        binding.privacyEntry.setOnClickListener(::openUserAgreement)
        // 隐私政策
        binding.agreementEntry.setOnClickListener(::openPrivacyPolicy)
        // 第三方信息共享说明
        binding.privacyNoteEntry.setOnClickListener(::openThirdPartyList)
        // 产品第三方SDK隐私保护指引
        binding.sdkPrivacyEntry.setOnClickListener(::openChildPrivacy)
        //授权管理
        binding.permissionEntry.setOnClickListener(::openPermissionSettings)
        //撤回隐私政策同意
        binding.revokePrivacyEntry.setOnClickListener(::openRevokePrivacy)
        //注销账户
        binding.destroyAccountEntry.setOnClickListener(::openDestroyAccount)
        //退出登录
        binding.logOutCell.setOnClickListener(::logout)


    }

    /**
     * 退出登录
     */
    private fun logout(view: View?) {
        //退出登录
        UserManager.logout()
        //打开登录界面
        Router.getInstance().open(this, "/login")
    }

    /**
     * 授权管理
     */
    private fun openPermissionSettings(view: View?) {
        Router.getInstance().open(this, "/setting/permission")
    }

    /**
     * 撤回隐私政策同意
     */
    private fun openRevokePrivacy(view: View?) {
        val encodedUrl = Uri.encode(PrivacyUrls.getRevokePrivacyUrl())
        Router.getInstance().open(this, "/account/revokePrivacy?url=$encodedUrl")
    }

    /**
     * 注销账户
     */
    private fun openDestroyAccount(view: View?) {
        // Encoded for the same reason as the revoke route, so the URL stays a single query value.
        val encodedUrl = Uri.encode(PrivacyUrls.getDestroyAccountUrl())
        Router.getInstance().open(this, "/account/destroyAccount?url=$encodedUrl")
    }

    /**
     * 用户协议
     */
    private fun openUserAgreement(view: View?) {
        // These document URLs go to the Router unencoded as the destination itself, unlike the
        // account routes that carry a URL as a parameter.
        Router.getInstance().open(this, PrivacyUrls.getUserAgreementUrl())
    }

    /**
     * 隐私政策
     */
    private fun openPrivacyPolicy(view: View?) {
        Router.getInstance().open(this, PrivacyUrls.getPrivacyPolicyUrl())
    }

    /**
     * 第三方信息共享说明
     */
    private fun openThirdPartyList(view: View?) {
        Router.getInstance().open(this, PrivacyUrls.getThirdPartyListUrl())
    }

    /**
     * 产品第三方SDK隐私保护指引
     */
    private fun openChildPrivacy(view: View?) {
        Router.getInstance().open(this, PrivacyUrls.getChildPrivacyUrl())
    }


}
