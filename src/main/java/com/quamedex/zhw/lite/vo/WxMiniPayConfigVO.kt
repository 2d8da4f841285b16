/*
 * Carries two nullable strings, applet_pay_url and applet_original_id, mapped from JSON keys of
 * the same names.
 */
package com.quamedex.zhw.lite.vo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class WxMiniPayConfigVO : Serializable {

    @SerializedName( "applet_pay_url")
    var applet_pay_url: String? = null
    @SerializedName( "applet_original_id")
    var applet_original_id:String?=null
}
