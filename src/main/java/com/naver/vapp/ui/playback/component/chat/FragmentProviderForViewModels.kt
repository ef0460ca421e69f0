package com.naver.vapp.ui.playback.component.chat

import androidx.fragment.app.Fragment

/**
 * Returns the same fragment on every call.
 */
class FragmentProviderForViewModels(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke() = fragment
}
