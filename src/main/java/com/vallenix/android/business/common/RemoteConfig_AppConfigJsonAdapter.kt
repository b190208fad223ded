/*
 * Converts RemoteConfig.AppConfig to and from a JSON object with three optional members: a list of
 * upgrade rules, a map of gray filters keyed by string, and a list of patch rules. Each member
 * goes to a nested adapter that the constructor gets once from the given Moshi instance, so that
 * instance decides how the nested objects are parsed. fromJson accepts the names in any order and
 * passes over names it does not know. toJson always writes the same three names in a fixed order.
 */
package com.vallenix.android.business.common

public class RemoteConfig_AppConfigJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<com.vallenix.android.business.common.RemoteConfig.AppConfig>() {
    /**
     * selectName returns indexes in this order: 0 is versionUpgradeRules, 1 is grayFilters and 2
     * is patchRules. Reordering these names without also changing the when branches in fromJson
     * would put values into the wrong fields.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of("versionUpgradeRules", "grayFilters", "patchRules")

    /**
     * Built from a parameterized List type, so each element is decoded by whatever adapter Moshi
     * holds for AppUpgradeConfig.
     */
    private val nullableListOfAppUpgradeConfigAdapter:
            com.squareup.moshi.JsonAdapter<List<com.vallenix.android.business.common.RemoteConfig.AppUpgradeConfig>?> = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List::class.java,
        com.vallenix.android.business.common.RemoteConfig.AppUpgradeConfig::class.java), emptySet(),
        "versionUpgradeRules")

    private val nullableMapOfStringGrayFilterAdapter:
            com.squareup.moshi.JsonAdapter<Map<String,
            com.vallenix.android.business.common.RemoteConfig.GrayFilter>?> = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(Map::class.java,
        String::class.java,
        com.vallenix.android.business.common.RemoteConfig.GrayFilter::class.java), emptySet(),
        "grayFilters")

    private val nullableListOfTinkerPatchConfigAdapter:
            com.squareup.moshi.JsonAdapter<List<com.vallenix.android.business.common.RemoteConfig.TinkerPatchConfig>?> = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List::class.java,
        com.vallenix.android.business.common.RemoteConfig.TinkerPatchConfig::class.java), emptySet(),
        "patchRules")

    /**
     * The capacity 44 equals the result length: 21 characters for "GeneratedJsonAdapter(", 22 for
     * "RemoteConfig.AppConfig" and 1 for ")".
     */
    public override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("RemoteConfig.AppConfig").append(')')
        }

    public override
            fun fromJson(reader: com.squareup.moshi.JsonReader): com.vallenix.android.business.common.RemoteConfig.AppConfig
            {
        // All three start as null, so a member missing from the JSON gives a null property rather
        // than an empty collection.
        var versionUpgradeRules: List<com.vallenix.android.business.common.RemoteConfig.AppUpgradeConfig>? =
                null
        var grayFilters: Map<String, com.vallenix.android.business.common.RemoteConfig.GrayFilter>? = null
        var patchRules: List<com.vallenix.android.business.common.RemoteConfig.TinkerPatchConfig>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated name overwrites the earlier value, so the last occurrence wins, even when
            // it is an explicit null.
            when (reader.selectName(options)) {
                0 -> versionUpgradeRules = nullableListOfAppUpgradeConfigAdapter.fromJson(reader)
                1 -> grayFilters = nullableMapOfStringGrayFilterAdapter.fromJson(reader)
                2 -> patchRules = nullableListOfTinkerPatchConfigAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the whole value keeps the reader lined up on the next name, even
                    // when the unknown name holds a nested object or array.
                    reader.skipValue()
                }
            }
        }
        // Reached only after hasNext returns false, so the reader is at the closing brace that
        // endObject expects.
        reader.endObject()
        return RemoteConfig.AppConfig(
            versionUpgradeRules = versionUpgradeRules,
            grayFilters = grayFilters,
            patchRules = patchRules
        )
    }

    @Suppress("VALUE_PARAMETER_COULD_BE_VAL")
    public override
            fun toJson(writer: com.squareup.moshi.JsonWriter, value_: com.vallenix.android.business.common.RemoteConfig.AppConfig?)
            {
        // Null input throws instead of being written as JSON null; a caller that needs null output
        // must use the nullSafe wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The name is written even when the property is null; whether the pair then appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("versionUpgradeRules")
        nullableListOfAppUpgradeConfigAdapter.toJson(writer, value_.versionUpgradeRules)
        writer.name("grayFilters")
        nullableMapOfStringGrayFilterAdapter.toJson(writer, value_.grayFilters)
        writer.name("patchRules")
        nullableListOfTinkerPatchConfigAdapter.toJson(writer, value_.patchRules)
        writer.endObject()
    }
}
