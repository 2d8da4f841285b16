/*
 * Posts the given parameters to the recharge-pay endpoint and returns the response holding the
 * recharge payment data.
 */
package com.quamedex.zhw.lite.ui.order

import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.vo.RerchargePayVO

internal class RechargePayRequest(
    private val params: HashMap<String, String>
) : suspend () -> ApiResponse<RerchargePayVO> {
    override suspend fun invoke(): ApiResponse<RerchargePayVO> =
        Api.service.requestRechargePaySuspend(params)
}
