package com.naver.vapp.ui.playback.component.chat

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Calls the owner producer on every invoke, so the store is looked up each time.
 */
class StoreSupplierD(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
