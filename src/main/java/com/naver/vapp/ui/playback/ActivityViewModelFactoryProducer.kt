package com.naver.vapp.ui.playback

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Factory is read from the host activity when invoked; calling before attach throws
 * IllegalStateException.
 */
internal class ActivityViewModelFactoryProducer(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
