package com.quamedex.zhw.lite.vo

import java.io.Serializable

/**
 * 充值参数
 */
data class RechargeVO(
    var tradeNo: String = "",
    var needPayMoney: String? = null
) : Serializable
