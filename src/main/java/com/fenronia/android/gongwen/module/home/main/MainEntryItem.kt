/*
 * One image-backed entry, with the JSON key url read into jumpUrl.
 */
package com.fenronia.android.gongwen.module.home.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * imageUrl, both sizes and urlType are required, while title, subtitle and jumpUrl may be null or
 * absent.
 */
@JsonClass(generateAdapter = true)
class MainEntryItem(
    val imageUrl: String, //图片链接
    val imageWidth: Int, //图片宽度
    val imageHeight: Int, //图片高度
    val title: String?,
    val subtitle: String?,
    @Json(name = "url") val jumpUrl: String?,
    val urlType: Int //跳转链接类型
)
