/*
 * Converts RemoteConfig.AppUpgradeConfig to and from a flat JSON object with ten members: three
 * non-null strings, an optional comment, five integers and one boolean. fromJson starts each local
 * at a fixed initial value and overwrites it with each recognised member. A local keeps its value
 * when its member is missing or its adapter returns null, so only comment can end up null. toJson
 * writes all ten names in the order of the options list.
 */
package com.vallenix.android.business.common

public class RemoteConfig_AppUpgradeConfigJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<com.vallenix.android.business.common.RemoteConfig.AppUpgradeConfig>()
        {
    /**
     * A name's position in this list is the index selectName returns, and the when branches 0 to 9
     * in fromJson depend on this exact order.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of("destPackageUrl", "destVersion", "changeLog",
        "comment", "minSrcVersionCode", "maxSrcVersionCode", "minIdentityCode",
        "maxIdentityCode", "minAndroidVersion", "mustSupportARM64")

    /**
     * Labelled "destPackageUrl" but also used for destVersion and changeLog, since one adapter
     * serves every non-null String member.
     */
    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "destPackageUrl")

    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "comment")

    /**
     * One Int adapter serves all five integer members, even though it carries the
     * minSrcVersionCode label.
     */
    private val intAdapter: com.squareup.moshi.JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "minSrcVersionCode")

    private val booleanAdapter: com.squareup.moshi.JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "mustSupportARM64")

    public override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("RemoteConfig.AppUpgradeConfig").append(')')
        }

    public override
            fun fromJson(reader: com.squareup.moshi.JsonReader): com.vallenix.android.business.common.RemoteConfig.AppUpgradeConfig
            {
        // These initial values are what the built object holds for any member the JSON leaves out.
        // For example, {"destVersion":"2"} gives destVersion "2", every Int 0, mustSupportARM64
        // false and comment null.
        var destPackageUrl: String = ""
        var destVersion: String = ""
        var changeLog: String = ""
        var comment: String? = null
        var minSrcVersionCode: Int = 0
        var maxSrcVersionCode: Int = 0
        var minIdentityCode: Int = 0
        var maxIdentityCode: Int = 0
        var minAndroidVersion: Int = 0
        var mustSupportARM64: Boolean = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the adapter returns null, the elvis keeps the current value, so a later null
                // duplicate never erases an earlier value.
                0 -> destPackageUrl = stringAdapter.fromJson(reader) ?: destPackageUrl
                1 -> destVersion = stringAdapter.fromJson(reader) ?: destVersion
                2 -> changeLog = stringAdapter.fromJson(reader) ?: changeLog
                // Unlike the other strings, comment takes the adapter's result as it is, so an
                // explicit null, or a later duplicate null, sets it back to null.
                3 -> comment = nullableStringAdapter.fromJson(reader)
                // Each bound is stored on its own; this adapter checks no relation between a min
                // and its max.
                4 -> minSrcVersionCode = intAdapter.fromJson(reader) ?: minSrcVersionCode
                5 -> maxSrcVersionCode = intAdapter.fromJson(reader) ?: maxSrcVersionCode
                6 -> minIdentityCode = intAdapter.fromJson(reader) ?: minIdentityCode
                7 -> maxIdentityCode = intAdapter.fromJson(reader) ?: maxIdentityCode
                8 -> minAndroidVersion = intAdapter.fromJson(reader) ?: minAndroidVersion
                9 -> mustSupportARM64 = booleanAdapter.fromJson(reader) ?: mustSupportARM64
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments tie each local to its constructor parameter, so the order here need not
        // match the options list.
        return RemoteConfig.AppUpgradeConfig(
            destPackageUrl = destPackageUrl,
            destVersion = destVersion,
            changeLog = changeLog,
            comment = comment,
            minSrcVersionCode = minSrcVersionCode,
            maxSrcVersionCode = maxSrcVersionCode,
            minIdentityCode = minIdentityCode,
            maxIdentityCode = maxIdentityCode,
            minAndroidVersion = minAndroidVersion,
            mustSupportARM64 = mustSupportARM64
        )
    }

    @Suppress("VALUE_PARAMETER_COULD_BE_VAL")
    public override
            fun toJson(writer: com.squareup.moshi.JsonWriter, value_: com.vallenix.android.business.common.RemoteConfig.AppUpgradeConfig?)
            {
        // Null input throws; the nullSafe wrapper named in the message is the way to write a null
        // AppUpgradeConfig.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every member gets its name written, a null comment included, so the ten names always
        // come out in this order.
        writer.beginObject()
        writer.name("destPackageUrl")
        stringAdapter.toJson(writer, value_.destPackageUrl)
        writer.name("destVersion")
        stringAdapter.toJson(writer, value_.destVersion)
        writer.name("changeLog")
        stringAdapter.toJson(writer, value_.changeLog)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value_.comment)
        writer.name("minSrcVersionCode")
        intAdapter.toJson(writer, value_.minSrcVersionCode)
        writer.name("maxSrcVersionCode")
        intAdapter.toJson(writer, value_.maxSrcVersionCode)
        writer.name("minIdentityCode")
        intAdapter.toJson(writer, value_.minIdentityCode)
        writer.name("maxIdentityCode")
        intAdapter.toJson(writer, value_.maxIdentityCode)
        writer.name("minAndroidVersion")
        intAdapter.toJson(writer, value_.minAndroidVersion)
        writer.name("mustSupportARM64")
        booleanAdapter.toJson(writer, value_.mustSupportARM64)
        writer.endObject()
    }
}
