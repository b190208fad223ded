/*
 * Maps NewCreatedOrder to and from a JSON object whose only known key is "order_id", skipping
 * every other key on read. It differs from the ExistsOrder adapter only in that key and the class
 * it builds.
 */
package com.fenronia.android.gongwen.business.pay.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NewCreatedOrderJsonAdapter(moshi: Moshi) : JsonAdapter<NewCreatedOrder>() {
  /**
   * The wire name is "order_id", not the property name. For example, {"orderId":"A1"} is skipped
   * as unknown and yields an order with a null id.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("order_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "orderId")

  override fun toString(): String = "GeneratedJsonAdapter(NewCreatedOrder)"

  override fun fromJson(reader: JsonReader): NewCreatedOrder {
    var orderId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> orderId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NewCreatedOrder(
        orderId = orderId
    )
  }

  override fun toJson(writer: JsonWriter, value_: NewCreatedOrder?) {
    if (value_ == null) {
      // A null order throws here, so callers who need null output must wrap this adapter with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order_id")
    nullableStringAdapter.toJson(writer, value_.orderId)
    writer.endObject()
  }
}
