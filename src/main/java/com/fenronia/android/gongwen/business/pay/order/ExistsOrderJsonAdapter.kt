/*
 * Converts ExistsOrder to and from a JSON object with one known key, "orderId". Reading accepts a
 * missing, null or unknown key, while writing refuses a null order.
 */
package com.fenronia.android.gongwen.business.pay.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ExistsOrderJsonAdapter(moshi: Moshi) : JsonAdapter<ExistsOrder>() {
  /**
   * selectName returns index 0 for "orderId" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "orderId")

  override fun toString(): String = "GeneratedJsonAdapter(ExistsOrder)"

  override fun fromJson(reader: JsonReader): ExistsOrder {
    var orderId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> orderId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader on the next key. An object with
          // no "orderId" leaves the id null.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ExistsOrder(
        orderId = orderId
    )
  }

  override fun toJson(writer: JsonWriter, value_: ExistsOrder?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The name is always passed to the writer, but a null id becomes a JSON null, and the writer's
    // serializeNulls setting decides whether that pair appears.
    writer.name("orderId")
    nullableStringAdapter.toJson(writer, value_.orderId)
    writer.endObject()
  }
}
