/*
 * Stores recharge limit state: status, optional message, monthly and daily money figures, and
 * start and end times.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

/**
 * Every property has a default, so it can be built with no arguments.
 */
data class LayerLessRechargeLimitVO(
    var status: Int = 0,
    var message: String? = null,
    var moneyMonth: Double = 0.0,
    var moneyMonthLess: Double = 0.0,
    var moneyDay: Double = 0.0,
    var start_time: Long = 0,
    var end_time: Long = 0,
) : Serializable
