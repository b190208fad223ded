package com.vallenix.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import java.io.IOException
import unnamed.JsonWriter
import unnamed.SubtypeAdapter

class PolymorphicJsonAdapter constructor(
    subTypeAdapter: SubtypeAdapter,
    private val writeTypeToJson: Boolean = false
) : JsonAdapter<Any>() {
    private lateinit var subTypeAdapter: SubtypeAdapter

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Any? {
        if (reader.u() != JsonReader.Token.NULL) {
            val peeked: JsonReader = reader.v()
            peeked.B(false)
            throw NullPointerException()
        }
        return reader.o()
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
