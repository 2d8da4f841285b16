package com.quamedex.zhw.lite.vo

import java.io.Serializable

/**
 * 租赁信息
 */
data class RenterVO(
    var leastHours: Int = 0,    //租期最少小时数
    var mostHours: Int = 100000, //最大时长
    var renterHours: Int = 0,  //选择的 租期小时数
    var rentFactMoney: Double = 0.0,//实际租赁费用
    var rentHongBaoMoney: Double = 0.0,//立减金额
    var rentYaJinMoney: Double = 0.0,//租赁押金 金额
    var renterDetailVO: RenterDetailVO? = null,
    var renterHongBaoVO: RenterHongBaoVO? = null
) : Serializable
