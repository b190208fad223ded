package com.fenronia.android.gongwen.business.pay.platform

import com.fenronia.android.gongwen.business.pay.platform.wechat.WechatPayInfo
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** What the server answers before paying, read through the generated adapters as Moshi finds them. */
class PayPlatformJsonTest {

    private val moshi = Moshi.Builder().build()

    @Test
    fun readsPreInfoWithItsTradeChannels() {
        val info = moshi.adapter(PayPreInfo::class.java).fromJson(
            """{"totalFee":199.0,"payFee":99.0,"cutFee":100.0,"couponId":null,
               "tradeChannels":[{"channel":1,"name":"支付宝"},{"channel":2,"name":"微信"}]}"""
        )!!
        assertEquals(99.0, info.payFee, 0.0)
        assertEquals(listOf(PayChannel.CHANNEL_ZFB, PayChannel.CHANNEL_WECHAT), info.tradeChannels.map { it.channel })
        assertEquals("微信", info.tradeChannels[1].name)
    }

    @Test
    fun preInfoWithoutTradeChannelsIsRejected() {
        val e = assertThrows(JsonDataException::class.java) {
            moshi.adapter(PayPreInfo::class.java).fromJson("""{"totalFee":1.0,"payFee":1.0,"cutFee":0.0}""")
        }
        assertEquals("Required value 'tradeChannels' missing at $", e.message)
    }

    @Test
    fun wechatPackageDefaultsToSignWxPayUnlessSent() {
        val adapter = moshi.adapter(WechatPayInfo::class.java)
        val json = """{"appid":"wx8888888888888888","partnerid":"1900000109",
            "prepayid":"wx201410272009395522657a690389285100","noncestr":"5K8264ILTKCH16CQ2502SI8ZNMTM67VS",
            "timestamp":"1412000000","sign":"C380BEC2BFD727A4B6845133519F3AD6""""
        val info = adapter.fromJson("$json}")!!
        assertEquals("Sign=WXPay", info._package)
        assertEquals("1900000109", info.partnerid)
        assertEquals("1412000000", info.timestamp)
        assertEquals("Sign=Other", adapter.fromJson("""$json,"_package":"Sign=Other"}""")!!._package)
    }
}
