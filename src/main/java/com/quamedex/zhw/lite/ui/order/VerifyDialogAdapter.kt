package com.quamedex.zhw.lite.ui.order

import androidx.lifecycle.lifecycleScope
import com.quamedex.zhw.lite.ui.personinfo.VerifyDialog.DismissCallback
import kotlinx.coroutines.launch

class VerifyDialogAdapter(private val activity: OrderDialogNewActivity)
    : DismissCallback {

    override fun onCancelClick() {
        // Dismissing the verify dialog still submits payment, with loading shown meanwhile.
        activity.lifecycleScope.launch {
            activity.loading.value = true
            activity.submitPayment()
            activity.loading.value = false
        }
    }
}
