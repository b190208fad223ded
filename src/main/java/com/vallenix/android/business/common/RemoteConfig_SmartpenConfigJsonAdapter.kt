/*
 * Reads and writes RemoteConfig.SmartpenConfig as a JSON object with the keys minVersion and
 * upgradeDesc, both handled by one shared string adapter.
 */
package com.vallenix.android.business.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import java.util.Collections
class RemoteConfig_SmartpenConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<RemoteConfig.SmartpenConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("minVersion", "upgradeDesc")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, Collections.emptySet(), "minVersion")

    override fun toString(): String {
        val sb = StringBuilder(49)
        sb.append("GeneratedJsonAdapter(").append("RemoteConfig.SmartpenConfig").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): RemoteConfig.SmartpenConfig {
        reader.beginObject()
        // Each field keeps its starting value when its key is missing or its value is null, so
        // fromJson never fails on an absent key.
        var minVersion = ""
        var upgradeDesc = ""
        while (reader.hasNext()) {
            // Indices 0 and 1 follow the order in options. A -1 marks an unlisted key, and its
            // name and value are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> minVersion = stringAdapter.fromJson(reader) ?: continue
                1 -> upgradeDesc = stringAdapter.fromJson(reader) ?: continue
            }
        }
        reader.endObject()
        return RemoteConfig.SmartpenConfig(minVersion, upgradeDesc)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RemoteConfig.SmartpenConfig?
    ) {
        // Writing needs a non-null value. Both keys are always written, in the same order as
        // options.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("minVersion")
        stringAdapter.toJson(writer, value_.minVersion)
        writer.name("upgradeDesc")
        stringAdapter.toJson(writer, value_.upgradeDesc)
        writer.endObject()
    }
}
