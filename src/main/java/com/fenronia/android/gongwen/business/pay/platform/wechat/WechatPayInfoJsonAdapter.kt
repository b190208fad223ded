/*
 * Reads and writes WechatPayInfo as a JSON object whose keys match its property names. fromJson
 * records in an int mask whether _package was read. If it was, the primary constructor is called.
 * Otherwise the Kotlin default-argument constructor is looked up by reflection, cached, and
 * invoked with the mask so that _package takes its default.
 */
package com.fenronia.android.gongwen.business.pay.platform.wechat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class WechatPayInfoJsonAdapter(moshi: Moshi) : JsonAdapter<WechatPayInfo>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("appid", "partnerid", "prepayid",
      "_package", "noncestr", "timestamp", "sign")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "appid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "partnerid")

  override fun toString(): String = "GeneratedJsonAdapter(" + "WechatPayInfo" + ")"

  override fun fromJson(reader: JsonReader): WechatPayInfo {
    reader.beginObject()
    // All bits set means every defaulted parameter still needs its default; bit 3 stands for
    // _package, the fourth constructor parameter.
    var mask = -1
    var appid: String? = null
    // Non-null strings start empty, so a key that is missing or null leaves an empty string and
    // the later !! never fails.
    var partnerid: String? = ""
    var prepayid: String? = ""
    var package_: String? = ""
    var noncestr: String? = ""
    var timestamp: String? = ""
    var sign: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> appid = nullableStringAdapter.fromJson(reader)
        1 -> partnerid = stringAdapter.fromJson(reader) ?: partnerid
        2 -> prepayid = stringAdapter.fromJson(reader) ?: prepayid
        3 -> {
          // A null _package jumps to the next key via continue, leaving bit 3 set so the default
          // is used.
          package_ = stringAdapter.fromJson(reader) ?: continue
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> noncestr = stringAdapter.fromJson(reader) ?: noncestr
        5 -> timestamp = stringAdapter.fromJson(reader) ?: timestamp
        6 -> sign = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Example: with _package present, mask is -1 with bit 3 cleared, which equals this constant,
    // so the values go straight to the constructor; without _package, mask stays -1 and the
    // reflective path runs.
    return if (mask == 0xfffffff7.toInt()) {
      @Suppress("UNCHECKED_CAST")
      WechatPayInfo(
          appid = appid,
          partnerid = partnerid!!,
          prepayid = prepayid!!,
          _package = package_!!,
          noncestr = noncestr!!,
          timestamp = timestamp!!,
          sign = sign
      )
    } else {
      // The parameter list is the seven strings, the int mask and the marker type that the Kotlin
      // default-argument constructor takes; the trailing null fills the marker slot.
      @Suppress("UNCHECKED_CAST")
      val constructorRef =  this.constructorRef ?: WechatPayInfo::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      )!!
      .also { this.constructorRef = it }
      constructorRef.newInstance(
          appid, partnerid, prepayid, package_, noncestr, timestamp, sign,
          mask, null
      )
    }
  }

  /**
   * Volatile so that a constructor cached by one thread is visible to others; concurrent first
   * calls may each look it up before one is stored.
   */
  @Volatile
  private var constructorRef: Constructor<WechatPayInfo>? = null

  override fun toJson(writer: JsonWriter, value_: WechatPayInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appid")
    nullableStringAdapter.toJson(writer, value_.appid)
    writer.name("partnerid")
    stringAdapter.toJson(writer, value_.partnerid)
    writer.name("prepayid")
    stringAdapter.toJson(writer, value_.prepayid)
    writer.name("_package")
    stringAdapter.toJson(writer, value_._package)
    writer.name("noncestr")
    stringAdapter.toJson(writer, value_.noncestr)
    writer.name("timestamp")
    stringAdapter.toJson(writer, value_.timestamp)
    writer.name("sign")
    nullableStringAdapter.toJson(writer, value_.sign)
    writer.endObject()
  }
}
