/*
 * Reads and writes RemoteConfig.TinkerPatchConfig as a JSON object with nine keys. fromJson
 * gathers each value into a local and records in a bit mask which of the six Int properties were
 * actually read. When all six were read, it calls the primary constructor. Otherwise it calls
 * Kotlin's synthetic defaults constructor, looked up by reflection and cached in constructorRef,
 * so the class's own defaults fill the gaps. toJson writes all nine keys in a fixed order.
 */
package com.vallenix.android.business.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import java.util.Collections
class RemoteConfig_TinkerPatchConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<RemoteConfig.TinkerPatchConfig>() {
    /**
     * For the Int properties, each index here is also that property's bit in the mask: enable at
     * index 3 uses 1 shl 3 = 8, and maxApiLevel at index 8 uses 0x100.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "patchUrl", "baseTinkerId",
        "changeLog", "enable", "debugMode",
        "minIdentityCode", "maxIdentityCode",
        "minApiLevel", "maxApiLevel"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, Collections.emptySet(), "patchUrl")

    /**
     * changeLog has its own adapter and, unlike patchUrl and baseTinkerId, stores a null read as
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, Collections.emptySet(), "changeLog")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, Collections.emptySet(), "enable")

    override fun toString(): String {
        val sb = StringBuilder(52)
        sb.append("GeneratedJsonAdapter(").append("RemoteConfig.TinkerPatchConfig").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): RemoteConfig.TinkerPatchConfig {
        reader.beginObject()
        // The two strings have no mask bit, so when their key is missing, their starting values go
        // to the constructor unchanged. The Int starting values are replaced by the class defaults
        // whenever their bit is still set.
        var patchUrl = ""
        var baseTinkerId = ""
        var changeLog: String? = null
        var enable = 0
        var debugMode = 0
        var minIdentityCode = 0
        var maxIdentityCode = 0
        var minApiLevel = 0
        var maxApiLevel = 0
        // One bit per defaulted parameter; a bit is cleared once its value has been read
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    patchUrl = stringAdapter.fromJson(reader) ?: continue
                }
                1 -> {
                    baseTinkerId = stringAdapter.fromJson(reader) ?: continue
                }
                2 -> changeLog = nullableStringAdapter.fromJson(reader)
                // A null Int is skipped before its bit is cleared, so it is treated like a missing
                // key and gets the class default.
                3 -> {
                    enable = intAdapter.fromJson(reader) ?: continue
                    mask = mask and 8.inv()
                }
                4 -> {
                    debugMode = intAdapter.fromJson(reader) ?: continue
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    minIdentityCode = intAdapter.fromJson(reader) ?: continue
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    maxIdentityCode = intAdapter.fromJson(reader) ?: continue
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    minApiLevel = intAdapter.fromJson(reader) ?: continue
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    maxApiLevel = intAdapter.fromJson(reader) ?: continue
                    mask = mask and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // All defaulted values were present, so the primary constructor can be used
        if (mask == -505) {
            return RemoteConfig.TinkerPatchConfig(
                patchUrl, baseTinkerId, changeLog, enable, debugMode,
                minIdentityCode, maxIdentityCode, minApiLevel,
                maxApiLevel
            )
        } else {
            // Synthetic defaults constructor: fills in missing values according to the mask
            val localConstructor: Constructor<RemoteConfig.TinkerPatchConfig> =
                this.constructorRef ?: RemoteConfig.TinkerPatchConfig::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The arguments are the nine properties, then the mask, then a null marker. Reflection
            // happens only on the first incomplete read, because later reads reuse constructorRef.
            return localConstructor.newInstance(
                patchUrl, baseTinkerId, changeLog, enable, debugMode,
                minIdentityCode, maxIdentityCode, minApiLevel,
                maxApiLevel, mask, null
            )
        }
    }

    /**
     * Writes each property's current value, including those filled in by defaults, in the same
     * order as options.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: RemoteConfig.TinkerPatchConfig?
    ) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("patchUrl")
        stringAdapter.toJson(writer, value_.patchUrl)
        writer.name("baseTinkerId")
        stringAdapter.toJson(writer, value_.baseTinkerId)
        writer.name("changeLog")
        nullableStringAdapter.toJson(writer, value_.changeLog)
        writer.name("enable")
        intAdapter.toJson(writer, value_.enable)
        writer.name("debugMode")
        intAdapter.toJson(writer, value_.debugMode)
        writer.name("minIdentityCode")
        intAdapter.toJson(writer, value_.minIdentityCode)
        writer.name("maxIdentityCode")
        intAdapter.toJson(writer, value_.maxIdentityCode)
        writer.name("minApiLevel")
        intAdapter.toJson(writer, value_.minApiLevel)
        writer.name("maxApiLevel")
        intAdapter.toJson(writer, value_.maxApiLevel)
        writer.endObject()
    }

    /**
     * Volatile, so a constructor looked up on one thread is visible to other threads. If two
     * threads race, each may do the lookup once, which only repeats the reflection.
     */
    @Volatile
    private var constructorRef: Constructor<RemoteConfig.TinkerPatchConfig>? = null
}
