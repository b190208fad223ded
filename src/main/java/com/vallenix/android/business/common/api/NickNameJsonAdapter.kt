/*
 * Moshi adapter that reads and writes NickName as a JSON object with the one key nickName, passing
 * the string value to Moshi's String adapter.
 */
package com.vallenix.android.business.common.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class NickNameJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NickName>() {
    private val options: JsonReader.Options = JsonReader.Options.of("nickName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "nickName")

    override fun toString(): String {
        val sb = StringBuilder(30).append("GeneratedJsonAdapter(").append("NickName").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): NickName {
        reader.beginObject()
        var nickName: String? = null
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other key, and that key's
            // name and value are then skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A null from the string adapter keeps the earlier value, so a missing or null
                // nickName ends up as an empty string.
                0 -> nickName = stringAdapter.fromJson(reader) ?: nickName
            }
        }
        reader.endObject()
        return NickName(
            nickName = nickName ?: "",
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: NickName?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nickName")
        stringAdapter.toJson(writer, value_.nickName)
        writer.endObject()
    }
}
