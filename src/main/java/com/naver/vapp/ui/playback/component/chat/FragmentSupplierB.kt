package com.naver.vapp.ui.playback.component.chat

import androidx.fragment.app.Fragment

/**
 * Always returns the same fragment it was built with, never a new one.
 */
class FragmentSupplierB(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
