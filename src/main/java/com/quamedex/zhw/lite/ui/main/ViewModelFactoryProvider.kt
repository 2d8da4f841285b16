/*
 * Hands out the activity's default ViewModelProvider.Factory as a function for lazy ViewModel
 * creation.
 */
package com.quamedex.zhw.lite.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
