package com.naver.vapp.ui.playback

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KProperty

internal class NavGraphViewModelFactoryProducer(
    private val factoryProducer: (() -> ViewModelProvider.Factory)?,
    private val backStackEntryLazy: Lazy<NavBackStackEntry>,
    private val property: KProperty<*>
) : () -> ViewModelProvider.Factory {
    /**
     * A supplied factory producer wins; otherwise falls back to the back stack entry's default
     * factory.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return factoryProducer?.invoke() ?: backStackEntryLazy.value.defaultViewModelProviderFactory
    }
}
