package com.naver.vapp.ui.playback

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KProperty

/**
 * Store comes from the nav graph back stack entry, forcing the lazy entry on first call.
 */
internal class NavGraphViewModelStoreProducer(
    private val backStackEntryLazy: Lazy<NavBackStackEntry>,
    private val property: KProperty<*>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = backStackEntryLazy.value.viewModelStore
}
