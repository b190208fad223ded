/*
 * Converts AppConfig to and from a JSON object with a single key, kefuQrUrl. fromJson skips any
 * other key and never fails on a missing one.
 */
package com.fenronia.android.gongwen.common.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppConfigJsonAdapter(moshi: Moshi) : JsonAdapter<AppConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("kefuQrUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "kefuQrUrl")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("AppConfig").append(')') }

  override fun fromJson(reader: JsonReader): AppConfig {
    var kefuQrUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value keeps whatever was read earlier, so {"kefuQrUrl":"a","kefuQrUrl":null}
        // yields "a".
        0 -> kefuQrUrl = stringAdapter.fromJson(reader) ?: kefuQrUrl
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key, or one with only null values, becomes an empty string so the non-null
    // constructor parameter is satisfied.
    return AppConfig(
        kefuQrUrl = kefuQrUrl ?: ""
    )
  }

  override fun toJson(writer: JsonWriter, value_: AppConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("kefuQrUrl")
    stringAdapter.toJson(writer, value_.kefuQrUrl)
    writer.endObject()
  }
}
