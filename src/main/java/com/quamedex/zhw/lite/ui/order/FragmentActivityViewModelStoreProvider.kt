/*
 * Returns the host activity's ViewModelStore when invoked, so view models come from the activity's
 * store; throws if the fragment is detached.
 */
package com.quamedex.zhw.lite.ui.order

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val activity = fragment.requireActivity()
        return activity.viewModelStore
    }
}
