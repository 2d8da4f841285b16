/*
 * Supplies the activity's default ViewModel factory as a function object, read again each time it
 * is invoked.
 */
package com.quamedex.zhw.lite.ui.personinfo

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
