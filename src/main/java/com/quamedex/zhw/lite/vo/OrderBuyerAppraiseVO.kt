/*
 * Serializable record of four optional fields that Gson binds to JSON keys did, t, n and f, with f
 * defaulting to zero.
 */
package com.quamedex.zhw.lite.vo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class OrderBuyerAppraiseVO(
    @SerializedName("did") var did: String? = null,
    @SerializedName("t") var t: String? = null,
    @SerializedName("n") var n: String? = null,
    @SerializedName("f") var f: Int = 0
) : Serializable
