package com.naver.vapp.ui.channeltab.channelhome.chat

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider4(private val ownerProducer: () -> Any) : Function0<ViewModelStore> {
    /**
     * The owner must implement ViewModelStoreOwner; anything else throws ClassCastException here.
     */
    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
