package com.naver.vapp.ui.live.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Asks ownerProducer on every call, so the store comes from whatever owner is current then rather
 * than from one captured early.
 */
internal class LiveBroadcastFragmentViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
