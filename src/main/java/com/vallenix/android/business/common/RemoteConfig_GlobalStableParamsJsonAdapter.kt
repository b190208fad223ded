/*
 * Converts GlobalStableParams to and from a JSON object with the one key dnspod, whose value goes
 * through the DnspodConfig adapter obtained from Moshi when this adapter is built. Other keys are
 * skipped, and a missing dnspod yields a null field rather than an error.
 */
package com.vallenix.android.business.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RemoteConfig_GlobalStableParamsJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteConfig.GlobalStableParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("dnspod")
    private val nullableDnspodConfigAdapter: JsonAdapter<RemoteConfig.DnspodConfig?> =
            moshi.adapter(RemoteConfig.DnspodConfig::class.java, emptySet(), "dnspod")

    /**
     * 53 is 21 for the prefix, 31 for the class name and 1 for the parenthesis, so the builder
     * never grows.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("RemoteConfig.GlobalStableParams").append(')')
    }

    override fun fromJson(reader: JsonReader): RemoteConfig.GlobalStableParams {
        reader.beginObject()
        var _dnspod: RemoteConfig.DnspodConfig? = null
        while (reader.hasNext()) {
            // With one option the result is only 0 or -1, and a repeated dnspod key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                0 -> _dnspod = nullableDnspodConfigAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RemoteConfig.GlobalStableParams(
                _dnspod
        )
    }

    override fun toJson(writer: JsonWriter, nullableValue: RemoteConfig.GlobalStableParams?) {
        // Callers that need to write a null GlobalStableParams must wrap this adapter with
        // nullSafe().
        val value_ = nullableValue ?: throw NullPointerException("""value_ was null! Wrap in .nullSafe() to write nullable values.""")
        writer.beginObject()
        writer.name("dnspod")
        nullableDnspodConfigAdapter.toJson(writer, value_.dnspod)
        writer.endObject()
    }
}
