package com.naver.vapp.ui.v2playback

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy
import kotlin.reflect.KProperty

/**
 * Yields the view model store of the graph's back stack entry, so view models outlive single
 * destinations within it.
 */
class NavGraphViewModelStoreProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>,
    private val property: KProperty<*>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore =
        backStackEntry.value.viewModelStore
}
