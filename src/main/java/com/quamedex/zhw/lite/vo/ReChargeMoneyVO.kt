/*
 * Groups the default recharge options with the activity rules; either list stays null when not
 * supplied.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable
import java.util.ArrayList

data class ReChargeMoneyVO(
    var default_money: ArrayList<ReChargeMoneyItemVO>? = null,
    var actRule: ArrayList<RechargeActivityVO>? = null

) : Serializable
