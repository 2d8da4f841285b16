/*
 * Decides, after a status fetch, whether the repair button in the order detail's time section is
 * shown. The button appears and opens goToRepair only when the fetch succeeds and the order has
 * shfs 3, is_wx_server false, orderStatus 0 and repair_switch 1. Every other outcome, including a
 * null orderVO, hides it.
 */
package com.quamedex.zhw.lite.ui.order

import android.view.View
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.vo.OrderVO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 根据接口结果和订单状态决定是否显示维修按钮
 */
class QuickAutoLoginCheck(
    private val orderVO: OrderVO?,
    private val activity: OrderDetailActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The fetch runs on the IO dispatcher, while the view changes below run back in the
        // caller's context, so invoke must be called from the main thread.
        val result = withContext(Dispatchers.IO) {
            activity.viewModel.fetchStatusData(activity.orderId, App.memoryCacheVO.userToken)
        }
        if (result.isSuccess) {
            if (orderVO?.shfs == 3 && !orderVO.is_wx_server
                && orderVO.orderStatus == 0 && orderVO.repair_switch == 1
            ) {
                activity.binding.layoutTime.tvQuickLoginRepair.visibility = View.VISIBLE
                activity.binding.layoutTime.tvQuickLoginRepair.setOnClickListener {
                    activity.goToRepair()
                }
            } else {
                activity.binding.layoutTime.tvQuickLoginRepair.visibility = View.GONE
            }
        } else {
            activity.binding.layoutTime.tvQuickLoginRepair.visibility = View.GONE
        }
    }
}
