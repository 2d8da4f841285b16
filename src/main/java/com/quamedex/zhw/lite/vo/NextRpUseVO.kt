/*
 * Carries a rent fee, read from the rent_fee key, and a balance, both defaulting to 0.0.
 */
package com.quamedex.zhw.lite.vo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class NextRpUseVO(
    @SerializedName("rent_fee")
    val rentFee: Double = 0.00,
    val balance: Double = 0.00
):Serializable
