/*
 * Holds one rental choice: hour limits, the user's chosen hours, the fee, red-packet discounts, a
 * package flag and optional page and environment data.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

/**
 * mostHours defaults to 24 * 30 = 720 hours; the money fields are Double amounts in yuan.
 */
data class LocalControlRenterVO(
        var leastHours: Int = 0,//最小租用时间，单位小时
        var mostHours: Int = 24 * 30,//最大租用时间，单位小时
        var renterHours: Int = 0,//用户设定租用时间，单位小时
        var rentFactMoney: Double = 0.00,//租用费用，单位元
        var rentHongBaoMoney: Double = 0.00,//租金可优惠的红包
        var rentYaJinMoney: Double = 0.00,//押金可优惠的红包
        var renterHongBaoVO: RenterHongBaoVO? = null,//租用页面数据
        var isSelectSetMeal: Boolean = false,//是否选择可用套餐
        var envInfoVO: EnvInfoVO? = null//用户授权的环境信息
) : Serializable
