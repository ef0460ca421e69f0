package com.naver.vapp.ui.channeltab.celebstore

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the owner lazily on each call and returns its store, so the owner is not fixed at
 * construction.
 */
internal class CelebStoreFragmentViewModelStoreLambda(private val getValue: Function0<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = getValue().viewModelStore
}
