/*
 * Paints the second quota-card style. It works like the first, but with its own gradient colours
 * and decoration drawable.
 */
package com.fenronia.android.gongwen.module.home.my

import android.graphics.Color
import com.fenronia.android.gongwen.module.home.databinding.GongwenHomeMyVipQuotaItemBinding
import com.fenronia.android.gongwen.module.home.R

/**
 * 额度卡片背景渲染（渐变2）
 */
internal object MyFragmentQuotaAdapterBgRenderClosure2 : (GongwenHomeMyVipQuotaItemBinding) -> Unit { override fun invoke(binding: GongwenHomeMyVipQuotaItemBinding) {
    // Again, only the first colour carries an alpha prefix. The second is opaque.
    binding.root.setGradient(
        Color.parseColor("#1A92AAFF"),
        Color.parseColor("#AD7FFF"),
        90
    )
    binding.quotaDecorate.setImageResource(R.drawable.gongwen_home_my_vip_quota_item_decorate_2)
}}
