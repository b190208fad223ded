/*
 * Reads and writes one quota entry as JSON. fromJson starts all seven fields at defaults and
 * overwrites the ones whose keys appear, with unknown keys skipped. Unlike the parent adapter, it
 * requires no key, so even an empty object yields a Quota. toJson always emits every key in the
 * order of the options list. Two adapters are each shared by several fields of the same type.
 */
package com.fenronia.android.gongwen.common.vip

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UserVipQuota_QuotaJsonAdapter(moshi: Moshi) : JsonAdapter<UserVipQuota.Quota>() {

    /**
     * The position of each name is the index matched in fromJson, so reordering this list requires
     * changing the branches too.
     */
    private val options = JsonReader.Options.of(
        "type",
        "typeName",
        "count",
        "unit",
        "expireTime",
        "infinite",
        "icon"
    )

    /**
     * type and count both use this adapter.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "type")

    /**
     * typeName, unit and icon all use this adapter, and a JSON null stores null directly.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "typeName")

    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "expireTime")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "infinite")

    override fun toString(): String = "GeneratedJsonAdapter(${"UserVipQuota.Quota"})"

    override fun fromJson(reader: JsonReader): UserVipQuota.Quota {
        // With all keys optional, {"type":5} yields count 0, expireTime 0, infinite false, and
        // null typeName, unit and icon.
        var type: Int = 0
        var typeName: String? = null
        var count: Int = 0
        var unit: String? = null
        var expireTime: Long = 0L
        var infinite: Boolean = false
        var icon: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The elvis keeps the previous number if the adapter returns null, so type never
                // becomes null.
                0 -> type = intAdapter.fromJson(reader) ?: type
                1 -> typeName = nullableStringAdapter.fromJson(reader)
                2 -> count = intAdapter.fromJson(reader) ?: count
                3 -> unit = nullableStringAdapter.fromJson(reader)
                4 -> expireTime = longAdapter.fromJson(reader) ?: expireTime
                5 -> infinite = booleanAdapter.fromJson(reader) ?: infinite
                6 -> icon = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unrecognized field is skipped with its value, even a nested object or
                    // array, so the loop stays aligned on names.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return UserVipQuota.Quota(
            type,
            typeName,
            count,
            unit,
            expireTime,
            infinite,
            icon
        )
    }

    override fun toJson(writer: JsonWriter, value: UserVipQuota.Quota?) {
        // A null entry throws instead of writing a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("typeName")
        nullableStringAdapter.toJson(writer, value.typeName)
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.name("unit")
        nullableStringAdapter.toJson(writer, value.unit)
        writer.name("expireTime")
        longAdapter.toJson(writer, value.expireTime)
        writer.name("infinite")
        booleanAdapter.toJson(writer, value.infinite)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value.icon)
        writer.endObject()
    }
}
