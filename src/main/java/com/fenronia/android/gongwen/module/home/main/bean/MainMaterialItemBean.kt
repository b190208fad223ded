package com.fenronia.android.gongwen.module.home.main.bean

import com.squareup.moshi.JsonClass

/**一篇材料*/
@JsonClass(generateAdapter = true)
class MainMaterialItemBean(val title: String, val previewContent: String?, val url: String)
