/*
 * Converts RemoteConfig.GlobalConfig to and from a JSON object holding two nested objects, params
 * and stableParams. Each goes to the adapter the given Moshi instance supplies for GlobalParams
 * and GlobalStableParams. Both members are optional: fromJson leaves missing ones null and skips
 * unknown names. toJson writes both names and passes null values on to the nested adapters.
 */
package com.vallenix.android.business.common

public class RemoteConfig_GlobalConfigJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<com.vallenix.android.business.common.RemoteConfig.GlobalConfig>() {
    /**
     * selectName returns 0 for "params" and 1 for "stableParams", and the branches in fromJson
     * rely on this order.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of("params", "stableParams")

    private val nullableGlobalParamsAdapter:
            com.squareup.moshi.JsonAdapter<com.vallenix.android.business.common.RemoteConfig.GlobalParams?> =
            moshi.adapter(com.vallenix.android.business.common.RemoteConfig.GlobalParams::class.java,
        emptySet(), "params")

    private val nullableGlobalStableParamsAdapter:
            com.squareup.moshi.JsonAdapter<com.vallenix.android.business.common.RemoteConfig.GlobalStableParams?>
            = moshi.adapter(com.vallenix.android.business.common.RemoteConfig.GlobalStableParams::class.java,
        emptySet(), "stableParams")

    /**
     * The capacity 47 is 21 + 25 + 1, the exact length of the returned text.
     */
    public override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("RemoteConfig.GlobalConfig").append(')')
        }

    public override
            fun fromJson(reader: com.squareup.moshi.JsonReader): com.vallenix.android.business.common.RemoteConfig.GlobalConfig
            {
        // Because both start as null, {} decodes to GlobalConfig(params = null, stableParams =
        // null).
        var params: com.vallenix.android.business.common.RemoteConfig.GlobalParams? = null
        var stableParams: com.vallenix.android.business.common.RemoteConfig.GlobalStableParams? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> params = nullableGlobalParamsAdapter.fromJson(reader)
                // An explicit null or a later duplicate replaces any earlier value.
                1 -> stableParams = nullableGlobalStableParamsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Must follow the loop, because the reader reaches the closing brace only after hasNext
        // reports no more names.
        reader.endObject()
        return RemoteConfig.GlobalConfig(
            params = params,
            stableParams = stableParams
        )
    }

    @Suppress("VALUE_PARAMETER_COULD_BE_VAL")
    public override
            fun toJson(writer: com.squareup.moshi.JsonWriter, value_: com.vallenix.android.business.common.RemoteConfig.GlobalConfig?)
            {
        // Null input throws instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // params is always written before stableParams, matching the options order.
        writer.beginObject()
        writer.name("params")
        nullableGlobalParamsAdapter.toJson(writer, value_.params)
        writer.name("stableParams")
        nullableGlobalStableParamsAdapter.toJson(writer, value_.stableParams)
        writer.endObject()
    }
}
