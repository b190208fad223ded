/*
 * Holds one server-defined category with its id, title, icon image and the link opened when
 * tapped.
 */
package com.fenronia.android.gongwen.module.home.main.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MainAiCategoryItem(
    /**服务器定义的分类id*/
    val id: String,
    /**分类标题*/
    val title: String,
    /**分类图标*/
    val image: String,
    /**分类对应点击之后要跳转的链接*/
    val url: String
    ) {

}
