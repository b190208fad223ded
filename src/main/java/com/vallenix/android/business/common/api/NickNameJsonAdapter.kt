package com.vallenix.android.business.common.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import unnamed.b31
import unnamed.hs2

class NickNameJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NickName>() {
    private val options: JsonReader.b = JsonReader.b.a("nickName")

    private val stringAdapter: JsonAdapter<String> = moshi.f<String>(String::class.java, hs2.e(), "nickName")

    override fun toString(): String {
        val sb = StringBuilder(30).append("GeneratedJsonAdapter(").append("NickName").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): NickName {
        reader.b()
        var nickName: String? = null
        while (reader.g()) {
            when (reader.z(options)) {
                -1 -> {
                    reader.D()
                    reader.E()
                }

                0 -> nickName = stringAdapter.fromJson(reader) ?: nickName
            }
        }
        reader.d()
        return NickName(
            nickName = nickName ?: "",
        )
    }

    override fun toJson(
        writer: b31,
        value_: NickName?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.k("nickName")
        stringAdapter.toJson(writer, value_.nickName)
        writer.e()
    }
}
