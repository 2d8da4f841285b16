/*
 * Exposes two repair-related requests for coroutine callers. Each one runs its Api.service call
 * inside the base class's suspendSafeCall and returns whatever that wrapper yields.
 */
package com.quamedex.zhw.lite.ui.order

import com.quamedex.zhw.lite.base.BaseViewModel
import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse

class RepairVM: BaseViewModel() {

    suspend fun getQuickStartRepairResult(token: String, order_id: String, type: Int) =
        suspendSafeCall {
            Api.service.getQuickStartRepairResult(token, order_id, type)
        }

    suspend fun requestPWDAutoResult(token: String, auto_id: String) =
        suspendSafeCall {
            Api.service.requestPWDAutoResult(token, auto_id)
        }
}
