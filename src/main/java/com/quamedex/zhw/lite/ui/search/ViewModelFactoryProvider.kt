/*
 * Supplies the activity's default ViewModel factory each time it is invoked, as a function value.
 */
package com.quamedex.zhw.lite.ui.search

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
