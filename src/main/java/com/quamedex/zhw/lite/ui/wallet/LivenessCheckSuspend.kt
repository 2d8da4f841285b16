/*
 * A suspending function object that sends its stored params to the activity view model's
 * liveness-need check when invoked and returns the response, ignoring the scope.
 */
package com.quamedex.zhw.lite.ui.wallet

import com.quamedex.zhw.lite.net.ApiResponse
import kotlinx.coroutines.CoroutineScope

internal class LivenessCheckSuspend(
    private val activity: NewRechargeActivity,
    private val params: HashMap<String, String>
) : suspend (CoroutineScope) -> ApiResponse<Map<String, String>> {
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Map<String, String>> {
        return activity.getViewModel().checkLivenessNeeded(params)
    }
}
