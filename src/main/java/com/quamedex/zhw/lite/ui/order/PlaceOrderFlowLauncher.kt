/*
 * Runs the order's account-health step in the view model's scope, with loading turned on before it
 * and off after it returns.
 */
package com.quamedex.zhw.lite.ui.order

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PlaceOrderFlowLauncher(
    private val vm: PlaceOrderVM,
    private val activity: PlaceOrderDialogActivity,
) : () -> Unit {
    override operator fun invoke() {
        vm.viewModelScope.launch {
            vm.setLoading(true)
            vm.placeOrderStep2CheckAccountHealth(activity)
            vm.setLoading(false)
        }
    }
}
