/*
 * Paints the first quota-card style: a two-colour gradient on the card root, then the matching
 * decoration image.
 */
package com.fenronia.android.gongwen.module.home.my

import android.graphics.Color
import com.fenronia.android.gongwen.module.home.databinding.GongwenHomeMyVipQuotaItemBinding
import com.fenronia.android.gongwen.module.home.R

/**
 * 额度卡片背景渲染（渐变1）
 */
internal object MyFragmentQuotaAdapterBgRenderClosure : (GongwenHomeMyVipQuotaItemBinding) -> Unit { override fun invoke(binding: GongwenHomeMyVipQuotaItemBinding) {
    // The first colour uses the #AARRGGBB form and so carries its own alpha. The second is a
    // six-digit #RRGGBB colour, so it is fully opaque.
    binding.root.setGradient(
        Color.parseColor("#1ABBCAFF"),
        Color.parseColor("#B1B2FF"),
        90
    )
    binding.quotaDecorate.setImageResource(R.drawable.gongwen_home_my_vip_quota_item_decorate_1)
}}
