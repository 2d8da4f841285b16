/*
 * Describes one game's Android package, QQ app id, signature and status as parsed by Gson, with
 * snake_case JSON keys mapped to camel-case fields.
 */
package com.quamedex.zhw.lite.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class QuickGameInfoVO(
        val gid :String,
        val gname:String,
        @SerializedName("package_android")
        val packageAndroid:String,
        @SerializedName("appid_android_qq")
        val appidAndroidQQ:String,
        @SerializedName("sign_android")
        val signAndroid:String,
        val status:Int
    ): Serializable
