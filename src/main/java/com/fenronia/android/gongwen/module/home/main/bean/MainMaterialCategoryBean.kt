package com.fenronia.android.gongwen.module.home.main.bean

import com.squareup.moshi.JsonClass

/**材料模块的一个分类*/
@JsonClass(generateAdapter = true)
class MainMaterialCategoryBean(
    /**分类*/
    val cat: Cat?,
    /**分类下的材料*/
    val materials: List<MainMaterialItemBean>?,
    /**分类的全部材料页*/
    val url: String
) {
    @JsonClass(generateAdapter = true)
    class Cat(val id: String, val title: String)
}
