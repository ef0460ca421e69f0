package com.naver.vapp.ui.playback.component.chat

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KProperty

/**
 * Supplies the ViewModelStore of the nav graph entry, so view models are shared across that graph.
 */
class NavGraphViewModelStoreProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>,
    private val property: KProperty<*>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Reading the lazy value resolves the back stack entry on first use.
        return backStackEntry.value.viewModelStore
    }
}
