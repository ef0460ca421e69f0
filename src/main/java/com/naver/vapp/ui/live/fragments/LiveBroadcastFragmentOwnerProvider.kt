package com.naver.vapp.ui.live.fragments

import androidx.fragment.app.Fragment

/**
 * Supplies the same fragment every time it is invoked, so callers can resolve its owner lazily.
 */
internal class LiveBroadcastFragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
