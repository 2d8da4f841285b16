package com.quamedex.zhw.lite.ui.order

import androidx.lifecycle.lifecycleScope
import com.quamedex.zhw.lite.ui.order.RenterAccountHealthDialog.RenterAccountHealthCallback
import kotlinx.coroutines.launch

class RenterAccountHealthAdapter(private val activity: OrderDialogNewActivity) :
    RenterAccountHealthCallback {

    override fun onRenterClick() {
        // Runs in the activity's lifecycle scope; loading shows only while checkRenterHealth runs.
        activity.lifecycleScope.launch {
            activity.loading.value = true
            activity.checkRenterHealth()
            activity.loading.value = false
        }
    }

}
