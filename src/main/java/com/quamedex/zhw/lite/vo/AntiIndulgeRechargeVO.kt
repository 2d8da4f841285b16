/*
 * Serializable holder for monthly and daily recharge amounts plus a start and end time stored as
 * Long.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

/**
 * Every field defaults to zero, so the class can be built with no arguments.
 */
data class AntiIndulgeRechargeVO(
    var moneyMonth:Double = 0.0,  //用户当月累计充值账户状态
    var moneyMonthLess:Double = 0.0,//当月到未来月累计充值账户状态
    var moneyDay:Double = 0.0,    //当日充值账户状态
    var start_time: Long = 0L,
    var end_time: Long = 0L
):Serializable
