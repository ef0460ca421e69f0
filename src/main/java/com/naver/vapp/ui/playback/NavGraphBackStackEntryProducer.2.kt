package com.naver.vapp.ui.playback

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class NavGraphBackStackEntryProducer(
    private val fragment: Fragment,
    private val navGraphId: Int
) : () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry {
        // Resolved on each call, so it throws if the graph is not on the back stack.
        return fragment.findNavController().getBackStackEntry(navGraphId)
    }
}
