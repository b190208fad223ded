package com.fenronia.android.gongwen.wxapi

import android.os.Bundle
import com.fenronia.android.gongwen.common.config.AppConfigManager
import com.fenronia.android.gongwen.module.account.login.wechat.WeChatLoginUtils
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.vallenix.android.base.activity.BaseActivity
import unnamed.BroadcastReceiverMap

/**
 * WeChat's answers come back to this page (the WeChat SDK's entry, package + ".wxapi.WXEntryActivity"): the SDK reads
 * the intent, and an auth answer goes to [WeChatLoginUtils.handleWeChatResp]. The page closes when that does not take
 * the answer on, or when the login it starts is done.
 */
class WXEntryActivity : BaseActivity(), IWXAPIEventHandler {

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
    if (!WeChatLoginUtils.handleWeChatResp(this, resp)) {
      finish()
    }
  }

  override fun onCreateBroadcastConfig(): BroadcastReceiverMap {
    return super.onCreateBroadcastConfig()
      .put("action.account.login") { finish() }
  }
}
