package com.quamedex.zhw.lite.vo

import java.io.Serializable

//订单的限制提示
data class OrderLimitVO(

        var is_tip: Int = 0,
        var limit_type: Int = 0,
        var day_type: Int = 0,
        var conf_cd_num: Int = 0,
        var cd_num: Int = 0,
        var end_time: String? = null,
        var msg: String? = null


) : Serializable
