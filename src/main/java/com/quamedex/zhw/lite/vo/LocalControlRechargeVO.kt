/*
 * Holds a trade number, empty by default, and a nullable amount due kept as text.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

data class LocalControlRechargeVO(
        var tradeNo: String = "",
        var needPayMoney: String? = null
) : Serializable
