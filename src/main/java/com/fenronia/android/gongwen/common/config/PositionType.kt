package com.fenronia.android.gongwen.common.config

import unnamed.EnumValue

/**
 * 1：首页右上角会员标签
 * 3：首页 弹窗
 * 6：会员售卖/挽留
 * 7：会员售卖/底部
 * 8：首页 底部
 * 9：会员售卖/中间
 * 10：会员售卖/弹窗
 */
enum class PositionType(@EnumValue val type: Int) {
    /**
     * 首页右上角会员标签
     */
    HOME_RIGHT_TOP(1),

    /**
     * 首页弹窗
     */
    HOME_POP(3),

    /**
     * 会员售卖/挽留
     */
    MEMBER_SALE_RETAIN(6),

    /**
     * 会员售卖/底部
     */
    MEMBER_SALE_BOTTOM(7),

    /**
     * 首页 底部
     */
    HOME_BOTTOM(8),

    /**
     * 会员售卖/中间
     */
    MEMBER_SALE_CENTER(9),

    /**
     * 会员售卖/弹窗
     */
    MEMBER_SALE_POP(10)
}
