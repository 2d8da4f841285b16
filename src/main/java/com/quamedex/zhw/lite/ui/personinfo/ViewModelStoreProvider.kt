/*
 * Supplies the activity's ViewModelStore as a function object, looked up again on each call.
 */
package com.quamedex.zhw.lite.ui.personinfo

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
