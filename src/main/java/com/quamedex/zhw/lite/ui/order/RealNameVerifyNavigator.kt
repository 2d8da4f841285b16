/*
 * Opens the real-name verification screen from the order dialog activity each time it is invoked.
 */
package com.quamedex.zhw.lite.ui.order

import android.content.Intent
import com.quamedex.zhw.lite.ui.personinfo.RealNameVerifyActivity

class RealNameVerifyNavigator(
    private val activity: PlaceOrderDialogActivity,
) : () -> Unit {
    override operator fun invoke() {
        activity.startActivity(Intent(activity, RealNameVerifyActivity::class.java))
    }
}
