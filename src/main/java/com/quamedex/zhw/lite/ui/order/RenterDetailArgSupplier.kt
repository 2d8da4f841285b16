/*
 * Function object that reads the RenterDetailVO extra stored under the key from the activity's
 * intent, yielding null when it is absent.
 */
package com.quamedex.zhw.lite.ui.order

import android.app.Activity
import com.quamedex.zhw.lite.vo.RenterDetailVO

class RenterDetailArgSupplier(
    private val activity: Activity,
    private val key: String
) : () -> RenterDetailVO? {

    override fun invoke(): RenterDetailVO? {
        return activity.intent.getSerializableExtra(key) as RenterDetailVO?
    }
}
