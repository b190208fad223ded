/*
 * Two jump kinds, each carrying an integer code in type.
 */
package com.fenronia.android.gongwen.common.config

import unnamed.EnumValue

enum class JumpType(@EnumValue val type: Int) {
    /**
     * 局部跳转
     */
    ROUTER(1),
    /**
     * 全局跳转
     */
    WEB_URL(2),
}
