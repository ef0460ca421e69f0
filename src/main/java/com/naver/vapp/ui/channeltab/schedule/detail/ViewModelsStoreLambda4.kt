package com.naver.vapp.ui.channeltab.schedule.detail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the owner lazily, so the store is read only when first requested.
 */
class ViewModelsStoreLambda4(private val ownerProducer: () -> ViewModelStoreOwner) : Function0<ViewModelStore> {
    override fun invoke() = ownerProducer().viewModelStore
}
