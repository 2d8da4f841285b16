/*
 * Gson fills status, kfName from "kf_name" and the nested detail object from "data"; keys missing
 * from the JSON leave 0 or null.
 */
package com.quamedex.zhw.lite.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderPingJiaKFVO(
    @SerializedName("status")
    var status: Int = 0,
    @SerializedName("kf_name")
    var kfName: String? = null,
    @SerializedName("data")
    var pingJiaKFDetailBean: OrderPingJiaKFDetaiVO? = null
) : Serializable
