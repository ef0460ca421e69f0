package com.naver.zentemex.analytics

/**
 * Stores the format id and codec at creation, so every listener receives the same pair regardless
 * of when it is invoked.
 */
class ConcatenatedAnalyticsOnAudioFormatChanged(
        private val formatId: Int,
        private val codec: String
) : (AnalyticsListener, EventSnippet) -> Unit {
    fun dispatch(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onAudioFormatChanged(snapshot, formatId, codec)
    }

    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        dispatch(listener, snapshot)
    }
}
