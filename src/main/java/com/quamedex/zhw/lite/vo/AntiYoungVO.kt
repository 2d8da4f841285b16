/*
 * Mutable holder of two Double layer values and a youngStatus Int, all defaulting to zero, and not
 * Serializable.
 */
package com.quamedex.zhw.lite.vo

data class AntiYoungVO(
        var orderLayerLessH:Double=0.0,
        var rechargeLayerLessM:Double=0.0,
        var youngStatus:Int=0
)
