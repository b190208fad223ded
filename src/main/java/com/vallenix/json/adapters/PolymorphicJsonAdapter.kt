/*
 * An adapter over Any that decodes a JSON null to null. Any other token, and every call to toJson
 * or toString, ends by throwing NullPointerException.
 */
package com.vallenix.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import java.io.IOException
import com.squareup.moshi.JsonWriter
import unnamed.SubtypeAdapter

class PolymorphicJsonAdapter constructor(
    subTypeAdapter: SubtypeAdapter,
    private val writeTypeToJson: Boolean = false
) : JsonAdapter<Any>() {
    private lateinit var subTypeAdapter: SubtypeAdapter

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Any? {
        if (reader.peek() != JsonReader.Token.NULL) {
            // peekJson returns a separate reader, so the caller's reader stays positioned at the
            // value.
            val peeked: JsonReader = reader.peekJson()
            peeked.setFailOnUnknown(false)
            throw NullPointerException()
        }
        // Consumes the null token so the caller's reader moves past it.
        return reader.nextNull<Any>()
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Any?) {
        value!!.javaClass
        throw NullPointerException()
    }

    override fun toString(): String {
        throw NullPointerException()
    }
}
