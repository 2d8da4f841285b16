/*
 * Serializable value holder whose fields come in day and holiday variants: a Float each, plus
 * begin and end Long pairs for rent_time and dingdan_time.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

/**
 * Every field defaults to zero, so the class can be built with no arguments.
 */
data class OrderLayerArr(

        var dingdan_hour_day: Float = 0f,

        var dingdan_hour_holiday: Float = 0f,

        var rent_time_day_begin: Long = 0,

        var rent_time_day_end: Long = 0,

        var dingdan_time_day_begin: Long = 0,

        var dingdan_time_day_end: Long = 0,

        var rent_time_holiday_begin: Long = 0,

        var rent_time_holiday_end: Long = 0,

        var dingdan_time_holiday_begin: Long = 0,

        var dingdan_time_holiday_end: Long = 0

) : Serializable
