package com.naver.zentemex.analytics

import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.utils.SystemClockCompat

/**
 * Adds up the time content is watched: the clock runs while the player is PLAYING content and
 * stands still in every other state. AnalyticsCollector updates it on each state or timeline change.
 */
class WatchingTimeClock {

    private var accumulatedMs = 0L
    private var startedAt = 0L

    fun update(state: ZenteMex.State, isContentPlaying: Boolean) {
        val now = SystemClockCompat.elapsedRealtime()
        if (startedAt > 0L) {
            accumulatedMs += now - startedAt
            startedAt = 0L
        }
        if (state == ZenteMex.State.PLAYING && isContentPlaying) {
            startedAt = now
        }
    }

    fun totalWatchingTime(): Long =
        if (startedAt > 0L) accumulatedMs + (SystemClockCompat.elapsedRealtime() - startedAt) else accumulatedMs

    fun reset() {
        accumulatedMs = 0L
        startedAt = 0L
    }
}
