package com.fenronia.android.gongwen.common.config

import unnamed.EnumValue

/**
 * 倒计时类型(1:设置截止日期,2:每日倒计时)
 */
enum class CountDownMode(@EnumValue val mode: Int) {
    /**
     * 截至时间
     */
    DEADLINE(1),
    /**
     * 每日
     */
    DAILY(2),
}
