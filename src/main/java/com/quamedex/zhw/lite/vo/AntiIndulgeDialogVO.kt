/*
 * Serializable data holder pairing a user name and an Int flag with optional recharge and order
 * objects, which default to null.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

data class AntiIndulgeDialogVO(
    var isFirstMessage: Int = 0,
    var userName: String = "",//用户名称
    var rechargeData: AntiIndulgeRechargeVO? = null,
    var orderData: AntiIndulgeOrderVO? = null
):Serializable
