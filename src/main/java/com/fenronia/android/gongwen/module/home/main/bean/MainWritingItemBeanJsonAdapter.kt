package com.fenronia.android.gongwen.module.home.main.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MainWritingItemBeanJsonAdapter(moshi: Moshi) : JsonAdapter<MainWritingItemBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "imageUrl", "url")

  private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
  private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
  private val imageUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "imageUrl")
  private val urlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

  override fun toString(): String = "GeneratedJsonAdapter(MainWritingItemBean)"

  override fun fromJson(reader: JsonReader): MainWritingItemBean {
    var id: String? = null
    var title: String? = null
    var imageUrl: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader)
        1 -> title = titleAdapter.fromJson(reader)
        2 -> imageUrl = imageUrlAdapter.fromJson(reader)
        3 -> url = urlAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MainWritingItemBean(
      id = id ?: throw JsonDataException("Required value 'id' missing at ${reader.path}"),
      title = title ?: throw JsonDataException("Required value 'title' missing at ${reader.path}"),
      imageUrl = imageUrl ?: throw JsonDataException("Required value 'imageUrl' missing at ${reader.path}"),
      url = url ?: throw JsonDataException("Required value 'url' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value_: MainWritingItemBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("imageUrl")
    imageUrlAdapter.toJson(writer, value_.imageUrl)
    writer.name("url")
    urlAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
