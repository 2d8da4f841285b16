/*
 * Uses Gson's @SerializedName to map JSON keys such as buyer_r_n onto readable properties, held in
 * a serializable data class.
 */
package com.quamedex.zhw.lite.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Gson can use the no-argument constructor; absent keys then
 * leave the Strings null and appraiseLevel 0.
 */
data class AppraiseDetailVO(@SerializedName("buyer_r_id") var buyerRId:String? = null,
                            @SerializedName("buyer_r_n") var appraiseContent: String? = null,
                            @SerializedName("buyer_r_f") var appraiseLevel: Int = 0,
                            @SerializedName("buyer_r_t") var appraiseTime: String? = null,
                            @SerializedName("buyer_userid") var userName: String? = null,
                            @SerializedName("buyer_head_img") var userHead: String? = null,
                            @SerializedName("saler_r_n") var salerRN: String? = null) : Serializable {
}
