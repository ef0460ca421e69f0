package com.naver.vapp.ui.playback

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class PlaybackViewModelStoreProvider10(
    private val ownerProducer: () -> Any
) : () -> ViewModelStore {
    /**
     * Cast fails with ClassCastException if the owner is not a ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
