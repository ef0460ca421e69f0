package com.naver.vapp.ui.channeltab.my

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KProperty

/**
 * Returns the view model store of the lazily resolved back stack entry, so view models live as
 * long as that graph entry; property is held but unused here.
 */
class ChannelMyFragmentNavGraphStoreProvider(private val backStackEntry: Lazy<NavBackStackEntry>, private val property: KProperty<*>): () -> ViewModelStore {
    override fun invoke(): ViewModelStore = backStackEntry.value.viewModelStore
}
