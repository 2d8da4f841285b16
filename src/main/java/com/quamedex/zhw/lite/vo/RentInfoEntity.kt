/*
 * Carries a usage time, a total rent and a balance, all as nullable strings.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

/**
 * lease is private, so outside code cannot read it.
 */
data class RentInfoEntity(
    private var lease: String? = null,//使用时长
    val rent: String? = null,//租金总价
    val account: String? = null//账户余额
) : Serializable
