/*
 * Serializable holder of one Double money amount, defaulting to zero.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

data class UserBalanceVO(
    var userMoney: Double = 0.0
) : Serializable
