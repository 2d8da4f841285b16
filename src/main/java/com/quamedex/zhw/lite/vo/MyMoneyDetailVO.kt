/*
 * Holds one balance-record entry read by Gson. Most fields name an alternate key, so JSON using
 * either the jkx_* keys or the charge_* keys fills the same properties.
 */
package com.quamedex.zhw.lite.vo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * If one JSON object carries both a primary and an alternate key, Gson keeps whichever value comes
 * last. Every field is optional: strings default to null, the balance to 0.0 and isClick to false.
 */
data class MyMoneyDetailVO(
        var id: String? = null,

        //名称-金额
        @SerializedName(value = "jkx_bz", alternate = ["charge_game_cp"])
        var jkx_bz: String? = null,

        //充值卡id
        @SerializedName(value = "jkx_charge_id", alternate = ["charge_id"])
        var jkx_charge_id: String? = null,

        var jkx_lx: String? = null,

        //充值号码
        @SerializedName(value = "jkx_mc", alternate = ["charge_haoma"])
        var jkx_mc: String? = null,

        //充值金额
        @SerializedName(value = "jkx_money", alternate = ["charge_value"])
        var jkx_money: String? = null,

        //充值时间
        @SerializedName(value = "jkx_tjtimer", alternate = ["charge_timer"])
        var jkx_tjtimer: String? = null,

        var jkx_userdjmoney: String? = null,

        var jkx_userid: String? = null,

        //充值后余额
        @SerializedName(value = "jkx_usermoney", alternate = ["charge_ye"])
        var jkx_usermoney: Double = 0.0,

        var isClick: Boolean = false
) : Serializable
