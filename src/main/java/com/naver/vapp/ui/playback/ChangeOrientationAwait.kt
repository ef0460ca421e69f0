package com.naver.vapp.ui.playback

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Suspends until the orientation differs from the value read here, then resumes with true.
 * Resumes with true at once when the orientation read here already matches the request.
 */
suspend fun PlaybackFragment.changeOrientationAwait(isLandscape: Boolean) = suspendCancellableCoroutine<Boolean> { continuation ->

    val configurations = globalEvent.configurationState.observeConfiguration()
    val orientation = configurations.blockingFirst().orientation

    // Resumes once a configuration with a different orientation arrives, then stops listening.
    // Skips configurations that keep the captured orientation, including the current one; take(1)
    // stops it so the continuation is never resumed twice.
    val disposable = configurations
        .filter { it.orientation != orientation }
        .take(1)
        .subscribe {
            if (continuation.isActive) continuation.resume(true)
        }
    continuation.invokeOnCancellation { disposable.dispose() }

    // Requested after the listener starts, so the resulting change is not missed.
    requireActivity().requestedOrientation = if (isLandscape)
        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    else
        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    if (orientation == (if (isLandscape) Configuration.ORIENTATION_LANDSCAPE else Configuration.ORIENTATION_PORTRAIT)) {
        disposable.dispose()
        if (continuation.isActive) continuation.resume(true)
    }
}
