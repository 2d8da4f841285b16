/*
 * One recharge option: pay amount, bonus amount and custom text as strings, plus a mutable
 * selection flag that starts false.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

data class ReChargeMoneyItemVO(
        var pay_money: String? = null,//充值金额
        var give_money: String? = null,//赠送金额
        var give_str: String? = null,//自定义文字
        var isSelect: Boolean = false
) : Serializable
