/*
 * Function object that returns the OrderVM scoped to the given activity; repeated calls return the
 * same instance.
 */
package com.quamedex.zhw.lite.ui.order

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class OrderVmProvider(private val activity: FragmentActivity) : () -> OrderVM {

    override fun invoke(): OrderVM {
        return ViewModelProvider(activity)[OrderVM::class.java]
    }
}
