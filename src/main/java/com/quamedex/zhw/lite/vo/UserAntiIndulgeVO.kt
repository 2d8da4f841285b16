/*
 * Data holder of two doubles and an int, youngStatus, all zero by default.
 */
package com.quamedex.zhw.lite.vo

data class UserAntiIndulgeVO(
    var orderLayerLessH: Double = 0.0,
    var rechargeLayerLessM: Double = 0.0,
    var youngStatus: Int = 0
)
