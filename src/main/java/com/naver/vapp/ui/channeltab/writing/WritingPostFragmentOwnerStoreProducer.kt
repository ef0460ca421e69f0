package com.naver.vapp.ui.channeltab.writing

import androidx.lifecycle.ViewModelStore

/**
 * The owner is resolved on each call, not when this is built.
 */
internal class WritingPostFragmentOwnerStoreProducer(val ownerProducer: Function0<Any?>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val o = ownerProducer()
        // Throws ClassCastException if the owner is not a ViewModelStoreOwner.
        return (o as androidx.lifecycle.ViewModelStoreOwner).viewModelStore
    }
}
