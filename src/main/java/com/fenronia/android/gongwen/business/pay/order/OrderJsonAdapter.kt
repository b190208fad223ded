/*
 * Reads and writes Order as a flat JSON object keyed by its property names, handing each value to
 * a Moshi adapter chosen by type. Reading starts every field at a default and overwrites it as
 * keys arrive, in any order. The Order is built only after endObject. Items go through a
 * List<OrderItem> adapter that Moshi resolves, so nested items use whatever adapter Moshi has for
 * OrderItem.
 */
package com.fenronia.android.gongwen.business.pay.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class OrderJsonAdapter(moshi: Moshi) : JsonAdapter<Order>() {
  /**
   * Positions in this list are the indices matched in fromJson's when, from id at 0 to items at 8,
   * so reordering it needs the same change there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "status", "createdTime",
      "expiredTime", "tradeTime", "couponFee", "payFee", "totalFee", "items")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "status")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "createdTime")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
      emptySet(), "couponFee")

  private val nullableListOfOrderItemAdapter: JsonAdapter<List<Order.OrderItem>?> =
      moshi.adapter<List<Order.OrderItem>?>(Types.newParameterizedType(List::class.java,
      Order.OrderItem::class.java), emptySet(), "items")

  override fun toString(): String = "GeneratedJsonAdapter(Order)"

  override fun fromJson(reader: JsonReader): Order {
    // Missing keys keep these defaults. For example, an object without "id" or "status" gives an
    // Order with an empty id and status 0, which equals STATUS_UNPAID.
    var id: String = ""
    var status: Int = 0
    var createdTime: Long = 0L
    var expiredTime: Long = 0L
    var tradeTime: Long = 0L
    var couponFee: Double = 0.0
    var payFee: Double = 0.0
    var totalFee: Double = 0.0
    var items: List<Order.OrderItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Where an adapter returns null, the elvis keeps the value held so far, so the Order's
        // non-null properties never receive null.
        0 -> id = stringAdapter.fromJson(reader) ?: id
        1 -> status = intAdapter.fromJson(reader) ?: status
        2 -> createdTime = longAdapter.fromJson(reader) ?: createdTime
        3 -> expiredTime = longAdapter.fromJson(reader) ?: expiredTime
        4 -> tradeTime = longAdapter.fromJson(reader) ?: tradeTime
        5 -> couponFee = doubleAdapter.fromJson(reader) ?: couponFee
        6 -> payFee = doubleAdapter.fromJson(reader) ?: payFee
        7 -> totalFee = doubleAdapter.fromJson(reader) ?: totalFee
        // items has no elvis, so a null from the adapter replaces any earlier list, and an absent
        // key leaves it null.
        8 -> items = nullableListOfOrderItemAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown key's name and value are consumed together so the loop stays in step with
          // the reader.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Order(
        id = id,
        status = status,
        createdTime = createdTime,
        expiredTime = expiredTime,
        tradeTime = tradeTime,
        couponFee = couponFee,
        payFee = payFee,
        totalFee = totalFee,
        items = items
    )
  }

  override fun toJson(writer: JsonWriter, value_: Order?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All nine keys are written in the same order as the options list.
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("createdTime")
    longAdapter.toJson(writer, value_.createdTime)
    writer.name("expiredTime")
    longAdapter.toJson(writer, value_.expiredTime)
    writer.name("tradeTime")
    longAdapter.toJson(writer, value_.tradeTime)
    writer.name("couponFee")
    doubleAdapter.toJson(writer, value_.couponFee)
    writer.name("payFee")
    doubleAdapter.toJson(writer, value_.payFee)
    writer.name("totalFee")
    doubleAdapter.toJson(writer, value_.totalFee)
    writer.name("items")
    nullableListOfOrderItemAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
