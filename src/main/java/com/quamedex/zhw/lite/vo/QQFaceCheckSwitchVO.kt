/*
 * Gson-mapped serializable holder of two int switches, two nullable tokens, a url and chk_id.
 */
package com.quamedex.zhw.lite.vo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class QQFaceCheckSwitchVO : Serializable {
    /**
     * The JSON key "switch" is read into switch1.
     */
    @SerializedName("switch")
    var switch1: Int = 0

    @SerializedName("switch2")
    var switch2: Int = 0

    var quick_token: String? = null

    var hopetoken: String? = null

    @SerializedName("url")
    var url: String? = null

    var chk_id: Int = 0
}
