/*
 * Immutable record of six strings; Gson reads keys img_url and c_rank into imgUrl and crank, and
 * the other keys by name.
 */
package com.quamedex.zhw.lite.vo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class OrderFailRecommendVO(
    val id: String,
    @SerializedName("img_url")
    val imgUrl: String,
    val gid: String,
    val pn: String,
    val pmoney: String,
    @SerializedName("c_rank")
    val crank: String
) : Serializable
