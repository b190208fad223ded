/*
 * Converts RemoteConfig.AppStableConfig to and from a JSON object whose only known member is
 * oaidConfig. That nested value goes to the adapter the given Moshi instance provides for
 * OaidConfig. On read, any other name is skipped; on write, the single name is always emitted.
 */
package com.vallenix.android.business.common

public class RemoteConfig_AppStableConfigJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<com.vallenix.android.business.common.RemoteConfig.AppStableConfig>() {
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of("oaidConfig")

    private val nullableOaidConfigAdapter:
            com.squareup.moshi.JsonAdapter<com.vallenix.android.business.common.RemoteConfig.OaidConfig?> =
            moshi.adapter(com.vallenix.android.business.common.RemoteConfig.OaidConfig::class.java,
        emptySet(), "oaidConfig")

    /**
     * The capacity 50 is 21 + 28 + 1, the exact length of
     * "GeneratedJsonAdapter(RemoteConfig.AppStableConfig)".
     */
    public override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("RemoteConfig.AppStableConfig").append(')')
        }

    public override
            fun fromJson(reader: com.squareup.moshi.JsonReader): com.vallenix.android.business.common.RemoteConfig.AppStableConfig
            {
        // Stays null when the key is missing, so an empty object {} gives
        // AppStableConfig(oaidConfig = null).
        var oaidConfig: com.vallenix.android.business.common.RemoteConfig.OaidConfig? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A later duplicate oaidConfig, even an explicit null, replaces an earlier one.
                0 -> oaidConfig = nullableOaidConfigAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RemoteConfig.AppStableConfig(
            oaidConfig = oaidConfig
        )
    }

    @Suppress("VALUE_PARAMETER_COULD_BE_VAL")
    public override
            fun toJson(writer: com.squareup.moshi.JsonWriter, value_: com.vallenix.android.business.common.RemoteConfig.AppStableConfig?)
            {
        // Null input throws NullPointerException instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("oaidConfig")
        nullableOaidConfigAdapter.toJson(writer, value_.oaidConfig)
        writer.endObject()
    }
}
