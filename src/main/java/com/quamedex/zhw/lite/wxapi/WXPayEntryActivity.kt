package com.quamedex.zhw.lite.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat answers a pay request here. A successful pay is broadcast as WXPAYSUCCESS (the recharge
 * page closes on it); whether the money arrived is still decided by the server.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    companion object {
        const val WXPAYSUCCESS = "com.quamedex.zhw.lite.WXPAYSUCCESS"
    }

    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the app id stored by WxPayHelper.payByApp in this process.
        api = WXAPIFactory.createWXAPI(this, WxPayHelper.appId)
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // getIntent then returns the newest reply.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        // Only a pay reply with ERR_OK is broadcast; cancels and failures just close.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            sendBroadcast(Intent(WXPAYSUCCESS))
        }
        // Every reply closes this screen.
        finish()
    }
}
