package com.naver.zentemex.analytics

/**
 * The three captured format values are forwarded unchanged with each listener's snippet.
 */
class ConcatenatedAnalyticsOnVideoFormatChanged(
    private val formatIndex: Int,
    private val formatId: String,
    private val frameRate: Float
) : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, eventSnippet: EventSnippet) {
        listener.onVideoFormatChanged(eventSnippet, formatIndex, formatId, frameRate)
    }
}
