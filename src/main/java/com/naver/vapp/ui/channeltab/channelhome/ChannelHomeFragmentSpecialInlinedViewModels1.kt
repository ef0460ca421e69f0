package com.naver.vapp.ui.channeltab.channelhome

import androidx.fragment.app.Fragment

/**
 * Returns the given fragment itself as the owner whose ViewModelStore is used.
 */
class ChannelHomeFragmentSpecialInlinedViewModels1(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
