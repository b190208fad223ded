/*
 * Converts org.json JSONObject values to and from Moshi's streaming reader and writer.
 */
package com.vallenix.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import java.io.IOException
import okio.Buffer
import org.json.JSONObject
import com.squareup.moshi.JsonWriter

/**
 * Adapter for JSONObject
 */
object JSONObjectAdapter : JsonAdapter<JSONObject>() {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): JSONObject? {
        // Reads the whole next value into maps, lists and primitives; anything that is not an
        // object, such as an array or string, decodes to null.
        val value: Any? = reader.readJsonValue()
        return (value as? Map<*, *>)?.let(::JSONObject)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: JSONObject?) {
        if (value == null) {
            writer.nullValue()
        } else {
            // Writes the object's serialized text as raw JSON bytes rather than as a quoted
            // string.
            writer.value(Buffer().writeUtf8(value.toString()))
        }
    }
}
