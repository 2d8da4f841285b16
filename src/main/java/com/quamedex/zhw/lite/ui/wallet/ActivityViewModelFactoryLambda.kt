/*
 * Supplies the activity's default ViewModel factory as a no-argument function, reading it afresh
 * on each invocation.
 */
package com.quamedex.zhw.lite.ui.wallet

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryLambda(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
