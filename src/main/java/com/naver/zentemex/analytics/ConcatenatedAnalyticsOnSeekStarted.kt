package com.naver.zentemex.analytics

/**
 * It carries positionMs unchanged to onSeekStarted, and nothing clamps it here.
 */
class ConcatenatedAnalyticsOnSeekStarted(
    private val positionMs: Long
) : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, eventSnippet: EventSnippet) {
        listener.onSeekStarted(eventSnippet, positionMs)
    }
}
