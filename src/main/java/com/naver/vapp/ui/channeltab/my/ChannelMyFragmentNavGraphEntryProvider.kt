package com.naver.vapp.ui.channeltab.my

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

/**
 * Looks up the back stack entry for navGraphId only when invoked, so the nav controller must
 * already hold that graph.
 */
class ChannelMyFragmentNavGraphEntryProvider(private val fragment: Fragment, private val navGraphId: Int): () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry = fragment.findNavController().getBackStackEntry(navGraphId)
}
