package com.fenronia.android.gongwen.module.account.privacy

import com.fenronia.android.gongwen.common.webbrowser.WebBrowseActivity
import com.vallenix.android.router.annotation.Route

/**
 * 撤回隐私政策同意的网页（设置页打开 /account/revokePrivacy?url=）。
 */
@Route("/account/revokePrivacy")
class RevokePrivacyWebActivity : WebBrowseActivity()
