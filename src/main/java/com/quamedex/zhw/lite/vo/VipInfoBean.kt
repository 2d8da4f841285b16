/*
 * Serializable holder of integer vip, score and is_sign, each defaulting to zero.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

data class VipInfoBean (
    var vip: Int = 0,
    var score: Int = 0,
    var is_sign: Int = 0
) : Serializable
