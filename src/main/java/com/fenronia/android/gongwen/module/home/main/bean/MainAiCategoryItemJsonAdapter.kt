/*
 * Converts MainAiCategoryItem to and from a JSON object with the keys id, title, image and url,
 * using one shared String adapter for all four. Reading never fails on a missing key, because each
 * absent or null value becomes an empty string. Writing emits all four keys in a fixed order.
 */
package com.fenronia.android.gongwen.module.home.main.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MainAiCategoryItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MainAiCategoryItem>() {
  /**
   * selectName returns the position of a matched key in this list, so this order must match the
   * branch numbers in fromJson, and reordering it would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "image", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("MainAiCategoryItem").append(')')
  }

  override fun fromJson(reader: JsonReader): MainAiCategoryItem {
    var id: String? = null
    var title: String? = null
    var image: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {

          // When the adapter returns null for a JSON null, continue skips the assignment, so an
          // earlier value from a duplicate key survives; otherwise the empty-string default
          // applies.
          id = stringAdapter.fromJson(reader) ?: continue
        }
        1 -> {

          title = stringAdapter.fromJson(reader) ?: continue
        }
        2 -> {

          image = stringAdapter.fromJson(reader) ?: continue
        }
        3 -> {

          url = stringAdapter.fromJson(reader) ?: continue
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":"7","extra":1} skips extra and yields id "7" with title, image and url all
    // "".
    return MainAiCategoryItem(
        id = id ?: "",
        title = title ?: "",
        image = image ?: "",
        url = url ?: ""
    )
  }

  override fun toJson(writer: JsonWriter, value_: MainAiCategoryItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
