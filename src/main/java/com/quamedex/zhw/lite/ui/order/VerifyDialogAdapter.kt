/*
 * On verify-dialog dismissal, resumes ordering with a lifecycle-scoped coroutine. The coroutine
 * runs the account-health check, with the loading flag set around it.
 */
package com.quamedex.zhw.lite.ui.order

import androidx.lifecycle.lifecycleScope
import com.quamedex.zhw.lite.ui.personinfo.VerifyDialog.DismissCallback
import kotlinx.coroutines.launch

class VerifyDialogAdapter(private val activity: OrderDialogNewActivity)
    : DismissCallback {

    override fun onDismiss() {
        activity.lifecycleScope.launch {
            activity.loadingLiveData.value = true
            activity.placeOrderStep2CheckAccountHealth()
            activity.loadingLiveData.value = false
        }
    }
}
