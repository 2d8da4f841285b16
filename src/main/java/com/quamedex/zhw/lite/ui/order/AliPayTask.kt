/*
 * Runs the Alipay SDK payment for the given order string from the activity and returns the result
 * map the SDK reports.
 */
package com.quamedex.zhw.lite.ui.order

import com.alipay.sdk.app.PayTask
import kotlinx.coroutines.CoroutineScope

internal class AliPayTask(
    private val activity: PlaceOrderDialogActivity,
    private val data: String
) : suspend (CoroutineScope) -> Map<String, String> {
    override suspend fun invoke(scope: CoroutineScope): Map<String, String> =
        PayTask(activity).payV2(data, true)
}
