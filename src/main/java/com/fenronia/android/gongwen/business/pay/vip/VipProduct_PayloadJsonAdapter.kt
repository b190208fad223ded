/*
 * Converts VipProduct.Payload to and from a JSON object with Moshi. One string adapter handles the
 * three text fields and one boolean adapter handles the two flags. Reading matches each name
 * against a fixed option list and builds the payload from what it found. Writing emits all five
 * names in a set order.
 */
package com.fenronia.android.gongwen.business.pay.vip

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VipProduct_PayloadJsonAdapter(moshi: Moshi) : JsonAdapter<VipProduct.Payload>() {
 
 /**
  * Each name's position here is its branch number in fromJson, so reordering or inserting a name
  * must be matched there.
  */
 private val options: JsonReader.Options = JsonReader.Options.of("buttonDesc", "downPromotionDesc",
     "newUser", "recommend", "topPromotionIcon")
 
 private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
     emptySet(), "buttonDesc")
 
 private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
     emptySet(), "newUser")
 
 /**
  * The capacity fits the output exactly: 21 characters of prefix, 18 for the type name and one
  * closing parenthesis make 40.
  */
 override fun toString(): String = buildString(40) {
 append("GeneratedJsonAdapter(").append("VipProduct.Payload").append(')') }
 
 override fun fromJson(reader: JsonReader): VipProduct.Payload {
 // Names absent from the JSON leave these defaults, null for text and false for flags; a repeated
 // name keeps the last value read.
 var buttonDesc: String? = null
 var downPromotionDesc: String? = null
 var newUser: Boolean = false
 var recommend: Boolean = false
 var topPromotionIcon: String? = null
 
 reader.beginObject()
 while (reader.hasNext()) {
 when (reader.selectName(options)) {
 -1 -> {
 // Unknown name, skip it.
 reader.skipName()
 reader.skipValue()
 }
 0 -> buttonDesc = nullableStringAdapter.fromJson(reader)
 1 -> downPromotionDesc = nullableStringAdapter.fromJson(reader)
 // A null boolean keeps the previous value.
 2 -> booleanAdapter.fromJson(reader)?.let { newUser = it }
 
 3 -> booleanAdapter.fromJson(reader)?.let { recommend = it }
 
 4 -> topPromotionIcon = nullableStringAdapter.fromJson(reader)
 }
 }
 reader.endObject()
 return VipProduct.Payload(
 buttonDesc = buttonDesc,
 downPromotionDesc = downPromotionDesc,
 newUser = newUser,
 recommend = recommend,
 topPromotionIcon = topPromotionIcon
 )
 }
 
 /**
  * A null payload throws here instead of being written as JSON null.
  */
 override fun toJson(writer: JsonWriter, payload: VipProduct.Payload?) {
 if (payload == null) {
 throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
 }
 
 writer.beginObject()
 writer.name("buttonDesc")
 nullableStringAdapter.toJson(writer, payload.buttonDesc)
 
 writer.name("downPromotionDesc")
 nullableStringAdapter.toJson(writer, payload.downPromotionDesc)
 
 writer.name("newUser")
 booleanAdapter.toJson(writer, payload.newUser)
 
 writer.name("recommend")
 booleanAdapter.toJson(writer, payload.recommend)
 
 writer.name("topPromotionIcon")
 nullableStringAdapter.toJson(writer, payload.topPromotionIcon)
 
 writer.endObject()
 }
}
