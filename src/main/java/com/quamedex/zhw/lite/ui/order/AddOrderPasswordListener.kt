/*
 * Handles a confirmed pay password by closing the dialog and then running the add-order step in a
 * view-model coroutine.
 */
package com.quamedex.zhw.lite.ui.order

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope
import com.quamedex.zhw.lite.ui.personinfo.PayPasswordDialog
import kotlinx.coroutines.launch

class AddOrderPasswordListener internal constructor(
    private val vm: PlaceOrderVM,
    private val activity: PlaceOrderDialogActivity
) : PayPasswordDialog.OnPasswordConfirmListener {
    override fun onPasswordConfirmed(dialog: DialogFragment, pwd: String) {
        dialog.dismiss()
        vm.viewModelScope.launch {
            vm.setLoading(true)
            // The password is stored before the add-order step is called, so it is in place when
            // that step starts.
            vm.password = pwd
            vm.placeOrderStep4AddOrder(activity)
            // Reached only after the add-order step has returned.
            vm.setLoading(false)
        }
    }
}
