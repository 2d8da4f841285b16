/*
 * Reports activation, payment and registration events to TurboAgent for a fixed list of lite
 * channels. init looks up the cached app channel among the keys of channels and stores the result
 * in enabled; if it is true, init builds and starts the SDK. Every report method is a no-op until
 * that has happened. reportActive keeps a flag in appConfig so activation is sent only once while
 * that flag stays stored, but payment and registration go out on every call. Failures from any
 * step are caught and logged, not thrown.
 */
package com.quamedex.zhw.lite.sdk

import android.content.Context
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.extras.appConfig
import com.quamedex.zhw.lite.extras.isZhwLite
import com.kwai.monitor.log.TurboAgent
import com.kwai.monitor.log.TurboConfig
import com.orhanobut.logger.Logger

object KuaiShouReporter {
    /**
     * Only the keys matter, used as a lookup set; the empty values are never read.
     */
    private val channels = hashMapOf(
        "channel1lite" to "",
        "channel2lite" to "",
        "channel3lite" to "",
        "channel4lite" to "",
        "channel5lite" to "",
        "channel6lite" to "",
        "channel16lite" to "",
        "channel17lite" to "",
        "channel18lite" to "",
        "channel30lite" to "",
        "channel31lite" to "",
        "channel32lite" to "",
        "channel33lite" to "",
        "channel35lite" to "",
        "channel36lite" to "",
        "channel37lite" to "",
        "channel38lite" to "",
        "channel39lite" to "",
        "channel40lite" to "",
        "channel41lite" to "",
        "channel42lite" to "",
        "channel43lite" to "",
        "channel44lite" to "",
        "channel45lite" to "",
        "channel46lite" to "",
        "channel47lite" to "",
        "channel48lite" to "",
        "channel49lite" to "",
        "channel50lite" to "",
    )

    private var enabled: Boolean = false

    /**
     * Read from the memory cache on every access rather than captured once at init.
     */
    private val currentOaid: String
        get() = App.memoryCacheVO.oaid

    fun init(context: Context) {
        kotlin.runCatching {
            val channel = App.memoryCacheVO.appChannel
            enabled = isZhwLite("zhwlite") && channels.containsKey(channel)
            if (enabled) {
                val turboConfig = TurboConfig.TurboConfigBuilder.create(context)
                    .setAppId("YOUR_KUAISHOU_APP_ID")
                    .setAppName("zuhaowan_1")
                    .setAppChannel(channel)
                    .setEnableDebug(true)
                    .setOAIDProxy { this.currentOaid }
                    .build()
                TurboAgent.init(turboConfig)
            }
        }.onFailure {
            Logger.e("KuaiShouSDK=>${it.message}")
        }
    }

    fun reportActive() {
        kotlin.runCatching {
            if (enabled) {
                // A missing key returns the false default. If a non-Boolean was stored, the cast
                // throws, and runCatching turns that into a log line.
                val state = appConfig.get("ks_active_state", false) as Boolean
                if (!state) {
                    TurboAgent.onAppActive()
                    // Set only after onAppActive returns; if that call throws, the flag stays
                    // false and the next call tries again.
                    appConfig.put("ks_active_state", true)
                }
            }
        }.onFailure {
            Logger.e("KuaiShouSDK=>${it.message}")
        }
    }

    //上报用户付费金额
    fun reportPay(price:Double) {
        kotlin.runCatching {
            if (enabled) {
                TurboAgent.onPay(price)
            }
        }.onFailure {
            Logger.e("KuaiShouSDK=>${it.message}")
        }
    }

    //上报注册事件
    fun reportRegister() {
        kotlin.runCatching {
            if (enabled) {
                TurboAgent.onRegister()
            }
        }.onFailure {
            Logger.e("KuaiShouSDK=>${it.message}")
        }
    }
}
