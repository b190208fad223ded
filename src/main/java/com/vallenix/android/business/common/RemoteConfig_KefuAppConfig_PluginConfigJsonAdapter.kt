/*
 * Maps the PluginConfig JSON object, whose one key imUserKey holds a nullable string, to and from
 * PluginConfig. Unknown keys are skipped, and an absent or null imUserKey both give null.
 */
package com.vallenix.android.business.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RemoteConfig_KefuAppConfig_PluginConfigJsonAdapter(moshi: Moshi) :
        JsonAdapter<RemoteConfig.KefuAppConfig.PluginConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("imUserKey")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "imUserKey")

    /**
     * 61 is 21 for the prefix, 39 for the nested class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("RemoteConfig.KefuAppConfig.PluginConfig")
                .append(')')
    }

    override fun fromJson(reader: JsonReader): RemoteConfig.KefuAppConfig.PluginConfig {
        reader.beginObject()
        var imUserKey: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Assigned directly because imUserKey may be null, so unlike the non-null fields
                // elsewhere no continue guard is needed.
                0 -> imUserKey = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RemoteConfig.KefuAppConfig.PluginConfig(
                imUserKey
        )
    }

    override fun toJson(
            writer: JsonWriter,
            nullableValue: RemoteConfig.KefuAppConfig.PluginConfig?
    ) {
        // A null PluginConfig throws here; imUserKey is still written when it is null, through the
        // nullable string adapter.
        val value_ = nullableValue ?: throw NullPointerException("""value_ was null! Wrap in .nullSafe() to write nullable values.""")
        writer.beginObject()
        writer.name("imUserKey")
        nullableStringAdapter.toJson(writer, value_.imUserKey)
        writer.endObject()
    }
}
