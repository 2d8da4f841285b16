/*
 * Holds a parsed quick-start record: switches, auth address and port, attempt counters, an
 * optional nested QuickGameInfoVO and an optional list of QuickTypeVO entries, all read by Gson
 * through snake_case keys.
 */
package com.quamedex.zhw.lite.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Check gameAuth, quickToken, gameInfo and quickType for null before use. The empty default for
 * quickIdentity applies only to Kotlin constructor calls, because Gson builds this class without
 * running its constructor when no no-arg constructor exists, so a missing key leaves the field
 * null.
 */
data class QuickInfoVO(
        @SerializedName("repair_switch")
        val repairSwitch:Int,
        @SerializedName("is_wx_server")
        val isWxServer:Int,
        @SerializedName("game_mm")
        val gameMM:String,
        @SerializedName("game_auth")
        val gameAuth:String?,
        @SerializedName("quick_token")
        val quickToken:String?,
        @SerializedName("rent_auth_address")
        val rentAuthAddress:String,
        @SerializedName("rent_auth_port")
        val rentAuthPort:String,
        @SerializedName("quick_identity")
        val quickIdentity:String="",
        @SerializedName("total_times")
        val totalTimes:Int,
        @SerializedName("try_times")
        val tryTimes: Int,
        @SerializedName("usable_times")
        val usableTimes: Int,
        @SerializedName("order_login")
        val orderLogin: String,
        @SerializedName("quick_device")
        val quickDevice: String,
        @SerializedName("game_info")
        val gameInfo: QuickGameInfoVO?,
        @SerializedName("quick_type")
        val quickType: ArrayList<QuickTypeVO>?,
        val hid:String,
        @SerializedName("default_source")
        val defaultSource:String
    ) : Serializable
