package com.naver.zentemex.analytics

/**
 * Carries both positions in milliseconds; they are forwarded as given, with no check that either
 * is valid.
 */
class ConcatenatedAnalyticsOnLiveTimeUpdated1(
    private val positionMs: Long,
    private val livePositionMs: Long
) : Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet): Unit =
        listener.onLiveTimeUpdated(
            snapshot,
            positionMs,
            livePositionMs
        )
}
