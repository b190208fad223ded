/*
 * Moshi-mapped article with preview text and categories; the JSON key "cats" fills tags, and both
 * firstCat and tags may be null.
 */
package com.fenronia.android.gongwen.module.home.article

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Article(val id: String, val title: String, val previewContent: String, val firstCat: Tag?, @Json(name = "cats") val tags: List<Tag>?) {
    @JsonClass(generateAdapter = true)
    class Tag(val id: Long, val title: String)
}
