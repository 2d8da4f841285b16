/*
 * Pairs a count, kept as a string, with a list of refund records.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

data class MyRefundVO(
    var count: String,
    var list: List<MyRefundDetailVO>
): Serializable
