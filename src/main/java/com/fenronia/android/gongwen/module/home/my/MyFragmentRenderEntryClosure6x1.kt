/*
 * Starts SettingsActivity with an explicit intent built from the fragment's context.
 */
package com.fenronia.android.gongwen.module.home.my

import android.content.Intent
import com.fenronia.android.gongwen.module.home.setting.SettingsActivity

/**
 * 我的页面：跳转到 [SettingsActivity]。
 */
internal class MyFragmentRenderEntryClosure6x1(private val fragment: MyFragment) : () -> Unit { override fun invoke() {
    // requireContext throws IllegalStateException when the fragment is detached, so call this only
    // while it is attached.
    fragment.startActivity(Intent(fragment.requireContext(), SettingsActivity::class.java))
}}
