/*
 * Converts WechatConfig to and from a JSON object with one key, appId. Unknown keys are skipped,
 * and a missing key leaves appId null rather than failing.
 */
package com.fenronia.android.gongwen.common.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WechatConfigJsonAdapter(moshi: Moshi) : JsonAdapter<WechatConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("appId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "appId")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("WechatConfig").append(')') }

  override fun fromJson(reader: JsonReader): WechatConfig {
    var appId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unlike AppConfigJsonAdapter, a null value overwrites: {"appId":"a","appId":null} gives
        // null, and a missing key gives null too.
        0 -> appId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WechatConfig(
        appId = appId
    )
  }

  override fun toJson(writer: JsonWriter, value_: WechatConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The appId name is always written, even when its value is null; a null WechatConfig is
    // rejected above rather than written.
    writer.beginObject()
    writer.name("appId")
    nullableStringAdapter.toJson(writer, value_.appId)
    writer.endObject()
  }
}
