/*
 * Holds an optional order id that Moshi reads from an "orderId" field.
 */
package com.fenronia.android.gongwen.business.pay.order

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ExistsOrder(
    val orderId: String?
)
