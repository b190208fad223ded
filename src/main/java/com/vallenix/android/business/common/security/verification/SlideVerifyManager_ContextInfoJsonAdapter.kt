/*
 * Moshi adapter that converts SlideVerifyManager.ContextInfo to and from a JSON object holding one
 * string field, contextId. Moshi supplies the adapter that reads and writes the string value
 * itself.
 */
package com.vallenix.android.business.common.security.verification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SlideVerifyManager_ContextInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SlideVerifyManager.ContextInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("contextId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "contextId")

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("SlideVerifyManager.ContextInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): SlideVerifyManager.ContextInfo {
        // Starts as the empty string, and a null result from the string adapter keeps the previous
        // value. So an absent or null contextId yields "", and the non-null assertion below cannot
        // fail.
        var contextId: String? = ""
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "contextId" and -1 for any other name, whose name and value
            // are then skipped so unknown fields are ignored.
            when (reader.selectName(options)) {
                0 -> contextId = stringAdapter.fromJson(reader) ?: contextId
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SlideVerifyManager.ContextInfo(
            contextId = contextId!!
        )
    }

    override fun toJson(writer: JsonWriter, value: SlideVerifyManager.ContextInfo?) {
        // This adapter rejects a null value itself, so callers that may pass null must wrap it
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contextId")
        stringAdapter.toJson(writer, value.contextId)
        writer.endObject()
    }
}
