/*
 * Hands out the activity's ViewModelStore as a function for lazy ViewModel creation.
 */
package com.quamedex.zhw.lite.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
