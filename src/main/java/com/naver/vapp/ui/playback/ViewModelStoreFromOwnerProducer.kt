package com.naver.vapp.ui.playback

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreFromOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // Owner is looked up on each call, not captured when this is built.
        return ownerProducer().viewModelStore
    }
}
