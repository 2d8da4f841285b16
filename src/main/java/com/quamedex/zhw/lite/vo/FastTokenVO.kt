/*
 * Immutable Serializable token set; Gson reads currentUin from "current_uin" and the other fields
 * under their own names.
 */
package com.quamedex.zhw.lite.vo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FastTokenVO(val platform:String
                       ,@SerializedName("current_uin")
                       val currentUin:String
                       ,val ptoken:String
                       ,val openid:String
                       ,val atoken:String) : Serializable
