/*
 * Opens the account-destruction page in the shared web browser screen, attaching
 * DestroyAccountWebHelper to the base class's web view before returning it.
 */
package com.fenronia.android.gongwen.module.account.account

import com.fenronia.android.gongwen.common.webbrowser.WebBrowseActivity
import com.vallenix.android.router.annotation.Route
import com.vallenix.android.webview.FbWebView
import unnamed.DestroyAccountWebHelper

@Route("/account/destroyAccount")
class DestroyAccountWebActivity : WebBrowseActivity() {

    override fun createWebView(): FbWebView {
        val fwv = super.createWebView()
        DestroyAccountWebHelper(fwv)
        return fwv
    }
}
