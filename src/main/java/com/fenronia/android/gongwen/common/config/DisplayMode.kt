package com.fenronia.android.gongwen.common.config

import unnamed.EnumValue

/**
 * 展示模式:0:每次打开,1:每日首次打开,2:仅首次登录后打开
 */
enum class DisplayMode(@EnumValue val mode: Int) {
    /**
     * 每次打开
     */
    EACH_TIME(0),
    /**
     * 每日首次打开
     */
    DAILY(1),
    /**
     * 仅首次登录后打开
     */
    LOGIN(2),
}
