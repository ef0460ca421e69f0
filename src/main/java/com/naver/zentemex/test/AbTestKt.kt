@file:JvmName("AbTestKt")

package com.naver.zentemex.test

import com.naver.zentemex.Media
import com.naver.zentemex.PlaybackSessionOverride
import com.naver.zentemex.player.ZenteMex

/**
 * True when any stream set has isFirstFlag set.
 */
val Media.isLowLatencyMedia: Boolean get() = hasLowLatencyStream()
private fun Media.hasLowLatencyStream(): Boolean = this.streamSets.any { it.firstFlag }

/**
 * Adds a new detector on each call, so repeated calls stack listeners on the same override.
 */
fun PlaybackSessionOverride.warnOnUnstableLowLatencyPlayback(
    warnInterval: Long = 0L, bufferingCountThreshold: Int = 0, bufferingDurationThreshold: Long = 0L,
    onUnstablePlaybackDetected: (bufferingCount: Int, bufferingDuration: Long) -> Unit
) = apply { addAnalyticsListener(
    UnstableLowLatencyPlaybackDetector(warnInterval, bufferingCountThreshold, bufferingDurationThreshold, onUnstablePlaybackDetected)) }

/**
 * Sends the message as a private event; with no player, the warning is dropped.
 */
fun PlaybackSessionOverride.warnOnUnstableLowLatencyPlayback(warningMessage: String,
    warnInterval: Long = 0L, bufferingCountThreshold: Int = 0, bufferingDurationThreshold: Long = 0L
) = warnOnUnstableLowLatencyPlayback(warnInterval, bufferingCountThreshold, bufferingDurationThreshold) { _, _ ->
        player?.sendPrivateEvent(warningMessage) }
