package com.fenronia.android.gongwen.module.home.main.bean

import com.squareup.moshi.JsonClass

/**公文写作的一个分类*/
@JsonClass(generateAdapter = true)
class MainWritingCategoryBean(val title: String, val items: List<MainWritingItemBean>?, val url: String)
