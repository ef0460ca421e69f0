package com.naver.zentemex.utils

import com.naver.zentemex.PlaybackSessionOverride
import com.naver.zentemex.player.ZenteMex

/**
 * Attaches an analytics listener with the given delay, 10 seconds by default.
 */
fun PlaybackSessionOverride.deepPauseOnBackgroundLive(afterMs: Long = 10_000L): PlaybackSessionOverride = apply {
    addAnalyticsListener(
        LiveDeepPauseHelper(afterMs)
    )
}

/**
 * Changes within debounceTimeMs, 200 ms by default, are passed to BackgroundPlaybackDetector,
 * which invokes callback.
 */
fun PlaybackSessionOverride.onBackgroundStateChanged(
    debounceTimeMs: Long = 200L,
    callback: (ZenteMex, Boolean, Any?) -> Any
): PlaybackSessionOverride = apply {
    addAnalyticsListener(
        BackgroundPlaybackDetector(
            debounceTimeMs,
            callback
        )
    )
}

@Deprecated("use deepPauseOnBackgroundLive", ReplaceWith("deepPauseOnBackgroundLive(afterMs)"))
fun PlaybackSessionOverride.sleepOnBackground(afterMs: Long = 10_000L): PlaybackSessionOverride =
    deepPauseOnBackgroundLive(afterMs)
