/*
 * Pairs two nullable strings that Gson reads from JSON keys "t" and "n"; both default to null.
 */
package com.quamedex.zhw.lite.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderSalerAppraiseVO(@SerializedName("t")
                           var t: String? = null,
                           @SerializedName("n")
                           var n: String? = null) : Serializable
