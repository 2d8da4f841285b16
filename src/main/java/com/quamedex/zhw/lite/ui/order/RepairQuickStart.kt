/*
 * Wraps the repairResetQSG request as a suspend function object that forwards token, order id and
 * source on each invoke.
 */
package com.quamedex.zhw.lite.ui.order

import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse

internal class RepairQuickStart(
    private val token: String,
    private val orderId: String,
    private val source: Int
) : suspend () -> ApiResponse<String> {
    override suspend fun invoke(): ApiResponse<String> {
        return Api.service.repairResetQSG(token,orderId,source)
    }
}
