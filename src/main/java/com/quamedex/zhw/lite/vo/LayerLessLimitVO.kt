/*
 * Combines an optional recharge limit record with an optional order limit, and both default to
 * null.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

data class LayerLessLimitVO(
    var rechargeMoneyLimit: LayerLessRechargeLimitVO? = null,
    var orderLimit: Double? = null,
) : Serializable
