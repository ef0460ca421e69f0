package com.naver.vapp.ui.playback

import android.content.pm.ActivityInfo
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Suspends until the orientation differs from the value read here, then resumes with true.
 */
suspend fun PlaybackFragment.changeOrientationAwait(isLandscape: Boolean) = suspendCancellableCoroutine<Boolean> { continuation ->

    val orientation = mainViewModel.configurationChange.flow.value.configuration.orientation

    // Resumes once a configuration with a different orientation arrives, then stops collecting.
    viewLifecycleOwner.lifecycleScope.launch {
        mainViewModel.configurationChange.flow
            .collect {
                // Skips configurations that keep the captured orientation, including the current
                // one.
                if (it.configuration.orientation != orientation) {
                    continuation.resume(true)
                    // Stops collecting so the continuation is never resumed twice.
                    this.cancel()
                }
            }
    }

    // Requested after the collector starts, so the resulting change is not missed.
    requireActivity().requestedOrientation = if (isLandscape)
        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    else
        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
}
