/*
 * Converts OrderRequest.ProductItem objects to and from JSON objects holding a single id key,
 * which is read and written through Moshi's Long adapter.
 */
package com.fenronia.android.gongwen.business.pay.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class OrderRequest_ProductItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrderRequest.ProductItem>() {

    override fun toString(): String {
        // 46 is the exact length of the result: 21 prefix characters, 24 for the name and 1 for
        // the closing parenthesis.
        return StringBuilder(46)
            .append("GeneratedJsonAdapter(")
            .append("OrderRequest.ProductItem")
            .append(')')
            .toString()
    }

    private val options: JsonReader.Options =
        JsonReader.Options.of("id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    override fun toJson(writer: JsonWriter, value_: OrderRequest.ProductItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        value_?.id?.let { longAdapter.toJson(writer, it) }
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): OrderRequest.ProductItem {
        var _reader_id: Long = 0

        reader.beginObject()

        outloop@while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null id is skipped, and a missing id never reaches this branch, so in both
                // cases the item gets id 0. Any other key is skipped above.
                0 -> _reader_id = longAdapter.fromJson(reader) ?: continue@outloop
            }
        }
        reader.endObject()

        var result = OrderRequest.ProductItem(
            id = _reader_id
        )

        return result
    }
}
