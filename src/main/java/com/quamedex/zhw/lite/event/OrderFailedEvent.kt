/*
 * Payload for the order_failed_* channels; a null from drops the event.
 */
package com.quamedex.zhw.lite.event

import com.quamedex.zhw.lite.vo.RenterDetailVO

data class OrderFailedEvent(
    val uiType: Int,
    val from: String?,
    val money: String?,
    val tradeno: String?,
    val message: String?,
    val renterDetailVO: RenterDetailVO?
)
