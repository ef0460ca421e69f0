package com.naver.vapp.ui.v2playback

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy
import kotlin.reflect.KProperty

/**
 * Chooses the factory for graph-scoped view models; the supplied producer wins, otherwise the back
 * stack entry's default factory.
 */
class NavGraphViewModelFactoryProvider(
    private val factoryProducer: (() -> ViewModelProvider.Factory)?,
    private val backStackEntry: Lazy<NavBackStackEntry>,
    private val property: KProperty<*>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // A null producer, or one returning null, falls back to the entry's default factory.
        return factoryProducer?.invoke()
            ?: backStackEntry.value.defaultViewModelProviderFactory
    }
}
