/*
 * Reads and writes OaidConfig as a JSON object holding a string pem and an integer expireDay. Each
 * field starts at a fallback that a missing key, an unknown key or a null adapter result leaves
 * unchanged, so parsing calls the plain constructor and needs no field bit mask.
 */
package com.vallenix.android.business.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RemoteConfig_OaidConfigJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteConfig.OaidConfig>() {
    /**
     * selectName gives 0 for pem, 1 for expireDay and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pem", "expireDay")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "pem")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "expireDay")

    /**
     * 45 is 21 for the prefix, 23 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("RemoteConfig.OaidConfig").append(')')
    }

    override fun fromJson(reader: JsonReader): RemoteConfig.OaidConfig {
        reader.beginObject()
        var pem = ""
        var expireDay = 0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> pem = stringAdapter.fromJson(reader) ?: continue
                // A null from the int adapter leaves expireDay at 0 through continue.
                1 -> expireDay = intAdapter.fromJson(reader) ?: continue
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RemoteConfig.OaidConfig(
                pem,
                expireDay
        )
    }

    /**
     * Both fields are always written in list order, and a null OaidConfig throws rather than
     * producing JSON null.
     */
    override fun toJson(writer: JsonWriter, nullableValue: RemoteConfig.OaidConfig?) {
        val value_ = nullableValue ?: throw NullPointerException("""value_ was null! Wrap in .nullSafe() to write nullable values.""")
        writer.beginObject()
        writer.name("pem")
        stringAdapter.toJson(writer, value_.pem)
        writer.name("expireDay")
        intAdapter.toJson(writer, value_.expireDay)
        writer.endObject()
    }
}
