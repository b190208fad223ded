package com.fenronia.android.gongwen.module.home.main.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MainWritingCategoryBeanJsonAdapter(moshi: Moshi) : JsonAdapter<MainWritingCategoryBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "items", "url")

  private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
  private val itemsAdapter: JsonAdapter<List<MainWritingItemBean>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MainWritingItemBean::class.java), emptySet(), "items")
  private val urlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

  override fun toString(): String = "GeneratedJsonAdapter(MainWritingCategoryBean)"

  override fun fromJson(reader: JsonReader): MainWritingCategoryBean {
    var title: String? = null
    var items: List<MainWritingItemBean>? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = titleAdapter.fromJson(reader)
        1 -> items = itemsAdapter.fromJson(reader)
        2 -> url = urlAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MainWritingCategoryBean(
      title = title ?: throw JsonDataException("Required value 'title' missing at ${reader.path}"),
      items = items,
      url = url ?: throw JsonDataException("Required value 'url' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value_: MainWritingCategoryBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("items")
    itemsAdapter.toJson(writer, value_.items)
    writer.name("url")
    urlAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
