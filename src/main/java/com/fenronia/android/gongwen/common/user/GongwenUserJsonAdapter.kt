/*
 * Reads and writes GongwenUser JSON by hand, field by field. fromJson starts every field at a
 * default, matches each key against a fixed option list and overwrites the matching local. It
 * skips unknown keys and builds the user only after the object ends. toJson writes all six keys in
 * a fixed order.
 */
package com.fenronia.android.gongwen.common.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * 用户信息 JsonAdapter
 */
internal class GongwenUserJsonAdapter(moshi: Moshi) : JsonAdapter<GongwenUser>() {

    /**
     * The order here must match the indices in fromJson's when branches, because selectName
     * returns the position in this list.
     */
    private val options = JsonReader.Options.of(
        "id",
        "account",
        "nickName",
        "avatarUrl",
        "bindPhone",
        "createdTime"
    )

    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "id")

    /**
     * account and nickName share this adapter. A JSON null sets the field to null.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "account")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "avatarUrl")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "bindPhone")

    override fun toString(): String = "GeneratedJsonAdapter(${"GongwenUser"})"

    override fun fromJson(reader: JsonReader): GongwenUser {
        // A missing key is never an error. For example, {"account":"a"} yields id 0, bindPhone
        // false and createdTime 0.
        var id = 0L
        var account: String? = null
        var nickName: String? = null
        var avatarUrl = ""
        var bindPhone = false
        var createdTime = 0L

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the adapter returns null, the elvis keeps the earlier value instead of
                // storing null in a non-null field.
                0 -> id = longAdapter.fromJson(reader) ?: id
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                1 -> account = nullableStringAdapter.fromJson(reader)
                2 -> nickName = nullableStringAdapter.fromJson(reader)
                3 -> avatarUrl = stringAdapter.fromJson(reader) ?: avatarUrl
                4 -> bindPhone = booleanAdapter.fromJson(reader) ?: bindPhone
                5 -> createdTime = longAdapter.fromJson(reader) ?: createdTime
                -1 -> {
                    // selectName returns -1 for unknown names. The name and its whole value, even
                    // a nested object, are skipped, so the reader stays at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return GongwenUser(id, account, nickName, avatarUrl, bindPhone, createdTime)
    }

    override fun toJson(writer: JsonWriter, value: GongwenUser?) {
        // A null user throws here instead of writing a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("account")
        nullableStringAdapter.toJson(writer, value.account)
        writer.name("nickName")
        nullableStringAdapter.toJson(writer, value.nickName)
        writer.name("avatarUrl")
        stringAdapter.toJson(writer, value.avatarUrl)
        writer.name("bindPhone")
        booleanAdapter.toJson(writer, value.bindPhone)
        writer.name("createdTime")
        longAdapter.toJson(writer, value.createdTime)
        writer.endObject()
    }
}
