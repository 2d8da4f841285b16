/*
 * Stores the captured password on the view model and runs the add-order step with the loading flag
 * on, inside the caller's coroutine rather than launching its own.
 */
package com.quamedex.zhw.lite.ui.order

import kotlinx.coroutines.CoroutineScope

internal class SubmitOrderPayClick(
    private val vm: PlaceOrderVM,
    private val pwd: String,
    private val activity: PlaceOrderDialogActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.setLoading(true)
        vm.password = pwd
        vm.placeOrderStep4AddOrder(activity)
        vm.setLoading(false)
    }
}
