package com.naver.vapp.ui.playback

import androidx.fragment.app.Fragment

/**
 * Returns the same fragment instance on every call.
 */
internal class PlaybackViewModelFragmentProvider13(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
