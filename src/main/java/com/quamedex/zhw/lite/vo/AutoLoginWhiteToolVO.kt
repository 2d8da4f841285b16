/*
 * Holds one app record that Gson reads from JSON, with each key matching its property name; way is
 * 0 when the key is absent.
 */
package com.quamedex.zhw.lite.vo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AutoLoginWhiteToolVO(
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("app_name")
        var app_name: String? = null,
        @SerializedName("app_bao")
        var app_bao: String? = null,
        @SerializedName("app_sign")
        var app_sign: String? = null,
        @SerializedName("way")
        var way: Int = 0) : Serializable
