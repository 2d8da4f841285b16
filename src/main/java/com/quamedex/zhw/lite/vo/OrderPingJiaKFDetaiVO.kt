/*
 * Holds one flat detail record, including reply text, name and time, as mutable properties that
 * default to null or 0.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

/**
 * Without serialized-name annotations, Gson maps JSON keys to these property names exactly,
 * snake_case included.
 */
data class OrderPingJiaKFDetaiVO(
    var id: String? = null,
    var did: String? = null,
    var tsid: String? = null,
    var kfid: String? = null,
    var kf_name: String? = null,
    var zusername: String? = null,
    var husername: String? = null,
    var status: Int = 0,
    var type: Int = 0,
    var d_type: String? = null,
    var d_name: String? = null,
    var addtime: String? = null,
    var reason: String? = null,
    var kf_reply: String? = null,
    var kf_reply_name: String? = null,
    var kf_reply_time: String? = null
) : Serializable
