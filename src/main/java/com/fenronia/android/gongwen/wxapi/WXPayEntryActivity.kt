package com.fenronia.android.gongwen.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.fenronia.android.gongwen.common.config.AppConfigManager
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat opens this page (the WeChat SDK's pay entry, package + ".wxapi.WXPayEntryActivity") with the result of a
 * payment: the SDK reads the intent, and a pay answer goes out as the local broadcast `pay.weixin` (its prepay id,
 * error code and message) that PayWechatPlatform waits for. The page then closes.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppConfigManager.getWechatConfig { config ->
            if (!WXAPIFactory.createWXAPI(this, config?.appId, true).handleIntent(intent, this)) {
                finish()
            }
        }
    }

    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            val intent = Intent("pay.weixin")
                .putExtra("key.pay.weixin.prepayId", (resp as PayResp).prepayId)
                .putExtra("key.pay.weixin.errcode", resp.errCode)
                .putExtra("key.pay.weixin.errmsg", resp.errStr)
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        }
        finish()
    }
}
