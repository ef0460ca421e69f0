package com.naver.vapp.ui.playback.component.chat

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KProperty

/**
 * Builds the factory for view models scoped to the nav graph entry.
 */
class NavGraphViewModelFactoryProvider(
    private val factoryProducer: (() -> ViewModelProvider.Factory?)?,
    private val backStackEntry: Lazy<NavBackStackEntry>,
    private val property: KProperty<*>
) : () -> ViewModelProvider.Factory {
    // Falls back to the back stack entry's default factory when no producer yields one
    override fun invoke(): ViewModelProvider.Factory =
        factoryProducer?.invoke() ?: backStackEntry.value.defaultViewModelProviderFactory
}
