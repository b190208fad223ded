package com.vallenix.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import java.io.IOException
import com.squareup.moshi.JsonWriter

/**
 * Skips the JSON value and returns [defValue]; writes through [defValueWriter] when one is given.
 */
class DefaultValueJsonAdapter<T> constructor(
    private val defValue: T,
    private val defValueWriter: ((JsonWriter, T) -> Unit)? = null
) : JsonAdapter<T>() {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): T {
        // The whole value is consumed, including nested arrays and objects, so the reader moves
        // past it whatever it holds.
        reader.skipValue()
        return defValue
    }

    override fun toJson(writer: JsonWriter, value: T?) {
        // With no defValueWriter, nothing is written.
        defValueWriter?.invoke(writer, value as T)
    }
}
