package com.naver.zentemex.analytics

/**
 * It carries positionMs as given, with no offset or clamping, to onSeekFinished.
 */
class ConcatenatedAnalyticsOnSeekFinished(
    private val positionMs: Long
) : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, eventSnippet: EventSnippet) {
        listener.onSeekFinished(eventSnippet, positionMs)
    }
}
