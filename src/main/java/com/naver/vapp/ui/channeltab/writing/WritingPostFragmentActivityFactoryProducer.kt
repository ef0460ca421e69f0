package com.naver.vapp.ui.channeltab.writing

import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the activity's default factory, so ViewModels match the activity-scoped store.
 */
internal class WritingPostFragmentActivityFactoryProducer(val fragment: androidx.fragment.app.Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws IllegalStateException when called before the fragment is attached.
        val activity = fragment.requireActivity()
        return activity.defaultViewModelProviderFactory
    }
}
