package com.fenronia.android.gongwen.module.home.main.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MainMaterialItemBeanJsonAdapter(moshi: Moshi) : JsonAdapter<MainMaterialItemBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "previewContent", "url")

  private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
  private val previewContentAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "previewContent")
  private val urlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

  override fun toString(): String = "GeneratedJsonAdapter(MainMaterialItemBean)"

  override fun fromJson(reader: JsonReader): MainMaterialItemBean {
    var title: String? = null
    var previewContent: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = titleAdapter.fromJson(reader)
        1 -> previewContent = previewContentAdapter.fromJson(reader)
        2 -> url = urlAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MainMaterialItemBean(
      title = title ?: throw JsonDataException("Required value 'title' missing at ${reader.path}"),
      previewContent = previewContent,
      url = url ?: throw JsonDataException("Required value 'url' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value_: MainMaterialItemBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("previewContent")
    previewContentAdapter.toJson(writer, value_.previewContent)
    writer.name("url")
    urlAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
