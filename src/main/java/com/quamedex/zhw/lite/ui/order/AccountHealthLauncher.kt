/*
 * Starts the pay-password check step on the view model's scope, with the loading flag set before
 * it and cleared once the step returns.
 */
package com.quamedex.zhw.lite.ui.order

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class AccountHealthLauncher(
    private val vm: PlaceOrderVM,
    private val activity: PlaceOrderDialogActivity
) : () -> Unit {
    override fun invoke() {
        vm.viewModelScope.launch {
            vm.setLoading(true)
            vm.placeOrderStep3CheckPayPassword(activity)
            vm.setLoading(false)
        }
    }
}
