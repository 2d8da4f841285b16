/*
 * Adapts the update check to a suspend function taking a CoroutineScope, routing CheckAppUpdate
 * through the view model's suspendSafeCall.
 */
package com.quamedex.zhw.lite.ui.order

import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.vo.AppVersionVO
import com.quamedex.zhw.lite.vo.OrderVO

import kotlinx.coroutines.CoroutineScope

internal class StartGameCheckUpdate(
    private val vm: OrderDetailVM,
    private val token: String,
    private val orderVO: OrderVO
) : suspend (CoroutineScope) -> ApiResponse<AppVersionVO> {
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<AppVersionVO> {
        // A new CheckAppUpdate is built on every invoke, so the current orderVO state is read each
        // time.
        return vm.suspendSafeCall(CheckAppUpdate(token, orderVO))
    }
}
