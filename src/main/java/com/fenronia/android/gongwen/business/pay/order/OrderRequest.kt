/*
 * Lists products by id, with an optional dealer code and fee amounts that stay mutable after
 * construction.
 */
package com.fenronia.android.gongwen.business.pay.order

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class OrderRequest(
    val contents: List<ProductItem>,
    val dealerCode: String? = null,
    var totalFee: Double? = null,
    var payFee: Double? = null
) {
    @JsonClass(generateAdapter = true)
    class ProductItem(
        val id: Long
    )
}
