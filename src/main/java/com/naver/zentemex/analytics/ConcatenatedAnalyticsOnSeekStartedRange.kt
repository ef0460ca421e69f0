package com.naver.zentemex.analytics

class ConcatenatedAnalyticsOnSeekStartedRange(
    private val position: Long,
    private val offset: Long,
    private val seekEndPositionMs: Long
) : (AnalyticsListener, EventSnippet) -> Unit {
    /**
     * Each offset is subtracted, then the result is clamped to 0..durationMs of this snippet; for
     * example, with an offset of 5000 and a duration of 3000, 4000 gives 0 and 9000 gives 3000.
     */
    override fun invoke(listener: AnalyticsListener, eventSnippet: EventSnippet) {
        listener.onSeekStarted(
            eventSnippet,
            (position - offset).coerceAtLeast(0).coerceAtMost(eventSnippet.durationMs),
            (seekEndPositionMs - offset).coerceAtLeast(0).coerceAtMost(eventSnippet.durationMs)
        )
    }
}
