/*
 * Sends conversion actions to BaiduAction for two specific channels. init checks the cached app
 * channel and stores the result in enabled; if it is true, init also configures the SDK.
 * reportPurchase and reportRegister then send named actions. init must run before either report
 * method, since they do nothing while enabled is false. Every method catches any throwable and
 * only logs its message.
 */
package com.quamedex.zhw.lite.sdk

import android.content.Context
import com.baidu.mobads.action.BaiduAction
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.extras.isZhwLite
import com.quamedex.zhw.lite.extras.isZhwPro
import com.orhanobut.logger.Logger

object BaiduOcpcReporter {

    private var enabled: Boolean = false

    /**
     * Sends the PURCHASE action with no amount or details attached; before init, or on any other
     * channel, it does nothing.
     */
    fun reportPurchase() {
        kotlin.runCatching {
            if (enabled) {
                BaiduAction.logAction("PURCHASE")
            }
        }.onFailure {
            Logger.e("BaiduOCPCSDK=>${it.message}")
        }
    }

    fun reportRegister() {
        kotlin.runCatching {
            if (enabled) {
                BaiduAction.logAction("REGISTER")
            }
        }.onFailure {
            Logger.e("BaiduOCPCSDK=>${it.message}")
        }
    }

    fun init(context: Context) {
        kotlin.runCatching {
            val channel = App.memoryCacheVO.appChannel
            val isZhwProChannel = isZhwPro("zhwlite") && channel == "baidupro"
            val isZhwLiteChannel = isZhwLite("zhwlite") && channel == "channel7lite"
            // Both the build check and the exact channel name must match. For example, isZhwPro
            // true with channel "baidupro" enables reporting, but "baidupro" on a lite build does
            // not.
            enabled = isZhwProChannel || isZhwLiteChannel
            if (enabled) {
                // Because enabled needs one of the two checks to be true, one branch always runs.
                // If both checks are true, the lite key is used.
                if (isZhwLite("zhwlite")) {
                    BaiduAction.init(context, 0L, "YOUR_BAIDU_LITE_SECRET_KEY")
                } else if (isZhwPro("zhwlite")) {
                    BaiduAction.init(context, 0L, "YOUR_BAIDU_PRO_SECRET_KEY")
                }
                //激活统计归因设置有效时长
                BaiduAction.setActivateInterval(context, 7)
                //指定当前的隐私状态为已授权
                BaiduAction.setPrivacyStatus(1)
                BaiduAction.setPrintLog(true)
            }
        }.onFailure {
            Logger.e("BaiduOCPCSDK=>${it.message}")
        }
    }
}
