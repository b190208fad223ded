/*
 * Converts Order.OrderItem objects to and from JSON objects with nine keys, using Moshi adapters
 * for Long, Int, String and Double values and a list adapter for the nested affiliatedItems.
 * fromJson starts every scalar at a zero or empty default and overwrites it only when the key is
 * present with a non-null value, so absent fields never make it fail; unknown keys are skipped.
 * toJson writes the keys in the same order as the options list.
 */
package com.fenronia.android.gongwen.business.pay.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter

class Order_OrderItemJsonAdapter(moshi: Moshi) : JsonAdapter<Order.OrderItem>() {

  override fun toString(): String {
    // 37 is the exact length of the result: 21 prefix characters, 15 for the name and 1 for the
    // closing parenthesis.
    return StringBuilder(37)
        .append("GeneratedJsonAdapter(").append("Order.OrderItem").append(')')
        .toString()
  }

  /**
   * selectName returns each key's index here, 0 to 8, and that index picks the matching branch in
   * fromJson, so this order and those branches must stay aligned.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contentId", "contentType", "contentTitle",
      "contentThumbUrl", "createdTime", "payFee", "status", "quantity", "affiliatedItems")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "contentId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "contentType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "contentTitle")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "payFee")

  private val
      /**
       * The element type is Order.OrderItem itself, so affiliated items can in turn hold their own
       * affiliatedItems lists.
       */
      nullableListOfOrderItemAdapter: JsonAdapter<List<Order.OrderItem>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, Order.OrderItem::class.java), emptySet(), "affiliatedItems")

  override fun toJson(writer: JsonWriter, value_: Order.OrderItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("contentId")
    value_?.contentId?.let{ longAdapter.toJson(writer, it) }
    writer.name("contentType")
    value_?.contentType?.let{ intAdapter.toJson(writer, it) }
    writer.name("contentTitle")
    value_?.contentTitle?.let{ stringAdapter.toJson(writer, it) }
    writer.name("contentThumbUrl")
    value_?.contentThumbUrl?.let{ stringAdapter.toJson(writer, it) }
    writer.name("createdTime")
    value_?.createdTime?.let{ longAdapter.toJson(writer, it) }
    writer.name("payFee")
    value_?.payFee?.let{ doubleAdapter.toJson(writer, it) }
    writer.name("status")
    value_?.status?.let{ intAdapter.toJson(writer, it) }
    writer.name("quantity")
    value_?.quantity?.let{ intAdapter.toJson(writer, it) }
    writer.name("affiliatedItems")
    nullableListOfOrderItemAdapter.toJson(writer, value_.affiliatedItems)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): Order.OrderItem {
    // These are the values used when a key is missing or null. For example, {"contentId": 7} alone
    // decodes to contentId 7, an empty title and thumbnail URL, payFee 0.0 and affiliatedItems
    // null.
    var _reader_contentId: Long = 0
    var _reader_contentType: Int = 0
    var _reader_contentTitle: String = ""
    var _reader_contentThumbUrl: String = ""
    var _reader_createdTime: Long = 0
    var _reader_payFee: Double = 0.0
    var _reader_status: Int = 0
    var _reader_quantity: Int = 0
    var _reader_affiliatedItems: List<Order.OrderItem>? = null

    reader.beginObject()

    outloop@while (reader.hasNext()) {
      when(reader.selectName(options)) {
      -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      0 -> _reader_contentId = longAdapter.fromJson(reader) ?: continue@outloop
      1 -> _reader_contentType = intAdapter.fromJson(reader) ?: continue@outloop
      2 -> _reader_contentTitle = stringAdapter.fromJson(reader) ?: continue@outloop
      3 -> _reader_contentThumbUrl = stringAdapter.fromJson(reader) ?: continue@outloop
      4 -> _reader_createdTime = longAdapter.fromJson(reader) ?: continue@outloop
      5 -> _reader_payFee = doubleAdapter.fromJson(reader) ?: continue@outloop
      6 -> _reader_status = intAdapter.fromJson(reader) ?: continue@outloop
      7 -> _reader_quantity = intAdapter.fromJson(reader) ?: continue@outloop
      8 -> {
          // Unlike the scalar branches, a JSON null here is stored, replacing any list read
          // earlier for the same key.
          _reader_affiliatedItems = nullableListOfOrderItemAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()

    var result = Order.OrderItem(
        contentId = _reader_contentId,
        contentType = _reader_contentType,
        contentTitle = _reader_contentTitle,
        contentThumbUrl = _reader_contentThumbUrl,
        createdTime = _reader_createdTime,
        payFee = _reader_payFee,
        status = _reader_status,
        quantity = _reader_quantity,
        affiliatedItems = _reader_affiliatedItems)

    return result
  }
}
