/*
 * Reads and writes LoginRequestBean as a JSON object with the keys account, token and type, using
 * Moshi's String and Int adapters for the values. fromJson matches names through a prebuilt
 * options table and builds the bean only after endObject. toJson always writes all three keys,
 * null strings included.
 */
package com.fenronia.android.gongwen.module.account.login.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

class LoginRequestBeanJsonAdapter(moshi: Moshi) : JsonAdapter<LoginRequestBean>() {

    /**
     * The order here fixes the indices 0, 1 and 2 that selectName returns in fromJson, so any
     * reordering must be matched in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("account", "token", "type")

    /**
     * One adapter serves both account and token, and either may read or write as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "account")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("LoginRequestBean").append(')')
    }

    override fun fromJson(reader: JsonReader): LoginRequestBean {
        // Stays 0 when the key is absent, so {"account":"a"} yields type 0 with a null token.
        var type = 0
        reader.beginObject()
        var account: String? = null
        var token: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> account = nullableStringAdapter.fromJson(reader)
                1 -> token = nullableStringAdapter.fromJson(reader)
                // A null type keeps the previous value
                2 -> intAdapter.fromJson(reader)?.let { type = it }
            }
        }
        reader.endObject()
        return LoginRequestBean(account, token, type)
    }

    override fun toJson(writer: JsonWriter, value_: LoginRequestBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account")
        nullableStringAdapter.toJson(writer, value_.account)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value_.token)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
