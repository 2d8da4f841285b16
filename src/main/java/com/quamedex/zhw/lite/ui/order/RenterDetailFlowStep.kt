/*
 * Suspend function object for the renter-detail request: the parameter map fixed at construction
 * is sent on each call through the view model's suspendSafeCall, returning the renter detail
 * result.
 */
package com.quamedex.zhw.lite.ui.order

import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.vo.RenterDetailVO
import kotlinx.coroutines.CoroutineScope

/**
 * 租客详情请求，经 [PlaceOrderVM.suspendSafeCall] 执行。
 */
class RenterDetailFlowStep(
    private val vm: PlaceOrderVM,
    private val params: HashMap<String, String>,
) : suspend (CoroutineScope) -> ApiResponse<RenterDetailVO> {
    override suspend operator fun invoke(scope: CoroutineScope): ApiResponse<RenterDetailVO> =
        vm.suspendSafeCall { Api.getService().requestRenterDetailSuspend(params) }
}
