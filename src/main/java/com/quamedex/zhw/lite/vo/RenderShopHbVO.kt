/*
 * Holds one shop red packet that Gson fills from the JSON keys named in SerializedName.
 * Serializable lets it go through Java serialization.
 */
package com.quamedex.zhw.lite.vo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field has a default, so a no-argument construction gives null strings, a zero limit and
 * received false.
 */
data class RenderShopHbVO(
    /*红包id*/
    @SerializedName("id")
    var id: String?=null,

    /*金额（元）*/
    @SerializedName("money")
    var money: String?=null,

    /*满多少元使用*/
    @SerializedName("limit")
    var limit: Int=0,

    /*过期时间*/
    @SerializedName("day")
    var day: String?=null,

    /*红包来源*/
    @SerializedName("type")
    var type: String?=null,

    /*是否已领取*/
    @SerializedName("received")
    var received: Boolean=false,

    /*shop_uid*/
    @SerializedName("shop_uid")
    var shopUid: String?=null

) : Serializable{

}
