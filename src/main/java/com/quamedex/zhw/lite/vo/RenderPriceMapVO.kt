/*
 * Serializable, Gson-mapped entry pairing a name and time with a money amount and type code; the
 * property idX reads the JSON key id.
 */
package com.quamedex.zhw.lite.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class  RenderPriceMapVO (
        @SerializedName("id") var idX: Int = 0,
        @SerializedName("name") var name: String? = null,
        @SerializedName("time") var time: Int = 0,
        @SerializedName("money") var money: Float = 0f,
        @SerializedName("type")
        var type:Int=0
) : Serializable
