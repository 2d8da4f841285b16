/*
 * Polls the wallet check after a top-up, up to 90 times at 1.8-second intervals, about 162 seconds
 * in all. Each round runs the request on IO and waits for the result. Status 1 places the order
 * and cancels the scope; 2029 and 2030 keep polling. Any other status reports a failed order and
 * finishes the activity.
 */
package com.quamedex.zhw.lite.ui.order

import com.quamedex.zhw.lite.event.OrderEventReporter
import com.quamedex.zhw.lite.event.OrderFailedEvent
import com.orhanobut.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

suspend fun CoroutineScope.pollPaymentResult(activity: OrderDialogNewActivity) {
    for (index in 0 until 90) {
        delay(1800)
        Logger.d("下单页面充值结果轮询，第" + index + "次 ")
        // Calling async and then await at once makes each request run in turn, never overlapping.
        val walletResult = async(Dispatchers.IO) {
            activity.orderVm.requestCheckUserMoney(activity.buildOrderParams())
        }.await()
        when (walletResult?.status) {
            1 -> {
                if (activity.controllerVO.orderId.isNotEmpty()) {
                    activity.placeOrderRelet()
                } else {
                    activity.placeOrderStep4AddOrder(activity.payPassword)
                }
                // Cancelling the scope ends the loop, because the next delay throws
                // CancellationException.
                cancel()
            }
            2029, 2030 -> {
                // 不处理，继续轮询
            }
            else -> {
                // A null result also lands in this branch.
                OrderEventReporter.postOrderFailed(OrderFailedEvent(1, activity.controllerVO.pageFrom, "", "", walletResult!!.message, null))
                activity.finish() // 充值失败
            }
        }
    }
}
