/*
 * Holds per-process device identifiers, channel, user token and two red-packet flags, all non-null
 * with empty-string, zero or false defaults.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

/**
 * Equality and hashCode cover all thirteen fields, so changing any var alters both.
 */
data class MemoryCacheVO(
        var pid: Int = 0,//进程号
        var deviceId: String = "",//设备号
        var imei: String = "",
        var simSerialNumber: String = "",
        var macAddress: String = "",
        var subscriberId: String = "",
        var oaid: String = "",
        var uniqueId: String = "",
        var appChannel: String = "",//渠道号
        var utdid: String = "",// 阿里utdid
        var userToken: String = "",//用户token
        var isShownTimeLimitRP: Boolean = false,//是否弹过限时红包
        var isBreakSendRandomRP: Boolean = false//是否违规发过短视频分享 领过随机红包
) : Serializable
