/*
 * Converts KefuAppConfig to and from a JSON object holding a non-null string defaultUrl and an
 * optional nested webPluginIdConfig, which goes through the PluginConfig adapter from Moshi.
 * Missing or unknown keys never fail parsing: defaultUrl keeps its starting value and
 * webPluginIdConfig stays null.
 */
package com.vallenix.android.business.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RemoteConfig_KefuAppConfigJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteConfig.KefuAppConfig>() {
    /**
     * Index 0 is defaultUrl and 1 is webPluginIdConfig; reordering this list changes which branch
     * below handles each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("defaultUrl", "webPluginIdConfig")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "defaultUrl")

    private val nullablePluginConfigAdapter: JsonAdapter<RemoteConfig.KefuAppConfig.PluginConfig?> =
            moshi.adapter(RemoteConfig.KefuAppConfig.PluginConfig::class.java, emptySet(), "webPluginIdConfig")

    /**
     * 48 is 21 for the prefix, 26 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("RemoteConfig.KefuAppConfig").append(')')
    }

    override fun fromJson(reader: JsonReader): RemoteConfig.KefuAppConfig {
        reader.beginObject()
        var defaultUrl = ""
        var webPluginIdConfig: RemoteConfig.KefuAppConfig.PluginConfig? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // When the string adapter returns null, continue leaves defaultUrl at its starting
                // value instead of storing null in a non-null variable.
                0 -> defaultUrl = stringAdapter.fromJson(reader) ?: continue
                1 -> webPluginIdConfig = nullablePluginConfigAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RemoteConfig.KefuAppConfig(
                defaultUrl,
                webPluginIdConfig
        )
    }

    /**
     * Both keys are always written, with a null webPluginIdConfig left to the nullable adapter,
     * and a null root value throws.
     */
    override fun toJson(writer: JsonWriter, nullableValue: RemoteConfig.KefuAppConfig?) {
        val value_ = nullableValue ?: throw NullPointerException("""value_ was null! Wrap in .nullSafe() to write nullable values.""")
        writer.beginObject()
        writer.name("defaultUrl")
        stringAdapter.toJson(writer, value_.defaultUrl)
        writer.name("webPluginIdConfig")
        nullablePluginConfigAdapter.toJson(writer, value_.webPluginIdConfig)
        writer.endObject()
    }
}
