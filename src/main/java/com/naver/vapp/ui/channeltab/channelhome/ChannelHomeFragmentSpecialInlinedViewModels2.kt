package com.naver.vapp.ui.channeltab.channelhome

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ChannelHomeFragmentSpecialInlinedViewModels2(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
    /**
     * The owner is resolved on each call, so the store comes from the current owner.
     */
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
