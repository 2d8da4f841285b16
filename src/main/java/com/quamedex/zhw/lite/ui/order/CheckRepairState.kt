/*
 * Wraps the repair-state query for one order as a suspend function object; each invoke sends the
 * token and order id.
 */
package com.quamedex.zhw.lite.ui.order

import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse

internal class CheckRepairState(private val token:String, private val orderId:String) : suspend () -> ApiResponse<String> {
    override suspend fun invoke(): ApiResponse<String> {
        return Api.service.checkOrderIsRepair(token,orderId)
    }
}
