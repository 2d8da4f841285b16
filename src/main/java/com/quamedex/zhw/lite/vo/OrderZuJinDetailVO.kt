/*
 * Holds one order detail entry for Gson, binding each property to the JSON key in its
 * @SerializedName, so shareCard is read from share_card.
 */
package com.quamedex.zhw.lite.vo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class OrderZuJinDetailVO(

        @SerializedName("type")
        var type: String? = null,

        @SerializedName("num")
        var num: String? = null,

        @SerializedName("price")
        var price: Double = 0.toDouble(),

        @SerializedName("hours_num")
        var hours_num: Int = 0,

        @SerializedName("share_card")
        var shareCard: Int = 0

) : Serializable
