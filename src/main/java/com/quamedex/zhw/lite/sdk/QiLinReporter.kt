/*
 * Sends purchase and registration conversions through QiLinTrans for four lite channels. init
 * checks the cached channel against channels and records the result in enabled. If it is true,
 * init sets the log level and initialises the SDK with the channel and the cached oaid. The upload
 * methods do nothing while enabled is false. Each one builds a JSONObject payload, sends it under
 * an event name, and logs any failure instead of throwing.
 */
package com.quamedex.zhw.lite.sdk

import android.content.Context
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.extras.isZhwLite
import com.quamedex.zhw.lite.login.LoginType
import com.iqiyi.qilin.trans.QiLinTrans
import com.iqiyi.qilin.trans.TransParam
import com.orhanobut.logger.Logger
import org.json.JSONObject

object QiLinReporter {

    private val channels = hashMapOf(
        "channel78lite" to "",
        "channel79lite" to "",
        "channel80lite" to "",
        "channel81lite" to "",
    )

    private var enabled: Boolean = false

    fun init(context: Context) {
        kotlin.runCatching {
            val channel = App.memoryCacheVO.appChannel
            enabled = isZhwLite("zhwlite") && channels.containsKey(channel)
            if (enabled) {
                QiLinTrans.setDebug(TransParam.LogLevel.LOG_DEBUG, false, "")
                QiLinTrans.init(context, "YOUR_QILIN_APP_ID", channel, App.memoryCacheVO.oaid)
            }
        }.onFailure {
            Logger.e("AiqiyiQiLin=>${it.message}")
        }
    }

    fun uploadPurchase(amount: Double) {
        kotlin.runCatching {
            if (enabled) {
                val json = JSONObject()
                // The amount is sent unchanged; for example, 30.0 produces the payload
                // {"money":30.0}.
                json.put("money",amount)
                QiLinTrans.uploadTrans("purchase", json)
            }
        }.onFailure {
            Logger.e("AiqiyiQiLin=>${it.message}")
        }
    }

    fun onEventRegister(loginWay: LoginType) {
        kotlin.runCatching {
            if (enabled) {
                val json = JSONObject()
                // Only the extra field varies. CODELOGIN and every type not listed both send
                // "mobile".
                when (loginWay) {
                    LoginType.CODELOGIN -> json.put("extra","mobile")
                    LoginType.WXLOGIN -> json.put("extra","weixin")
                    LoginType.QQLOGIN -> json.put("extra","qq")
                    else -> json.put("extra","mobile")
                }
                QiLinTrans.uploadTrans("register", json)
            }
        }.onFailure {
            Logger.e("AiqiyiQiLin=>${it.message}")
        }
    }
}
