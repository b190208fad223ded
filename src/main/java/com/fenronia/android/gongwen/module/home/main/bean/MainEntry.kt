/*
 * Models the server response as navigation, banner and module-config lists plus single
 * MainEntryItem modules and extra params; every field is nullable, and the JSON key mainNavs maps
 * to toppingNav.
 */
package com.fenronia.android.gongwen.module.home.main.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**服务端返回的实体数据*/
@JsonClass(generateAdapter = true)
class MainEntry(
    /**顶部导航item*/
    @Json(name = "mainNavs") val toppingNav: List<MainEntryItem>?,
    /**轮播图*/
    val banners: List<MainEntryItem>?,
    /**热门Tag导航*/
    val labelNavs: MainEntryItem?,
    /**热门材料数据*/
    val materialModule: MainEntryItem?,
    /**灵感模块item*/
    val inspirationModule: MainEntryItem?,
    /**模块配置item*/
    val moduleConfigs: List<MainEntryItem>?,
    /**扩展数据*/
    val params: ExtraParams?
) {
    @JsonClass(generateAdapter = true)
    class ExtraParams(
        val sign: Boolean
    )
}
