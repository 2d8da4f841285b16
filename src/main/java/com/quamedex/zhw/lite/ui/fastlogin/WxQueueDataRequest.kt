package com.quamedex.zhw.lite.ui.fastlogin

import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse

/**
 * Requests a WeChat queue slot; a repair request uses the reset queue.
 */
class WxQueueDataRequest(
    private val isRepair: Boolean,
    private val vm: WXQuickLoginVM
) : suspend () -> ApiResponse<Any> {

    /**
     * vm.token and vm.orderId must both be set before this runs, or the non-null assertions throw;
     * the same "805" argument goes to both queues.
     */
    override suspend fun invoke(): ApiResponse<Any> =
        if (isRepair) Api.service.setWxResetQueue(vm.token!!, vm.orderId!!, "805")
        else Api.service.setWxQueue(vm.token!!, vm.orderId!!, "805")
}
