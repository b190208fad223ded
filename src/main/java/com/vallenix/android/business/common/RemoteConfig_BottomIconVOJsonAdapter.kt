/*
 * Converts RemoteConfig.BottomIconVO to and from a JSON object with six string members: a name, a
 * label, and default and selected URLs for both normal and night mode. One String adapter handles
 * all six on read and on write. A member that is missing or read as null leaves its property at
 * its initial value, so fromJson never passes null to the constructor. Unknown names are skipped.
 * toJson always writes the six names in the options order.
 */
package com.vallenix.android.business.common

public class RemoteConfig_BottomIconVOJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<com.vallenix.android.business.common.RemoteConfig.BottomIconVO>() {
    /**
     * Index i in this list selects branch i in fromJson, so indexes 4 and 5 are the night mode
     * URLs.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of("iconName", "iconLabel", "iconDefaultUrl",
        "iconSelectedUrl", "nightModeIconDefaultUrl", "nightModeIconSelectedUrl")

    /**
     * Labelled "iconName" but shared by all six members.
     */
    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "iconName")

    /**
     * The capacity 47 is the exact length: 21 characters, plus 25 for "RemoteConfig.BottomIconVO",
     * plus 1.
     */
    public override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("RemoteConfig.BottomIconVO").append(')')
        }

    public override
            fun fromJson(reader: com.squareup.moshi.JsonReader): com.vallenix.android.business.common.RemoteConfig.BottomIconVO
            {
        // Each property keeps this initial value unless the JSON supplies a non-null string for
        // it.
        var iconName: String = ""
        var iconLabel: String = ""
        var iconDefaultUrl: String = ""
        var iconSelectedUrl: String = ""
        var nightModeIconDefaultUrl: String = ""
        var nightModeIconSelectedUrl: String = ""

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the adapter returns null, the elvis keeps the current value, so when iconName
                // appears twice, the last non-null entry is the one kept.
                0 -> iconName = stringAdapter.fromJson(reader) ?: iconName
                1 -> iconLabel = stringAdapter.fromJson(reader) ?: iconLabel
                2 -> iconDefaultUrl = stringAdapter.fromJson(reader) ?: iconDefaultUrl
                3 -> iconSelectedUrl = stringAdapter.fromJson(reader) ?: iconSelectedUrl
                4 -> nightModeIconDefaultUrl = stringAdapter.fromJson(reader) ?: nightModeIconDefaultUrl
                5 -> nightModeIconSelectedUrl = stringAdapter.fromJson(reader) ?: nightModeIconSelectedUrl
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RemoteConfig.BottomIconVO(
            iconName = iconName,
            iconLabel = iconLabel,
            iconDefaultUrl = iconDefaultUrl,
            iconSelectedUrl = iconSelectedUrl,
            nightModeIconDefaultUrl = nightModeIconDefaultUrl,
            nightModeIconSelectedUrl = nightModeIconSelectedUrl
        )
    }

    @Suppress("VALUE_PARAMETER_COULD_BE_VAL")
    public override
            fun toJson(writer: com.squareup.moshi.JsonWriter, value_: com.vallenix.android.business.common.RemoteConfig.BottomIconVO?)
            {
        // Null input throws NullPointerException instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Default-mode URLs are written before the night-mode ones, following the options order.
        writer.beginObject()
        writer.name("iconName")
        stringAdapter.toJson(writer, value_.iconName)
        writer.name("iconLabel")
        stringAdapter.toJson(writer, value_.iconLabel)
        writer.name("iconDefaultUrl")
        stringAdapter.toJson(writer, value_.iconDefaultUrl)
        writer.name("iconSelectedUrl")
        stringAdapter.toJson(writer, value_.iconSelectedUrl)
        writer.name("nightModeIconDefaultUrl")
        stringAdapter.toJson(writer, value_.nightModeIconDefaultUrl)
        writer.name("nightModeIconSelectedUrl")
        stringAdapter.toJson(writer, value_.nightModeIconSelectedUrl)
        writer.endObject()
    }
}
