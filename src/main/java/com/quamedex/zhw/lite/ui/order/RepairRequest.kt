/*
 * Submits a repair request for the detail activity's current order, sending the cached user token
 * and the fixed value 303, and returns the service response unchanged.
 */
package com.quamedex.zhw.lite.ui.order

import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.net.ApiResponse
import kotlinx.coroutines.CoroutineScope

/**
 * 提交订单维修请求
 */
class RepairRequest(
    private val activity: OrderDetailActivity
) : suspend (CoroutineScope) -> ApiResponse<String> {

    override suspend fun invoke(scope: CoroutineScope): ApiResponse<String> {
        return activity.viewModel.requestOrderData(App.memoryCacheVO.userToken, activity.orderId, 303)
    }
}
