/*
 * Turns a store-owner producer into a store producer, resolving the owner each time it is invoked.
 */
package com.quamedex.zhw.lite.ui.main

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke() = ownerProducer().viewModelStore
}
