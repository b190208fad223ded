/*
 * Reads and writes the GlobalParams JSON object, whose single key smartpen is handed to the
 * SmartpenConfig adapter fetched from the Moshi instance at construction. Parsing skips unknown
 * keys and leaves smartpen null when the key is absent or null, so a GlobalParams is always built.
 */
package com.vallenix.android.business.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RemoteConfig_GlobalParamsJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteConfig.GlobalParams>() {
    /**
     * selectName returns the position of the key in this list, so 0 means smartpen and -1 means
     * any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("smartpen")
    private val nullableSmartpenConfigAdapter: JsonAdapter<RemoteConfig.SmartpenConfig?> =
            moshi.adapter(RemoteConfig.SmartpenConfig::class.java, emptySet(), "smartpen")

    /**
     * The capacity is the exact length: 21 characters of prefix, 25 of class name and 1 closing
     * parenthesis make 47.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("RemoteConfig.GlobalParams").append(')')
    }

    override fun fromJson(reader: JsonReader): RemoteConfig.GlobalParams {
        reader.beginObject()
        var _smartpen: RemoteConfig.SmartpenConfig? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> _smartpen = nullableSmartpenConfigAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RemoteConfig.GlobalParams(
                _smartpen
        )
    }

    /**
     * A null root value throws instead of writing JSON null, while a null smartpen is still passed
     * on, leaving its written form to the nullable adapter.
     */
    override fun toJson(writer: JsonWriter, nullableValue: RemoteConfig.GlobalParams?) {
        val value_ = nullableValue ?: throw NullPointerException("""value_ was null! Wrap in .nullSafe() to write nullable values.""")
        writer.beginObject()
        writer.name("smartpen")
        nullableSmartpenConfigAdapter.toJson(writer, value_.smartpen)
        writer.endObject()
    }
}
