/*
 * Gson-mapped, serializable record of one red packet: amounts as Double, times as strings and
 * flags as Int codes. Every parameter has a default, so Kotlin emits a no-argument constructor
 * that Gson can use, leaving absent keys at those defaults.
 */
package com.quamedex.zhw.lite.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RedPacketVO(
        @SerializedName("id") var id: String? = null,
        @SerializedName("money") var money: Double = 0.0,
        @SerializedName("issue") var issue: Int = 0,
        @SerializedName("addtime") var addtime: String? = null,  // 发布时间
        @SerializedName("recetime") var recetime: String? = null,  // 领取时间
        @SerializedName("user_id") var userId: String? = null,
        @SerializedName("balance") var balance: Double = 0.0,
        @SerializedName("outtime") var outtime: String? = null,  // 过期时间
        @SerializedName("usemoney") var usemoney: Double = 0.0,  // 使用的总金额
        @SerializedName("jkx_userid") var jkxUserid: String? = null,
        @SerializedName("ip") var ip: String? = null,  // 发布者IP
        @SerializedName("type") var type: Int = 0,
        @SerializedName("hbout") var hbout: String? = null,  // 过期时间
        @SerializedName("type_str") var type_str: String? = null,
        @SerializedName("isActivation") var isActivation: Int = 0,
        @SerializedName("needActivation") var needActivation: Int = 0,
        @SerializedName("rent_fee") var rent_fee: Double? = 0.0,
        @SerializedName("status") var status: Int = 0,
        @SerializedName("memo") var memo: String? = null,
        @SerializedName("is_expire") var is_expire: Int = 0,
        @SerializedName("remark") var remark: String? = null,
        var isCanUse: Boolean = false,   //这个红包是否能用
        @SerializedName("is_env" ) var is_env:Int=0,
        var isChecked: Boolean = false

) : Serializable
