/*
 * Holds one tool record that Gson reads from JSON, binding each property to its key through
 * SerializedName, including keys spelled differently from the property, such as tool_name.
 */
package com.quamedex.zhw.lite.vo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor. Keys missing from the
 * JSON then stay null, or 0 for way. Serializable lets instances go through Java object
 * serialization.
 */
data class AutoLoginToolsVO(
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("tool_name")
        var toolName: String? = null,
        @SerializedName("tool_bao")
        var toolBao: String? = null,
        @SerializedName("game_name")
        var gameName: String? = null,
        @SerializedName("gameid")
        var gameid: String? = null,
        @SerializedName("remarks")
        var remarks: String? = null,
        @SerializedName("status")
        var status: String? = null,
        @SerializedName("doman")
        var doman: String? = null,
        @SerializedName("addtime")
        var addtime: String? = null,
        @SerializedName("updatetime")
        var updatetime: String? = null,
        @SerializedName("signnature")
        var signnature: String? = null,
        @SerializedName("way")
        var way: Int = 0) : Serializable
