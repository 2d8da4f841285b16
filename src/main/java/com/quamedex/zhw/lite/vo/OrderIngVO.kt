/*
 * Mutable, serializable order record with no @SerializedName; every constructor parameter is
 * required, and remain_time is a Long.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

data class OrderIngVO(
    var id: String,
    var pn: String,
    var userid: String,
    var hid: String,
    var stimer: String, // 开始时间
    var etimer: String, // 结束时间
    var gameid: String,   // 游戏Id
    var gname: String,
    var zh: String,
    var mm: String,
    var zt: Int,        // 状态
    var rent_way: Int,
    var remain_time: Long, // 剩余时间
    var shfs: Int
) : Serializable
