/*
 * Converts ZfbPayInfoRequest to and from a JSON object with four keys: orderId, tradeChannel,
 * instalment and instalmentPeriod. It uses Moshi's own adapters for the String, Int and Boolean
 * values. Reading matches each key by its index in options, and writing emits the keys in that
 * same order.
 */
package com.fenronia.android.gongwen.business.pay.platform.zfb

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ZfbPayInfoRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ZfbPayInfoRequest>() {
  /**
   * The position of each name here fixes the index used by the when branches in fromJson, so
   * adding or reordering a key means updating both.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("orderId", "tradeChannel", "instalment", "instalmentPeriod")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "tradeChannel")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "instalment")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ZfbPayInfoRequest").append(')') }

  override fun fromJson(reader: JsonReader): ZfbPayInfoRequest {
    // These starting values are what a missing key yields: an absent orderId becomes "", and
    // absent numbers or flags become 0 or false.
    var stringOrderId: String = ""
    var intTradeChannel: Int = 0
    var booleanInstalment: Boolean = false
    var intInstalmentPeriod: Int = 0

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the value reads as null, let is skipped and the starting value stays.
        0 -> stringAdapter.fromJson(reader)?.let {
          stringOrderId = it
        }

        1 -> intAdapter.fromJson(reader)?.let {
          intTradeChannel = it
        }

        2 -> booleanAdapter.fromJson(reader)?.let {
          booleanInstalment = it
        }

        3 -> intAdapter.fromJson(reader)?.let {
          intInstalmentPeriod = it
        }

        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields in the input do
          // not fail the read.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ZfbPayInfoRequest(
        orderId = stringOrderId,
        tradeChannel = intTradeChannel,
        instalment = booleanInstalment,
        instalmentPeriod = intInstalmentPeriod
    )
  }

  override fun toJson(writer: JsonWriter, value_: ZfbPayInfoRequest?): Unit {
    if (value_ == null) {
      // A null request is rejected rather than written as JSON null; wrap the adapter with
      // nullSafe() to accept null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderId")
    stringAdapter.toJson(writer, value_.orderId)
    writer.name("tradeChannel")
    intAdapter.toJson(writer, value_.tradeChannel)
    writer.name("instalment")
    booleanAdapter.toJson(writer, value_.instalment)
    writer.name("instalmentPeriod")
    intAdapter.toJson(writer, value_.instalmentPeriod)
    writer.endObject()
  }
}
