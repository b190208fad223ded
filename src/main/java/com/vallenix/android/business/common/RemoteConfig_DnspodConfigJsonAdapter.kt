/*
 * Converts RemoteConfig.DnspodConfig to and from a JSON object with two string members, dnspodId
 * and dnspodKey, which share one String adapter. fromJson skips other names. Each property keeps
 * its initial value when its member is missing or the adapter returns null. toJson writes both
 * names in that order.
 */
package com.vallenix.android.business.common

public class RemoteConfig_DnspodConfigJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<com.vallenix.android.business.common.RemoteConfig.DnspodConfig>() {
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of("dnspodId", "dnspodKey")

    /**
     * Labelled "dnspodId" but also used for dnspodKey.
     */
    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "dnspodId")

    /**
     * The capacity 47 is 21 + 25 + 1, the length of
     * "GeneratedJsonAdapter(RemoteConfig.DnspodConfig)".
     */
    public override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("RemoteConfig.DnspodConfig").append(')')
        }

    public override
            fun fromJson(reader: com.squareup.moshi.JsonReader): com.vallenix.android.business.common.RemoteConfig.DnspodConfig
            {
        var dnspodId: String = ""
        var dnspodKey: String = ""

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A duplicate name overwrites the earlier value unless the new one comes back
                // null, in which case the elvis keeps the old one.
                0 -> dnspodId = stringAdapter.fromJson(reader) ?: dnspodId
                1 -> dnspodKey = stringAdapter.fromJson(reader) ?: dnspodKey
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RemoteConfig.DnspodConfig(
            dnspodId = dnspodId,
            dnspodKey = dnspodKey
        )
    }

    @Suppress("VALUE_PARAMETER_COULD_BE_VAL")
    public override
            fun toJson(writer: com.squareup.moshi.JsonWriter, value_: com.vallenix.android.business.common.RemoteConfig.DnspodConfig?)
            {
        // Null input is refused; wrapping the adapter with nullSafe() is the way to write a null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dnspodId")
        stringAdapter.toJson(writer, value_.dnspodId)
        writer.name("dnspodKey")
        stringAdapter.toJson(writer, value_.dnspodKey)
        writer.endObject()
    }
}
