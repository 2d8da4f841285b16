/*
 * Holds the withdrawal options read from JSON: the withdrawable balance, the normal and quick
 * fees, the quick-withdrawal time window and switch, and a nullable list of WithdrawalTypeList
 * entries. Each property's JSON key is set by its SerializedName annotation.
 */
package com.quamedex.zhw.lite.vo

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * Only zhwQuickWithdrawSwitch and zhw_general_withdraw_hours lack defaults, so the class has no
 * no-argument constructor and callers must pass both.
 */
data class WithdrawalTypeVO(
    @SerializedName("money")
    var money: Double = 0.0,           //可提现金额
    @SerializedName("withdraw_fee")
    val withdrawFee: Float=0f,     //提现手续费
    @SerializedName("zhw_quick_withdraw_fee")
    val zhwQuickWithdrawFee: Float=0f,     //快速提现手续费
    @SerializedName("zhw_quick_withdraw_beg_time")
    val zhwQuickWithdrawBegTime: String? = null,     //快速提现开始时间
    @SerializedName("zhw_quick_withdraw_end_time")
    val zhwQuickWithdrawEndTime: String? = null,     //快速提现结束时间
    @SerializedName("zhw_quick_withdraw_hours")
    val zhwQuickWithdrawHours: String? = null,     //快速提现生效时间
    @SerializedName("zhw_quick_withdraw_switch")
    val zhwQuickWithdrawSwitch: Int,     // 是否开启快速提现
    @SerializedName("zhw_general_withdraw_hours")
    var zhw_general_withdraw_hours: Int,     //普通提现生效时间小时
    @SerializedName("list")
    val list: ArrayList<WithdrawalTypeList>? = null
) : Serializable
