/*
 * Supplies the activity's ViewModelStore whenever invoked, so ViewModels are scoped to it.
 */
package com.quamedex.zhw.lite.ui.search

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
