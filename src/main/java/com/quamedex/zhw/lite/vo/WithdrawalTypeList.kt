/*
 * Serializable pair of nullable strings; SerializedName fixes their Gson keys, so renaming the
 * properties keeps parsing intact.
 */
package com.quamedex.zhw.lite.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WithdrawalTypeList (
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("cardNum")
    val cardNum: String? = null

) : Serializable
