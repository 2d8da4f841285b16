/*
 * Uses Gson's @SerializedName to map short JSON keys onto properties of a serializable data class;
 * several keep the JSON name, while id, pn, game_id and head_img are renamed.
 */
package com.quamedex.zhw.lite.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Absent keys leave the Strings null and f at 0.
 */
data class AppraiseVO(@SerializedName("id") var idX: String? = null,
                      @SerializedName("did") var did: String? = null,
                      @SerializedName("t") var t: String? = null,
                      @SerializedName("n") var n: String? = null,
                      @SerializedName("f") var f: Int = 0,
                      @SerializedName("userid") var userid: String? = null,
                      @SerializedName("game_id") var gameId: String? = null,
                      @SerializedName("pn") var pnX: String? = null,
                      @SerializedName("head_img") var headImg: String? = null) : Serializable
