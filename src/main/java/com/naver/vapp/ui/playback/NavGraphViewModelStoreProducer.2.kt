package com.naver.vapp.ui.playback

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KProperty

class NavGraphViewModelStoreProducer(
    private val backStackEntry: Lazy<NavBackStackEntry>,
    private val property: KProperty<*>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // The entry lazy resolves once, so store and factory share one back stack entry.
        return backStackEntry.value.viewModelStore
    }
}
