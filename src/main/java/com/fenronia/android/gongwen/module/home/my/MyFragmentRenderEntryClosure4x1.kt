/*
 * Shows a GiftKeyDialog; its callback asks the fragment to refresh the VIP quota with true.
 */
package com.fenronia.android.gongwen.module.home.my

/**
 * 我的页面：弹出 [GiftKeyDialog]，回调中调用 requestVipQuota(true)。
 */
internal class MyFragmentRenderEntryClosure4x1(private val fragment: MyFragment) : () -> Unit { override fun invoke() {
    // requireContext throws IllegalStateException if the fragment is no longer attached.
    GiftKeyDialog(fragment.requireContext(), fragment.dialogManager) {
        fragment.refreshVipQuota(true)
    }.show()
}}
