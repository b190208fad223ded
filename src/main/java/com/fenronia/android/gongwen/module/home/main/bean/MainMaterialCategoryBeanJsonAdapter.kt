package com.fenronia.android.gongwen.module.home.main.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MainMaterialCategoryBeanJsonAdapter(moshi: Moshi) : JsonAdapter<MainMaterialCategoryBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cat", "materials", "url")

  private val catAdapter: JsonAdapter<MainMaterialCategoryBean.Cat?> = moshi.adapter(MainMaterialCategoryBean.Cat::class.java, emptySet(), "cat")
  private val materialsAdapter: JsonAdapter<List<MainMaterialItemBean>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MainMaterialItemBean::class.java), emptySet(), "materials")
  private val urlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

  override fun toString(): String = "GeneratedJsonAdapter(MainMaterialCategoryBean)"

  override fun fromJson(reader: JsonReader): MainMaterialCategoryBean {
    var cat: MainMaterialCategoryBean.Cat? = null
    var materials: List<MainMaterialItemBean>? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cat = catAdapter.fromJson(reader)
        1 -> materials = materialsAdapter.fromJson(reader)
        2 -> url = urlAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MainMaterialCategoryBean(
      cat = cat,
      materials = materials,
      url = url ?: throw JsonDataException("Required value 'url' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value_: MainMaterialCategoryBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cat")
    catAdapter.toJson(writer, value_.cat)
    writer.name("materials")
    materialsAdapter.toJson(writer, value_.materials)
    writer.name("url")
    urlAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
