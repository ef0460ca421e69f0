package com.naver.zentemex.analytics

/**
 * Records the position in milliseconds and the detected ratio, forwarded to each listener
 * unchanged.
 */
class ConcatenatedAnalyticsOnPumpingDetected1(
    private val positionMs: Long,
    private val ratio: Float
) : Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet): Unit =
        listener.onPumpingDetected(
            snapshot,
            positionMs,
            ratio
        )
}
