/*
 * Holds a single discount value, which defaults to 0.0 when no argument is given.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

data class IndexChannelDiscountVO(
    val add_discount: Double = 0.0,
) : Serializable
