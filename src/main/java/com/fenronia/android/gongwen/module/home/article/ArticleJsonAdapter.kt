/*
 * Reads and writes Article with Moshi. Each JSON key is matched by its index in a fixed options
 * table, and each field is handed to an adapter for its type. fromJson starts every field at a
 * default, overwrites it for each recognised key, skips unknown keys, and builds the Article once
 * the object closes. toJson writes all five keys in a fixed order.
 */
package com.fenronia.android.gongwen.module.home.article

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

class ArticleJsonAdapter(moshi: Moshi) : JsonAdapter<Article>() {
    override fun toString(): String {
        // 29 is the exact length of the text built below: 21 characters for the prefix, 7 for the
        // class name and 1 for the parenthesis.
        return buildString(29) {
            append("GeneratedJsonAdapter(").append("Article").append(')')
        }
    }

    /**
     * selectName returns a position in this list, so the branches 0 to 4 in fromJson depend on
     * this order; "cats" is the JSON name of tags.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title",
            "previewContent", "firstCat", "cats")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")
    private val nullableTagAdapter: JsonAdapter<Article.Tag?> = moshi.adapter(Article.Tag::class.java,
            emptySet(), "firstCat")
    private val nullableListOfTagAdapter: JsonAdapter<List<Article.Tag>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Article.Tag::class.java), emptySet(), "tags")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Article {
        reader.beginObject()

        // Keys that are missing or null leave these defaults, so the non-null constructor
        // parameters always receive a value.
        var id = ""
        var title = ""
        var previewContent = ""
        var firstCat: Article.Tag? = null
        var tags: List<Article.Tag>? = null

        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null decodes to null, so let is skipped and the default is kept
                    // instead of failing.
                    stringAdapter.fromJson(reader)?.let { id = it }
                }
                1 -> {
                    stringAdapter.fromJson(reader)?.let { title = it }
                }
                2 -> {
                    stringAdapter.fromJson(reader)?.let { previewContent = it }
                }
                3 -> {
                    firstCat = nullableTagAdapter.fromJson(reader)
                }
                4 -> {
                    tags = nullableListOfTagAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Article(id, title, previewContent, firstCat, tags)
    }

    override fun toJson(writer: JsonWriter, article: Article?) {
        // A null Article cannot be written at the top level; callers that need this must wrap the
        // adapter with nullSafe.
        if (article == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, article.id)
        writer.name("title")
        stringAdapter.toJson(writer, article.title)
        writer.name("previewContent")
        stringAdapter.toJson(writer, article.previewContent)
        writer.name("firstCat")
        // firstCat and cats are written even when null, which produces explicit JSON nulls.
        nullableTagAdapter.toJson(writer, article.firstCat)
        writer.name("cats")
        nullableListOfTagAdapter.toJson(writer, article.tags)
        writer.endObject()
    }
}
