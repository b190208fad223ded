/*
 * Turns a JSON object of four integer bounds into a GrayFilter and back. While parsing, a bit mask
 * records which keys arrived; with all four present the normal constructor runs, otherwise
 * Kotlin's defaults constructor is called through reflection so absent properties take the
 * defaults declared on GrayFilter. That constructor is looked up once and kept in constructorRef.
 * Writing always emits all four fields.
 */
package com.vallenix.android.business.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class RemoteConfig_GrayFilterJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteConfig.GrayFilter>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("minIdentityCode", "maxIdentityCode", "minSrcVersionCode", "maxSrcVersionCode")

    /**
     * One int adapter serves all four fields even though it is built with the first field's name.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "minIdentityCode")

    /**
     * Set by the first parse that lacks a field; volatile so other threads see the stored
     * constructor, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RemoteConfig.GrayFilter>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("RemoteConfig.GrayFilter").append(')')
    }

    override fun fromJson(reader: JsonReader): RemoteConfig.GrayFilter {
        var minIdentityCode = 0
        var maxIdentityCode = 0
        var minSrcVersionCode = 0
        var maxSrcVersionCode = 0
        // Starts with every bit set; each key read clears its bit, so a bit still set marks a
        // field that never arrived.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null from the adapter hits continue before the bit is cleared, so the
                    // field counts as absent.
                    minIdentityCode = intAdapter.fromJson(reader) ?: continue
                    mask0 = mask0 and 0b1.inv()
                }
                1 -> {
                    maxIdentityCode = intAdapter.fromJson(reader) ?: continue
                    mask0 = mask0 and 0b10.inv()
                }
                2 -> {
                    minSrcVersionCode = intAdapter.fromJson(reader) ?: continue
                    mask0 = mask0 and 0b100.inv()
                }
                3 -> {
                    maxSrcVersionCode = intAdapter.fromJson(reader) ?: continue
                    mask0 = mask0 and 0b1000.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four fields present: use the primary constructor, otherwise the defaults constructor
        return if (mask0 == 0xfffffff0.toInt()) {
            RemoteConfig.GrayFilter(
                    minIdentityCode,
                    maxIdentityCode,
                    minSrcVersionCode,
                    maxSrcVersionCode
            )
        } else {
            // Example: with only minIdentityCode and maxSrcVersionCode present, mask0 is
            // 0xfffffff6; bits 1 and 2 stay set, so the constructor uses the declared defaults for
            // maxIdentityCode and minSrcVersionCode and ignores the zeros passed for them.
            @Suppress("LocalVariableName")
            val localConstructor = this.constructorRef ?: RemoteConfig.GrayFilter::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
            ).also { this.constructorRef = it }
            // The arguments match the looked-up signature: four ints, the mask, then null for the
            // DefaultConstructorMarker.
            localConstructor.newInstance(
                    minIdentityCode,
                    maxIdentityCode,
                    minSrcVersionCode,
                    maxSrcVersionCode,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, nullableValue: RemoteConfig.GrayFilter?) {
        val value_ = nullableValue ?: throw NullPointerException("""value_ was null! Wrap in .nullSafe() to write nullable values.""")
        writer.beginObject()
        writer.name("minIdentityCode")
        intAdapter.toJson(writer, value_.minIdentityCode)
        writer.name("maxIdentityCode")
        intAdapter.toJson(writer, value_.maxIdentityCode)
        writer.name("minSrcVersionCode")
        intAdapter.toJson(writer, value_.minSrcVersionCode)
        writer.name("maxSrcVersionCode")
        intAdapter.toJson(writer, value_.maxSrcVersionCode)
        writer.endObject()
    }
}
