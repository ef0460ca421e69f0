package com.naver.vapp.base.navigation

import android.os.Bundle
import androidx.annotation.NavigationRes
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PlaybackHostFragment : Hilt_PlaybackHostFragment() {

    @Inject
    lateinit var navigator: Navigator

    private var destinationListener: NavController.OnDestinationChangedListener? = null

    /**
     * Registered after super so the default navigators exist first; the host's own id is passed as
     * the container, so destinations go into this fragment's view.
     */
    override fun onCreateNavController(navController: NavController) {
        super.onCreateNavController(navController)
        // Setup navigator
        navController.navigatorProvider.addNavigator(
            FragmentKeepNavigator(
                requireContext(),
                childFragmentManager,
                id,
            ),
        )
        // A listener is stored only when one is returned, and onDestroy removes it from the
        // navigator.
        navigator.registerPlaybackController(navController, requireContext())?.also {
            destinationListener = it
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        destinationListener?.let {
            navigator.removePlaybackListener(it)
        }
    }

    companion object {
        fun newInstance(@NavigationRes graphResId: Int, startDestinationArgs: Bundle?): PlaybackHostFragment {
            return PlaybackHostFragment().apply {
                // Reuses the arguments NavHostFragment.create builds, so the graph and start
                // arguments sit under the keys NavHostFragment reads.
                arguments = NavHostFragment.create(graphResId, startDestinationArgs).arguments
            }
        }
    }
}
