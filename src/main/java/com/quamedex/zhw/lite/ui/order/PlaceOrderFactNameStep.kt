/*
 * Suspend function object that runs the real-name check: the map given at construction is sent
 * as-is on every invocation, through the view model's suspendSafeCall, returning the
 * anti-indulgence result.
 */
package com.quamedex.zhw.lite.ui.order

import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.vo.AntiIndulgeVO
import kotlinx.coroutines.CoroutineScope

/**
 * 实名校验的网络请求，经 [PlaceOrderVM.suspendSafeCall] 执行。
 */
class PlaceOrderFactNameStep(
    private val vm: PlaceOrderVM,
    private val factNameMap: HashMap<String, String>,
) : suspend (CoroutineScope) -> ApiResponse<AntiIndulgeVO> {
    override suspend operator fun invoke(scope: CoroutineScope): ApiResponse<AntiIndulgeVO> =
        vm.suspendSafeCall { Api.getService().requestCheckUserFactName(factNameMap) }
}
