/*
 * Payload for order_failed_limit_* channels; null pageFrom posts nothing.
 */
package com.quamedex.zhw.lite.event

data class OrderLimitEvent(
    val pageFrom: String?,
    val errorCode: Int,
    val errorMsg: String?
)
