package com.naver.vapp.ui.channeltab.my

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KProperty

/**
 * A caller-supplied factory takes precedence; otherwise the back stack entry's default factory is
 * used, resolving the entry only then.
 */
class ChannelMyFragmentNavGraphFactoryProvider(
    private val factoryProducer: (() -> ViewModelProvider.Factory)?,
    private val backStackEntry: Lazy<NavBackStackEntry>,
    private val property: KProperty<*>
): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = factoryProducer?.invoke() ?: backStackEntry.value.defaultViewModelProviderFactory
}
