/*
 * Adapts the account-health dialog to the order flow. Cancel does nothing. Rent launches a
 * lifecycle-scoped coroutine that runs the order-submission step, with the loading flag shown
 * around it.
 */
package com.quamedex.zhw.lite.ui.order

import androidx.lifecycle.lifecycleScope
import com.quamedex.zhw.lite.widget.dialog.RenterAccountHealthDialog.OnHealthActionListener
import kotlinx.coroutines.launch

class RenterAccountHealthAdapter(private val activity: OrderDialogNewActivity) :
    OnHealthActionListener {

    override fun onCancel() {}

    override fun onRenter() {
        activity.lifecycleScope.launch {
            activity.loadingLiveData.value = true
            activity.placeOrderStep3SubmitOrder()
            activity.loadingLiveData.value = false
        }
    }

}
