package com.naver.zentemex.analytics

/**
 * Stores loudness, peak and range as measured floats and forwards them in that exact argument
 * order.
 */
class ConcatenatedAnalyticsOnLoudnessMeasured1(
    private val loudness: Float,
    private val peak: Float,
    private val range: Float
) : Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet): Unit =
        listener.onLoudnessMeasured(
            snapshot,
            loudness,
            peak,
            range
        )
}
