/*
 * Posts the given parameters to the relet-order endpoint and returns the response holding the
 * created order result.
 */
package com.quamedex.zhw.lite.ui.order

import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.vo.OrderSuccessVO

internal class ReletOrderRequest(
    private val params: HashMap<String, String>
) : suspend () -> ApiResponse<OrderSuccessVO> {
    override suspend fun invoke(): ApiResponse<OrderSuccessVO> =
        Api.service.requestReletdoOrderSuspend(params)
}
