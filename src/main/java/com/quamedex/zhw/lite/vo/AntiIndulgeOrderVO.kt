package com.quamedex.zhw.lite.vo

import java.io.Serializable

/**
 * Weekday and weekend rules are kept in separate field pairs, so callers must pick the set by day
 * of week. A begin or end left at 0 means the value was never supplied.
 */
data class AntiIndulgeOrderVO(
    var dingdan_hour_day:Double = 0.0,//周一到周五的订单最少时长, 时单位, 按天计算
    var dingdan_hour_holiday:Double= 0.0,//周六到周日的订单最少时长, 时单位, 按天计算
    var rent_time_day_begin: Long = 0L,      //周一到周五 可租卖时间段 startTime
    var rent_time_day_end: Long = 0L,        //周一到周五 可租卖时间段 endTime
    var dingdan_time_day_begin: Long = 0L,   //周一到周五 可接单时间段 startTime
    var dingdan_time_day_end: Long = 0L,     //周一到周五 可接单时间段 endTime
    var rent_time_holiday_begin: Long = 0L,  //周六到周日 可租卖时间段 startTime
    var rent_time_holiday_end: Long = 0L,    //周六到周日 可租卖时间段 endTime
    var dingdan_time_holiday_begin: Long = 0L,//周六到周日 可接单时间段 startTime
    var dingdan_time_holiday_end: Long = 0L,  //周六到周日 可接单时间段 endTime
    var orderLessH:Double = 0.0           //最小租卖时长
):Serializable
