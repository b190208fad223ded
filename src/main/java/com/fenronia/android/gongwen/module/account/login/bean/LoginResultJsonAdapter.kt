/*
 * Converts LoginResult to and from a JSON object holding the single key loginResultType. Reading
 * skips unknown keys, and writing always emits the key.
 */
package com.fenronia.android.gongwen.module.account.login.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

class LoginResultJsonAdapter(moshi: Moshi) : JsonAdapter<LoginResult>() {

    /**
     * selectName returns 0 for loginResultType and -1 for every other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("loginResultType")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "loginResultType")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("LoginResult").append(')')
    }

    override fun fromJson(reader: JsonReader): LoginResult {
        // Stays 0 when the key is absent, so {} reads as loginResultType 0 and isNewCreate is
        // false.
        var loginResultType = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
                // A null value keeps the previous one
                0 -> intAdapter.fromJson(reader)?.let { loginResultType = it }
            }
        }
        reader.endObject()
        return LoginResult(loginResultType)
    }

    override fun toJson(writer: JsonWriter, value_: LoginResult?) {
        if (value_ == null) {
            // A null LoginResult cannot be written here; callers must wrap the adapter with
            // nullSafe() for that.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("loginResultType")
        intAdapter.toJson(writer, value_.loginResultType)
        writer.endObject()
    }
}
