/*
 * One recharge activity rule pairing a pay amount with a bonus amount, both strings.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

data class RechargeActivityVO(
    var id: String? = null,
    var pay_money: String? = null,//充值金额
    var give_money: String? = null//赠送金额
) : Serializable
