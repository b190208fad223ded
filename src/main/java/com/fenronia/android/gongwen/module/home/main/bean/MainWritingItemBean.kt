package com.fenronia.android.gongwen.module.home.main.bean

import com.squareup.moshi.JsonClass

/**公文写作分类下的一种文体*/
@JsonClass(generateAdapter = true)
class MainWritingItemBean(val id: String, val title: String, val imageUrl: String, val url: String)
