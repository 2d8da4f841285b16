/*
 * Reports registration and a one-time purchase through GameReportHelper for two channels. init
 * enables reporting when either build check passes together with a channel in channels. It then
 * picks an app id, configures InitConfig, starts AppLog and sets fixed header fields. The report
 * methods do nothing until enabled is true. reportPurchase keeps a flag in appConfig so it fires
 * only once, and any failure is caught and logged.
 */
package com.quamedex.zhw.lite.sdk

import android.content.Context
import com.bytedance.applog.AppLog
import com.bytedance.applog.GameReportHelper
import com.bytedance.applog.InitConfig
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.extras.appConfig
import com.quamedex.zhw.lite.extras.isZhwLite
import com.quamedex.zhw.lite.extras.isZhwULite
import com.quamedex.zhw.lite.login.LoginType
import com.orhanobut.logger.Logger

object TouTiaoReporter {
    private val channels = hashMapOf(
        "channel21lite" to "",
        "zhwulite" to "",
    )

    private var enabled: Boolean = false

    fun init(context: Context) {
        kotlin.runCatching {
            val channel = App.memoryCacheVO.appChannel

            // Both checks use the same channel test. A channel such as "zhwulite" therefore
            // enables reporting whenever either build check passes.
            val isZlite = isZhwLite("zhwlite") && channels.containsKey(channel)
            val isZULite = isZhwULite("zhwlite") && channels.containsKey(channel)
            enabled = isZlite || isZULite
            if (enabled) {
                // The ULITE id is chosen only when isZhwLite is false and isZhwULite is true; if
                // both are true, the default id wins.
                val appId = if (!isZhwLite("zhwlite") && isZhwULite("zhwlite")) "YOUR_TOUTIAO_ULITE_APP_ID" else "YOUR_TOUTIAO_APP_ID"
                val initConfig = InitConfig(appId, channel)
                initConfig.setUriConfig(0)//URI 配置，0 表示国内
                initConfig.setEnablePlay(true)
                AppLog.setEnableLog(false)
                AppLog.init(context, initConfig)
                val headerInfo = HashMap<String, Any>()
                // These header values are fixed, so every user sends the same level and gender.
                headerInfo["level"] = 8
                headerInfo["gender"] = "female"
                AppLog.setHeaderInfo(headerInfo)
            }

        }.onFailure {
            Logger.e("TouTiaoSDK=>${it.message}")
        }
    }

    // 购买完成时上报，只上报一次。
    fun reportPurchase() {
        kotlin.runCatching {
            if (enabled) {
                val state = appConfig.get("tt_market_pay_state", false) as Boolean
                if (!state) {
                    // Sent with empty strings and fixed numeric fields, so the event carries no
                    // real order details or amount.
                    GameReportHelper.onEventPurchase(
                        "", "", "",
                        1, "", "¥",
                        true, 1
                    )
                    // Written only after the event call returns. If that call throws, the flag
                    // stays false and a later purchase tries again.
                    appConfig.put("tt_market_pay_state", true)
                }
            }
        }.onFailure {
            Logger.e("TouTiaoSDK=>${it.message}")
        }
    }

    //注册成功后上报的事件。
    fun onEventRegister(loginWay: LoginType) {
        kotlin.runCatching {
            if (enabled) {
                when (loginWay) {
                    // Every branch passes true as the second argument. Types not listed fall back
                    // to "mobile", the same as CODELOGIN.
                    LoginType.WXLOGIN -> GameReportHelper.onEventRegister("weixin", true)
                    LoginType.QQLOGIN -> GameReportHelper.onEventRegister("qq", true)
                    LoginType.CODELOGIN -> GameReportHelper.onEventRegister("mobile", true)
                    else -> {
                        GameReportHelper.onEventRegister("mobile", true)
                    }
                }
            }
        }.onFailure {
            Logger.e("TouTiaoSDK=>${it.message}")
        }

    }
}
