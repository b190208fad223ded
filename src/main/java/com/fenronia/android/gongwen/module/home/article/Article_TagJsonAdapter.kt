/*
 * Reads and writes Article.Tag with Moshi as an object with a numeric id and a title. fromJson
 * defaults id to 0 and title to an empty string, replaces them only with non-null values of known
 * keys, and skips any other key. toJson writes id and then title.
 */
package com.fenronia.android.gongwen.module.home.article

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Article_TagJsonAdapter(moshi: Moshi) : JsonAdapter<Article.Tag>() {
    override fun toString(): String {
        // 33 is the exact length of the text built below: 21 characters for the prefix, 11 for
        // "Article.Tag" and 1 for the parenthesis.
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("Article.Tag").append(')')
        }
    }

    /**
     * The indices 0 and 1 used in fromJson follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "title")

    override fun fromJson(reader: JsonReader): Article.Tag {
        reader.beginObject()
        var id = 0L
        var title = ""
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null or missing id keeps 0, so such a tag cannot be told apart from one
                    // whose id really is 0.
                    longAdapter.fromJson(reader)?.let { id = it }
                }
                1 -> {
                    stringAdapter.fromJson(reader)?.let { title = it }
                }
                -1 -> {
                    // The name and its value are both skipped to keep the reader aligned on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Article.Tag(id, title)
    }

    override fun toJson(writer: JsonWriter, tag: Article.Tag?) {
        // A null tag cannot be written at the top level; nullSafe is needed for that.
        if (tag == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, tag.id)
        writer.name("title")
        stringAdapter.toJson(writer, tag.title)
        writer.endObject()
    }
}
