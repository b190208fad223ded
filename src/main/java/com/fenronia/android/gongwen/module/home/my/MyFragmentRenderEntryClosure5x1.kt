/*
 * Opens the order-list route, taking its context from the held view rather than a fragment.
 */
package com.fenronia.android.gongwen.module.home.my

import android.view.View
import unnamed.Router

/**
 * 我的页面：打开订单列表页。
 */
internal class MyFragmentRenderEntryClosure5x1(private val view: View) : () -> Unit { override fun invoke() {
    Router.getInstance().open(view.context, "/order/list")
}}
