/*
 * Converts VipProduct.QuotaBrief to and from a JSON object with Moshi, sharing one adapter per
 * value kind. The boolean adapter covers the infinite flag, the int adapter covers the count and
 * type, and the nullable string adapter covers the three text fields. fromJson fills local
 * variables as names arrive in any order and builds the object only after the closing brace.
 * toJson writes all six names in option-list order.
 */
package com.fenronia.android.gongwen.business.pay.vip

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VipProduct_QuotaBriefJsonAdapter(moshi: Moshi) :
 JsonAdapter<VipProduct.QuotaBrief>() {
 
 /**
  * Positions 0 to 5 here are the branch numbers in fromJson, so the two must change together.
  */
 private val options: JsonReader.Options = JsonReader.Options.of("infinite", "quotaCount",
     "type", "typeName", "unit", "icon")
 
 private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
     emptySet(), "infinite")
 
 private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
     emptySet(), "quotaCount")
 
 private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
     emptySet(), "typeName")
 
 /**
  * A 21-character prefix, 21 characters for the type name and one parenthesis give the
  * 43-character capacity.
  */
 override fun toString(): String = buildString(43) {
 append("GeneratedJsonAdapter(").append("VipProduct.QuotaBrief").append(')') }
 
 override fun fromJson(reader: JsonReader): VipProduct.QuotaBrief {
 // Missing names leave false, 0 or null; a repeated name keeps the last value read.
 var infinite: Boolean = false
 var quotaCount: Int = 0
 var type: Int = 0
 var typeName: String? = null
 var unit: String? = null
 var icon: String? = null
 
 reader.beginObject()
 while (reader.hasNext()) {
 when (reader.selectName(options)) {
 -1 -> {
 // Unknown name, skip it.
 reader.skipName()
 // Skipping the value as well as the name leaves the reader positioned at the next name.
 reader.skipValue()
 }
 // A null value keeps the previous one.
 0 -> booleanAdapter.fromJson(reader)?.let { infinite = it }
 
 1 -> intAdapter.fromJson(reader)?.let { quotaCount = it }
 
 2 -> intAdapter.fromJson(reader)?.let { type = it }
 
 3 -> typeName = nullableStringAdapter.fromJson(reader)
 4 -> unit = nullableStringAdapter.fromJson(reader)
 5 -> icon = nullableStringAdapter.fromJson(reader)
 }
 }
 reader.endObject()
 return VipProduct.QuotaBrief(
 infinite = infinite,
 quotaCount = quotaCount,
 type = type,
 typeName = typeName,
 unit = unit,
 icon = icon
 )
 }
 
 /**
  * A null brief throws here instead of being written as JSON null.
  */
 override fun toJson(writer: JsonWriter, brief: VipProduct.QuotaBrief?) {
 if (brief == null) {
 throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
 }
 
 writer.beginObject()
 writer.name("infinite")
 booleanAdapter.toJson(writer, brief.infinite)
 
 writer.name("quotaCount")
 intAdapter.toJson(writer, brief.quotaCount)
 
 writer.name("type")
 intAdapter.toJson(writer, brief.type)
 
 writer.name("typeName")
 nullableStringAdapter.toJson(writer, brief.typeName)
 
 writer.name("unit")
 nullableStringAdapter.toJson(writer, brief.unit)
 
 writer.name("icon")
 nullableStringAdapter.toJson(writer, brief.icon)
 
 writer.endObject()
 }
}
