/*
 * Returns the activity's ViewModelStore when invoked, matching the store producer shape
 * ViewModelLazy takes.
 */
package com.quamedex.zhw.lite.ui.order

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class OrderDetailStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
