/*
 * Moshi adapter that reads and writes RemoteConfig.AiEmotion. The JSON keys differ from the
 * property names: name stays name, thumbUrl maps to smallAnimUrl and originUrl maps to bigAnimUrl,
 * through the options table built in init. Reading ignores unknown keys and builds an AiEmotion
 * for each object; writing rejects null.
 */
package com.vallenix.android.business.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * 表情配置
 */
class RemoteConfig_AiEmotionJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteConfig.AiEmotion?>() {
    /**
     * Index order matches the when branches in fromJson: 0 is name, 1 is thumbUrl and 2 is
     * originUrl.
     */
    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String>
    private val nullableStringAdapter: JsonAdapter<String?>

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "RemoteConfig.AiEmotion" + ')'
    }

    override fun fromJson(reader: JsonReader): RemoteConfig.AiEmotion? {
        reader.beginObject()
        var _name: String = ""
        var _smallAnimUrl: String? = null
        var _bigAnimUrl: String? = null
        while (reader.hasNext()) {
            // selectName returns -1 for keys not in options; both the key and its value are then
            // skipped so parsing continues.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null from the adapter skips the assignment, leaving _name at its initial
                // value.
                0 -> _name = stringAdapter.fromJson(reader) ?: continue
                1 -> _smallAnimUrl = nullableStringAdapter.fromJson(reader)
                2 -> _bigAnimUrl = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return RemoteConfig.AiEmotion(_name, _smallAnimUrl, _bigAnimUrl)
    }

    /**
     * Writes the same three keys, in the same order, that fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value_: RemoteConfig.AiEmotion?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("thumbUrl")
        nullableStringAdapter.toJson(writer, value_.smallAnimUrl)
        writer.name("originUrl")
        nullableStringAdapter.toJson(writer, value_.bigAnimUrl)
        writer.endObject()
    }

    init {
        options = JsonReader.Options.of("name", "thumbUrl", "originUrl")
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "name")
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "smallAnimUrl")
    }
}
