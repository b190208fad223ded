/*
 * Holds an optional order id that is read from and written to the JSON key "order_id".
 */
package com.fenronia.android.gongwen.business.pay.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NewCreatedOrder(
    @Json(name = "order_id")
    val orderId: String?
)
