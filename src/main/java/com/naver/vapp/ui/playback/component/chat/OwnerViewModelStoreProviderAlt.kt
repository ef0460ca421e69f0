package com.naver.vapp.ui.playback.component.chat

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the owner each time, so the store comes from whatever owner the producer currently
 * yields.
 */
class OwnerViewModelStoreProviderAlt(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
