/*
 * Reads and writes PayPreInfo as a JSON object holding three fee numbers and a list of PayChannel
 * objects. The list is parsed element by element through the PayChannel adapter that Moshi
 * supplies. The fees fall back to zero, while the channel list is required.
 */
package com.fenronia.android.gongwen.business.pay.platform

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PayPreInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PayPreInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("totalFee", "payFee", "cutFee",
      "tradeChannels")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "totalFee")

  /**
   * Asks Moshi for an adapter of the parameterized type List<PayChannel>, so each element is read
   * with the PayChannel adapter.
   */
  private val listOfPayChannelAdapter: JsonAdapter<List<PayChannel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PayChannel::class.java), emptySet(),
      "tradeChannels")

  override fun toString(): String = "GeneratedJsonAdapter(" + "PayPreInfo" + ")"

  override fun fromJson(reader: JsonReader): PayPreInfo {
    reader.beginObject()
    var totalFee: Double = 0.0
    var payFee: Double = 0.0
    var cutFee: Double = 0.0
    var tradeChannels: List<PayChannel>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing or null fee stays 0.0, and with duplicate keys the last non-null value wins.
        0 -> totalFee = doubleAdapter.fromJson(reader) ?: totalFee
        1 -> payFee = doubleAdapter.fromJson(reader) ?: payFee
        2 -> cutFee = doubleAdapter.fromJson(reader) ?: cutFee
        // A JSON null here throws only if no earlier tradeChannels key supplied a list; otherwise
        // that earlier list is kept.
        3 -> tradeChannels = listOfPayChannelAdapter.fromJson(reader) ?: tradeChannels ?: throw
            Util.unexpectedNull("tradeChannels", "tradeChannels", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PayPreInfo(
        totalFee = totalFee,
        payFee = payFee,
        cutFee = cutFee,
        tradeChannels = tradeChannels ?: throw Util.missingProperty("tradeChannels", "tradeChannels",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PayPreInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalFee")
    doubleAdapter.toJson(writer, value_.totalFee)
    writer.name("payFee")
    doubleAdapter.toJson(writer, value_.payFee)
    writer.name("cutFee")
    doubleAdapter.toJson(writer, value_.cutFee)
    writer.name("tradeChannels")
    listOfPayChannelAdapter.toJson(writer, value_.tradeChannels)
    writer.endObject()
  }
}
