/*
 * Converts PayChannel to and from a JSON object with the keys channel and name, passing each value
 * to an adapter obtained from the Moshi instance at construction.
 */
package com.fenronia.android.gongwen.business.pay.platform

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

class PayChannelJsonAdapter(moshi: Moshi) : JsonAdapter<PayChannel>() {
  /**
   * selectName returns the index of the matched key in this list, or -1, so the order here fixes
   * the branch numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("channel", "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "channel")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")

  override fun toString(): String = "GeneratedJsonAdapter(" + "PayChannel" + ")"

  override fun fromJson(reader: JsonReader): PayChannel {
    var channel: Int? = null
    var name: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null keeps the earlier value, and a key that never appears leaves channel as 0
        // and name as an empty string in the returned object.
        0 -> channel = intAdapter.fromJson(reader) ?: channel
        1 -> name = stringAdapter.fromJson(reader) ?: name
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PayChannel(
        channel = channel ?: 0,
        name = name ?: ""
    )
  }

  override fun toJson(writer: JsonWriter, value_: PayChannel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channel")
    intAdapter.toJson(writer, value_.channel)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
