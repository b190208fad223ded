package com.fenronia.android.gongwen.module.account.login.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import unnamed.b31

class LoginResultJsonAdapter(moshi: Moshi) : JsonAdapter<LoginResult>() {

    private val options: JsonReader.Options = JsonReader.Options.of("loginResultType")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "loginResultType")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("LoginResult").append(')')
    }

    override fun fromJson(reader: JsonReader): LoginResult {
        var loginResultType = 0
        reader.b()
        while (reader.g()) {
            when (reader.z(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.D()
                    reader.E()
                }
                // A null value keeps the previous one
                0 -> intAdapter.fromJson(reader)?.let { loginResultType = it }
            }
        }
        reader.d()
        return LoginResult(loginResultType)
    }

    override fun toJson(writer: b31, value_: LoginResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.k("loginResultType")
        intAdapter.toJson(writer, value_.loginResultType)
        writer.e()
    }
}
