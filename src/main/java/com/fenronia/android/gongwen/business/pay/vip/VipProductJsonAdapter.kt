/*
 * Reads and writes VipProduct as a JSON object of eleven keys. The nested payload and quotaBriefs
 * values go to whatever adapters Moshi returns for Payload and List<QuotaBrief>. fromJson walks
 * the object once, keeps each field in a local variable and builds the product after endObject.
 * toJson writes the same keys in the order of options. Non-null primitive fields and nullable
 * fields behave differently on missing or null input, which matters when adding fields.
 */
package com.fenronia.android.gongwen.business.pay.vip

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class VipProductJsonAdapter(moshi: Moshi) : JsonAdapter<VipProduct>() {
  /**
   * The index of each name in this list is its branch number in fromJson, so canBuy is 0 and type
   * is 10.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("canBuy", "contentId", "id",
      "payPrice", "payload", "price", "quotaBriefs", "status", "title", "trial", "type")

  /**
   * One adapter per value type is shared across fields. booleanAdapter serves canBuy and trial,
   * longAdapter serves contentId and id, doubleAdapter serves payPrice and price, and intAdapter
   * serves status and type.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "canBuy")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "contentId")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "payPrice")

  private val nullablePayloadAdapter: JsonAdapter<VipProduct.Payload?> =
      moshi.adapter(VipProduct.Payload::class.java, emptySet(), "payload")

  private val nullableListOfQuotaBriefAdapter:
      JsonAdapter<List<VipProduct.QuotaBrief>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      VipProduct.QuotaBrief::class.java), emptySet(), "quotaBriefs")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "status")

  /**
   * Only title uses this adapter, so it is the only String field in the product.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("VipProduct").append(')') }

  override fun fromJson(reader: JsonReader): VipProduct {
    // Non-null fields start at false, 0, 0L or 0.0, and they keep that value when the key is
    // missing or its value is null. For example, {"id":5} gives a product with id 5, price 0.0 and
    // canBuy false.
    var booleanCanBuy: Boolean = false
    var longContentId: Long = 0L
    var longId: Long = 0L
    var doublePayPrice: Double = 0.0
    // Nullable fields start at null and stay null when their key is absent.
    var nullablePayloadValue: VipProduct.Payload? = null
    var doublePrice: Double = 0.0
    var nullableListOfQuotaBriefValue: List<VipProduct.QuotaBrief>? = null
    var intStatus: Int = 0
    var nullableStringValue: String? = null
    var booleanTrial: Boolean = false
    var intType: Int = 0

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> booleanAdapter.fromJson(reader)?.let {
          booleanCanBuy = it
        }

        1 -> longAdapter.fromJson(reader)?.let {
          longContentId = it
        }

        2 -> longAdapter.fromJson(reader)?.let {
          longId = it
        }

        3 -> doubleAdapter.fromJson(reader)?.let {
          doublePayPrice = it
        }

        4 -> {
          // Assigned without the null check used by the primitive branches, so a JSON null here is
          // stored as null.
          nullablePayloadValue = nullablePayloadAdapter.fromJson(reader)
        }

        5 -> doubleAdapter.fromJson(reader)?.let {
          doublePrice = it
        }

        6 -> {
          nullableListOfQuotaBriefValue =
              nullableListOfQuotaBriefAdapter.fromJson(reader)
        }

        7 -> intAdapter.fromJson(reader)?.let {
          intStatus = it
        }

        8 -> {
          nullableStringValue = nullableStringAdapter.fromJson(reader)
        }

        9 -> booleanAdapter.fromJson(reader)?.let {
          booleanTrial = it
        }

        10 -> intAdapter.fromJson(reader)?.let {
          intType = it
        }

        -1 -> {
          // Keys outside options are consumed and ignored so the loop can move on to the next
          // name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject after the loop leaves the reader positioned past this object, which lets an
    // enclosing adapter continue reading.
    reader.endObject()
    return VipProduct(
        canBuy = booleanCanBuy,
        contentId = longContentId,
        id = longId,
        payPrice = doublePayPrice,
        payload = nullablePayloadValue,
        price = doublePrice,
        quotaBriefs = nullableListOfQuotaBriefValue,
        status = intStatus,
        title = nullableStringValue,
        trial = booleanTrial,
        type = intType
    )
  }

  override fun toJson(writer: JsonWriter, value_: VipProduct?): Unit {
    if (value_ == null) {
      // A null product is rejected; wrap the adapter with nullSafe() to write JSON null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("canBuy")
    booleanAdapter.toJson(writer, value_.canBuy)
    writer.name("contentId")
    longAdapter.toJson(writer, value_.contentId)
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("payPrice")
    doubleAdapter.toJson(writer, value_.payPrice)
    writer.name("payload")
    nullablePayloadAdapter.toJson(writer, value_.payload)
    writer.name("price")
    doubleAdapter.toJson(writer, value_.price)
    writer.name("quotaBriefs")
    nullableListOfQuotaBriefAdapter.toJson(writer, value_.quotaBriefs)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("trial")
    booleanAdapter.toJson(writer, value_.trial)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
