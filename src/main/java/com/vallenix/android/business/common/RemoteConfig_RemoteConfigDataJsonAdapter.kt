/*
 * Converts JSON objects to and from RemoteConfig.RemoteConfigData with Moshi. fromJson walks the
 * object's keys once, matches each against options by index, and hands the value to the nested
 * adapter built for that property. toJson writes the same seven keys in a fixed order through
 * those same adapters. Four JSON keys differ from their property names: params, stableParams,
 * defaultAppConfig and emotions fill appConfig, appStableConfig, globalConfig and aiEmotions. Only
 * appKefuConfig must be present and non-null.
 */
package com.vallenix.android.business.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import java.util.Collections
import com.squareup.moshi.Types
class RemoteConfig_RemoteConfigDataJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteConfig.RemoteConfigData>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must change with this list whenever a key is added or moved.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "params", "stableParams", "defaultAppConfig",
        "verticalSwitchOn", "appKefuConfig", "emotions",
        "bottomIconInfos"
    )

    /**
     * Nested adapters are resolved once from the Moshi given to the constructor and reused for
     * every read and write.
     */
    private val nullableAppConfigAdapter: JsonAdapter<RemoteConfig.AppConfig> =
        moshi.adapter(RemoteConfig.AppConfig::class.java, Collections.emptySet(), "appConfig")

    private val nullableAppStableConfigAdapter: JsonAdapter<RemoteConfig.AppStableConfig> =
        moshi.adapter(RemoteConfig.AppStableConfig::class.java, Collections.emptySet(), "appStableConfig")

    private val nullableGlobalConfigAdapter: JsonAdapter<RemoteConfig.GlobalConfig> =
        moshi.adapter(RemoteConfig.GlobalConfig::class.java, Collections.emptySet(), "globalConfig")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, Collections.emptySet(), "verticalSwitchOn")

    private val kefuAppConfigAdapter: JsonAdapter<RemoteConfig.KefuAppConfig> =
        moshi.adapter(RemoteConfig.KefuAppConfig::class.java, Collections.emptySet(), "appKefuConfig")

    /**
     * The parameterized MutableList<AiEmotion> type makes Moshi supply a collection adapter that
     * reads each element with the AiEmotion adapter. The map adapter below works the same way,
     * with String keys.
     */
    private val nullableListOfAiEmotionAdapter: JsonAdapter<List<RemoteConfig.AiEmotion>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                RemoteConfig.AiEmotion::class.java
            ), Collections.emptySet(), "aiEmotions"
        )

    private val nullableMapOfStringBottomIconVOAdapter:
            JsonAdapter<Map<String, RemoteConfig.BottomIconVO>> = moshi.adapter(
        Types.newParameterizedType(
            MutableMap::class.java, String::class.java,
            RemoteConfig.BottomIconVO::class.java
        ), Collections.emptySet(), "bottomIconInfos"
    )

    override fun toString(): String {
        val sb = StringBuilder(51)
        sb.append("GeneratedJsonAdapter(").append("RemoteConfig.RemoteConfigData").append(')')
        return sb.toString()
    }

    /**
     * Values wait in locals until the object ends, because the constructor needs all of them at
     * once. A key that appears twice overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): RemoteConfig.RemoteConfigData {
        reader.beginObject()
        var appConfig: RemoteConfig.AppConfig? = null
        var appStableConfig: RemoteConfig.AppStableConfig? = null
        var globalConfig: RemoteConfig.GlobalConfig? = null
        var verticalSwitchOn = false
        var appKefuConfig: RemoteConfig.KefuAppConfig? = null
        var aiEmotions: List<RemoteConfig.AiEmotion>? = null
        var bottomIconInfos: Map<String, RemoteConfig.BottomIconVO>? = null
        while (reader.hasNext()) {
            // For a key not in options, selectName returns -1. Both its name and its value are
            // skipped, so unknown keys never fail the read.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> appConfig = nullableAppConfigAdapter.fromJson(reader)
                1 -> appStableConfig = nullableAppStableConfigAdapter.fromJson(reader)
                2 -> globalConfig = nullableGlobalConfigAdapter.fromJson(reader)
                // A null result is ignored, so verticalSwitchOn keeps its previous value, which is
                // false unless the key was read earlier.
                3 -> {
                    val boolean = booleanAdapter.fromJson(reader)
                        ?: continue
                    verticalSwitchOn = boolean
                }
                // An explicit null fails only if no non-null appKefuConfig has been read yet.
                // After a non-null value has been read, a later null is ignored.
                4 -> {
                    val kefuAppConfig: RemoteConfig.KefuAppConfig? =
                        kefuAppConfigAdapter.fromJson(reader)
                    if (kefuAppConfig == null) {
                        if (appKefuConfig == null) {
                            throw Util.unexpectedNull("appKefuConfig", "appKefuConfig", reader)
                        }
                    } else {
                        appKefuConfig = kefuAppConfig
                    }
                }
                5 -> aiEmotions = nullableListOfAiEmotionAdapter.fromJson(reader)
                6 -> bottomIconInfos = nullableMapOfStringBottomIconVOAdapter.fromJson(reader)
                else -> Unit
            }
        }
        reader.endObject()
        // A key that is missing altogether gives a different error from an explicit null, and this
        // one is raised only after the whole object has been consumed.
        if (appKefuConfig == null) {
            throw Util.missingProperty("appKefuConfig", "appKefuConfig", reader)
        }
        return RemoteConfig.RemoteConfigData(
            appConfig, appStableConfig, globalConfig, verticalSwitchOn,
            appKefuConfig, aiEmotions, bottomIconInfos
        )
    }

    /**
     * Writes all seven properties under the same key names fromJson reads, so its output can be
     * fed back to fromJson.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: RemoteConfig.RemoteConfigData?
    ) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("params")
        nullableAppConfigAdapter.toJson(writer, value_.appConfig)
        writer.name("stableParams")
        nullableAppStableConfigAdapter.toJson(writer, value_.appStableConfig)
        writer.name("defaultAppConfig")
        nullableGlobalConfigAdapter.toJson(writer, value_.globalConfig)
        writer.name("verticalSwitchOn")
        booleanAdapter.toJson(writer, value_.verticalSwitchOn)
        writer.name("appKefuConfig")
        kefuAppConfigAdapter.toJson(writer, value_.appKefuConfig)
        writer.name("emotions")
        nullableListOfAiEmotionAdapter.toJson(writer, value_.aiEmotions)
        writer.name("bottomIconInfos")
        nullableMapOfStringBottomIconVOAdapter.toJson(writer, value_.bottomIconInfos)
        writer.endObject()
    }
}
