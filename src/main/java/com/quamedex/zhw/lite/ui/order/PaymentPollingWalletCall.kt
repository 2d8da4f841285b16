/*
 * Suspend function object for the wallet check during payment polling: each call builds fresh pay
 * parameters from the view model and sends the request through its suspendSafeCall.
 */
package com.quamedex.zhw.lite.ui.order

import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse
import kotlinx.coroutines.CoroutineScope

/**
 * 支付轮询中检测用户钱包的网络请求，经 [PlaceOrderVM.suspendSafeCall] 执行。
 */
class PaymentPollingWalletCall(
    private val vm: PlaceOrderVM,
) : suspend (CoroutineScope) -> ApiResponse<Any> {
    override suspend operator fun invoke(scope: CoroutineScope): ApiResponse<Any> {
        return vm.suspendSafeCall {
            Api.getService().requestCheckUserMoneyPoolSuspend(vm.buildPayParams())
        }
    }
}
