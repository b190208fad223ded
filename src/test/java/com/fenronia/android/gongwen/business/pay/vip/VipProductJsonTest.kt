package com.fenronia.android.gongwen.business.pay.vip

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The VIP products the server sends, read through the project's generated adapters as Moshi finds them. */
class VipProductJsonTest {

    private val adapter = Moshi.Builder().build().adapter(VipProduct::class.java)

    @Test
    fun readsProductWithNestedPayloadAndQuotas() {
        val product = adapter.fromJson(
            """{"id":7,"contentId":70,"title":"年卡","price":199.0,"payPrice":99.5,"canBuy":true,"status":1,
               "trial":false,"type":2,"unknown":{"x":1},
               "payload":{"buttonDesc":"立即开通","newUser":true,"recommend":false},
               "quotaBriefs":[{"infinite":false,"quotaCount":30,"type":1,"typeName":"AI写作","unit":"次"}]}"""
        )!!
        assertEquals(7L, product.id)
        assertEquals(99.5, product.payPrice, 0.0)
        assertTrue(product.canBuy)
        assertEquals("立即开通", product.payload!!.buttonDesc)
        assertTrue(product.payload!!.newUser)
        assertEquals(30, product.quotaBriefs!![0].quotaCount)
        assertNull(product.quotaBriefs!![0].icon)
    }

    @Test
    fun missingFieldsKeepDefaultsAndNullsAreNotWritten() {
        val product = adapter.fromJson("""{"id":1,"payload":null}""")!!
        assertFalse(product.canBuy)
        assertEquals(0, product.status)
        assertNull(product.payload)
        assertEquals(
            """{"canBuy":false,"contentId":0,"id":1,"payPrice":0.0,"price":0.0,"status":0,"trial":false,"type":0}""",
            adapter.toJson(product)
        )
    }
}
