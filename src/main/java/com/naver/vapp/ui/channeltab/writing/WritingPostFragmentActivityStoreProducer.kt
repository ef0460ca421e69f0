package com.naver.vapp.ui.channeltab.writing

import androidx.lifecycle.ViewModelStore

/**
 * Supplies the host activity's store, so this ViewModel is shared with sibling fragments.
 */
internal class WritingPostFragmentActivityStoreProducer(val fragment: androidx.fragment.app.Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Throws IllegalStateException if the fragment is not attached yet.
        val activity = fragment.requireActivity()
        return activity.viewModelStore
    }
}
