/*
 * Supplies the activity's ViewModelStore as a no-argument function, read from the activity on each
 * invocation.
 */
package com.quamedex.zhw.lite.ui.wallet

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreLambda(private val activity: ComponentActivity) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore = activity.viewModelStore
}
