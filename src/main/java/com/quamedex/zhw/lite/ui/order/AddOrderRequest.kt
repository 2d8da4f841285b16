/*
 * Builds the pay parameters from the view model and posts them to the add-order endpoint,
 * returning the response.
 */
package com.quamedex.zhw.lite.ui.order

import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.vo.OrderSuccessVO

internal class AddOrderRequest(
    private val vm: PlaceOrderVM
) : suspend () -> ApiResponse<OrderSuccessVO> {
    /**
     * The parameters are rebuilt on each call, so each call uses the view model's current state.
     */
    override suspend fun invoke(): ApiResponse<OrderSuccessVO> {
        // 读取业务参数
        val map = vm.buildPayParams()
        return Api.service.requestAddOrderSuspend(map)
    }
}
