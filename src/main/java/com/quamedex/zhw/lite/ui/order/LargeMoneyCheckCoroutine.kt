/*
 * Runs the account health step of placing an order inside a coroutine, raising the fragment's
 * loading flag before the suspend call and clearing it after it returns.
 */
package com.quamedex.zhw.lite.ui.order

import kotlinx.coroutines.CoroutineScope

// 异步巨额订单检查协程
internal class LargeMoneyCheckCoroutine(
    private val fragment: PlaceOrderFragment
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.loadingState.value = true
        // The cast requires the fragment to be hosted by PlaceOrderDialogActivity; any other host
        // makes it throw ClassCastException.
        fragment.viewModel.placeOrderStep2CheckAccountHealth(fragment.requireActivity() as PlaceOrderDialogActivity)
        fragment.loadingState.value = false
    }
}
