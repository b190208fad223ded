/*
 * Converts MainEntry.ExtraParams to and from a JSON object with the single key sign; reading
 * ignores every other key, and writing emits sign.
 */
package com.fenronia.android.gongwen.module.home.main.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MainEntry_ExtraParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MainEntry.ExtraParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sign")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "sign")

  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("MainEntry.ExtraParams").append(')')
  }

  override fun fromJson(reader: JsonReader): MainEntry.ExtraParams {
    var sign: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If the adapter returns null, continue leaves sign unset, so an earlier value from a
          // duplicate key survives.
          sign = booleanAdapter.fromJson(reader) ?: continue
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {} or {"other":1} yields sign = false, while {"sign":true} yields true.
    return MainEntry.ExtraParams(
        sign = sign ?: false
    )
  }

  override fun toJson(writer: JsonWriter, value_: MainEntry.ExtraParams?) {
    // To write a null value, wrap this adapter with nullSafe(); otherwise a null value throws
    // NullPointerException.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sign")
    booleanAdapter.toJson(writer, value_.sign)
    writer.endObject()
  }
}
