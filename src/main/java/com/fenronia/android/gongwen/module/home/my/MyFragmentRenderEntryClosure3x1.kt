/*
 * Opens the my-favourite web page through Router on the current base URL, with the same two query
 * flags.
 */
package com.fenronia.android.gongwen.module.home.my

import unnamed.ApiHost
import unnamed.Router

/**
 * 我的页面：打开我的收藏页面。
 */
internal class MyFragmentRenderEntryClosure3x1(private val fragment: MyFragment) : () -> Unit { override fun invoke() {
    Router.getInstance().open(
        fragment.context,
        "${ApiHost.getBaseUrl()}/my-favourite?hasTitleBar=false&isFloatBar=true"
    )
}}
