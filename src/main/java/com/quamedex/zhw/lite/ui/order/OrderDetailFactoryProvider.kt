/*
 * Returns the activity's default ViewModel factory when invoked, matching the factory producer
 * shape ViewModelLazy takes.
 */
package com.quamedex.zhw.lite.ui.order

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class OrderDetailFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
