/*
 * Converts OrderRequest objects to and from JSON objects with the keys contents, dealerCode,
 * totalFee and payFee, handing each value to an adapter obtained from the Moshi instance passed
 * in. fromJson accepts the keys in any order and records in a bit mask which optional keys
 * appeared. It then builds the object either through the primary constructor or, when some
 * optional keys were absent, through the synthetic defaults constructor, which it caches. toJson
 * writes all four keys in that fixed order.
 */
package com.fenronia.android.gongwen.business.pay.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter

class OrderRequestJsonAdapter(moshi: Moshi) : JsonAdapter<OrderRequest>() {

    override fun toString(): String {
        return StringBuilder(34)
            .append("GeneratedJsonAdapter(").append("OrderRequest").append(')')
            .toString()
    }

    /**
     * selectName returns a key's position in this list, 0 to 3, or -1 for any other key, so the
     * when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contents", "dealerCode", "totalFee", "payFee")

    private val listOfProductItemAdapter: JsonAdapter<List<OrderRequest.ProductItem>> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, OrderRequest.ProductItem::class.java),
            emptySet(),
            "contents"
        )

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "dealerCode")

    private val nullableDoubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaObjectType, emptySet(), "totalFee")

    /**
     * Caches the reflected defaults constructor so later decodes with absent keys skip the lookup;
     * it is volatile so a value stored by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<OrderRequest>? = null

    override fun fromJson(reader: JsonReader): OrderRequest {
        // Starts with every bit set. Bits 2, 4 and 8 are cleared as dealerCode, totalFee and
        // payFee are read, so a bit still set marks a key the JSON left out.
        var mask = -1
        var contents: List<OrderRequest.ProductItem>? = null
        var dealerCode: String? = null
        var fee: Double? = null
        var discount: Double? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null contents value throws unless a list was already read earlier in the
                    // same object, in which case the earlier list is kept.
                    val lastState = listOfProductItemAdapter.fromJson(reader)
                        ?: if (contents == null) {
                            throw Util.unexpectedNull("contents", "contents", reader)
                        } else continue
                    contents = lastState
                }
                1 -> {
                    dealerCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    fee = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    discount = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 2, 4 and 8 cleared is -15, so this branch runs only when all three optional
        // keys were present. If only payFee is missing, mask ends at -7 and the reflective path is
        // taken.
        return if (mask == -15) {
            OrderRequest(
                contents = contents
                    ?: throw Util.missingProperty("contents", "contents", reader),
                dealerCode = dealerCode,
                totalFee = fee,
                payFee = discount
            )
        } else {
            // Reflection fallback for synthetic defaults.
            val localConstructor = this.constructorRef ?: OrderRequest::class.java.getDeclaredConstructor(
                List::class.java, String::class.java,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
            // The synthetic constructor uses a parameter's default wherever its bit in mask is
            // still set; the trailing null fills the marker parameter.
            val result = localConstructor.newInstance(
                contents ?: throw Util.missingProperty("contents", "contents", reader),
                dealerCode, fee, discount,
                mask,
                null
            )
            result
        }
    }

    override fun toJson(writer: JsonWriter, value_: OrderRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("contents")
        listOfProductItemAdapter.toJson(writer, value_.contents)
        writer.name("dealerCode")
        nullableStringAdapter.toJson(writer, value_.dealerCode)
        writer.name("totalFee")
        nullableDoubleAdapter.toJson(writer, value_.totalFee)
        writer.name("payFee")
        nullableDoubleAdapter.toJson(writer, value_.payFee)
        writer.endObject()
    }
}
