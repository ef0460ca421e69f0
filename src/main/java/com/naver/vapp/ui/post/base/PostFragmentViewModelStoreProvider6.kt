package com.naver.vapp.ui.post.base

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Looks up the store only when invoked, so the owner is resolved at call time rather than at
 * construction.
 */
class PostFragmentViewModelStoreProvider6(private val ownerProducer: Function0<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
