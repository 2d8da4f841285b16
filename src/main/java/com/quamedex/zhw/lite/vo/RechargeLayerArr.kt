/*
 * Holds two recharge money limits and a start and end time, all defaulting to zero.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

data class RechargeLayerArr(
    var recharge_limit_money_every: Int = 0,
    var recharge_limit_money_month: Int = 0,
    var start_time: Long = 0,
    var end_time: Long = 0,
) : Serializable
