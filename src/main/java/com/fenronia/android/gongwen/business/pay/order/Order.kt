/*
 * Describes an order with its fee amounts, timestamps and a status code. It also holds an optional
 * list of items, and each item can nest further items through affiliatedItems.
 */
package com.fenronia.android.gongwen.business.pay.order

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Order(
        val id: String,
        val status: Int,
        val createdTime: Long,
        val expiredTime: Long,
        val tradeTime: Long,
        val couponFee: Double,
        val payFee: Double,
        val totalFee: Double,
        val items: List<OrderItem>?
) {

    /**
     * These are the values the status field is compared against: 1 means paid, 0 unpaid and -1
     * expired.
     */
    companion object {
        const val STATUS_PAID = 1
        const val STATUS_UNPAID = 0
        const val STATUS_EXPIRED = -1
    }

    @JsonClass(generateAdapter = true)
    class OrderItem(
        val contentId: Long,
        val contentType: Int,
        val contentTitle: String,
        val contentThumbUrl: String,
        val createdTime: Long,
        val payFee: Double,
        val status: Int,
        val quantity: Int,
        val affiliatedItems: List<OrderItem>?
    )
}
