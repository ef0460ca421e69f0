package com.naver.vapp.ui.playback

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Resolves the activity's store at call time, so the owning fragment must be attached when
 * invoked.
 */
internal class ActivityViewModelStoreProducer(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
