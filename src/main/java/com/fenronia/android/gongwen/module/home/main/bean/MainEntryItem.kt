package com.fenronia.android.gongwen.module.home.main.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**实体item*/
@JsonClass(generateAdapter = true)
class MainEntryItem(
    /**轮播图图片URL*/
    val imageUrl: String,
    /**标题*/
    val title: String?,
    /**副标题*/
    val subTitle: String?,
    /**要跳转的链接*/
    @Json(name = "url") val jumpUrl: String?,
    /**链接类型*/
    val urlType: Int,
    /**Ai写作的模块导航数据*/
    val navs: List<MainAiCategoryItem>?,
    /**材料写作模块数据*/
    val materials: List<MainMaterialCategoryBean>?,
    /**公文写作模块数据*/
    val regions: List<MainWritingCategoryBean>?,
    /**其他模块数据*/
    val items: List<MainEntryItem>?,
    /**item专用 item要从第几行开始布局*/
    var column: Int,
    /**item专用 w/h 的比例*/
    val width: Int,
    val height: Int) {

}
