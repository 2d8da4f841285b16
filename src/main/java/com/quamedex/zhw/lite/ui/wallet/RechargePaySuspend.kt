/*
 * A suspending function object that sends its stored params to the activity view model's
 * recharge-pay request when invoked and returns that response, ignoring the scope argument.
 */
package com.quamedex.zhw.lite.ui.wallet

import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.vo.RerchargePayVO
import kotlinx.coroutines.CoroutineScope

internal class RechargePaySuspend(
    private val activity: NewRechargeActivity,
    private val params: HashMap<String, String>
) : suspend (CoroutineScope) -> ApiResponse<RerchargePayVO> {
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<RerchargePayVO> {
        return activity.getViewModel().requestRechargePay(params)
    }
}
