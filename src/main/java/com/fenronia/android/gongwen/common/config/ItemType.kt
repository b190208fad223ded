/*
 * Values for ActivityUIItem.itemType, read from its "type" key; each carries an integer code.
 */
package com.fenronia.android.gongwen.common.config

import unnamed.EnumValue

enum class ItemType(@EnumValue val type: Int){
    /**
     * 关闭按钮
     */
    CLOSE(1),
    /**
     * 限时标签
     */
    COUNTDOWN_POPUP(2),
    /**
     * 限时标签-锚定
     */
    COUNTDOWN_BANNER(3),
}
