/*
 * One quick-start option parsed by Gson, where retry_times and quick_desc map to retryTimes and
 * quickDesc and the other keys match the field names.
 */
package com.quamedex.zhw.lite.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class QuickTypeVO(
        val name:String,
        val source :String,
        val weight:Int,
        @SerializedName("retry_times")
        val retryTimes:Int,
        @SerializedName("quick_desc")
        val quickDesc:String
    ) : Serializable
