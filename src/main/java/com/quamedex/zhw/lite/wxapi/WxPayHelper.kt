package com.quamedex.zhw.lite.wxapi

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.ui.web.WebActivity
import com.quamedex.zhw.lite.vo.WxMiniPayConfigVO
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject

/**
 * WeChat pay for the pay types the server answers: 104 a mini program, 10501 the WeChat app SDK,
 * 10502 a web page. The app and mini-program paths need the WeChat app; without it only a toast
 * shows and nothing is paid (the caller's wallet polling decides).
 */
object WxPayHelper {

    // The app id of the last app-SDK payment, read again by WXPayEntryActivity for the reply.
    var appId: String? = null
        /**
         * Set before the install check, so it is stored even when WeChat is missing.
         */
        private set

    private fun wxApi(context: Context, appId: String?): IWXAPI? {
        val api = WXAPIFactory.createWXAPI(context, appId, true)
        if (!api.isWXAppInstalled) {
            CommonUtils.showToast("未检测到微信，请确认是否已安装")
            return null
        }
        // Registered only with an app id; the mini-program path passes null and skips this.
        appId?.let { api.registerApp(it) }
        return api
    }

    // 10501: the app-SDK pay parameters as a JSON string.
    fun payByApp(context: Context, data: String) {
        // Malformed JSON shows a toast and sends nothing.
        val json = runCatching { JSONObject(data) }.getOrNull()
        if (json == null) {
            CommonUtils.showToast("支付参数错误")
            return
        }
        // Stored before the request, so WXPayEntryActivity reads the same id when the reply comes.
        appId = json.optString("appid")
        val api = wxApi(context, appId) ?: return
        api.sendReq(PayReq().apply {
            // Inside apply this is PayReq's appId, not the helper's. optString gives "" for a
            // missing key.
            appId = json.optString("appid")
            partnerId = json.optString("partnerid")
            prepayId = json.optString("prepayid")
            nonceStr = json.optString("noncestr")
            timeStamp = json.optString("timestamp")
            packageValue = json.optString("package")
            sign = json.optString("sign")
        })
    }

    // 104: the mini program's original id and pay page path, as in WxMiniPayConfigVO.
    fun payByMiniProgram(context: Context, data: Any) {
        // Whatever data is, it is written to JSON and read back, so its keys must match
        // WxMiniPayConfigVO's field names.
        val config = Gson().run { fromJson(toJson(data), WxMiniPayConfigVO::class.java) }
        val api = wxApi(context, null) ?: return
        api.sendReq(WXLaunchMiniProgram.Req().apply {
            userName = config.applet_original_id
            path = config.applet_pay_url
            // Always opens the released mini program.
            miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        })
    }

    // 10502: the pay page opened in the app's web screen.
    fun payByWebView(context: Context, data: Any) {
        // No install check: this path needs only the link text in data.
        context.startActivity(Intent(context, WebActivity::class.java).putExtra("link", data.toString()).putExtra("title", "微信支付"))
    }
}
