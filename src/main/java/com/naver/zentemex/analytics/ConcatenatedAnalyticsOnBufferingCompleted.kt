package com.naver.zentemex.analytics

/**
 * Remembers whether buffering followed a seek so listeners can tell seek stalls from playback
 * stalls.
 */
class ConcatenatedAnalyticsOnBufferingCompleted(private val isFromSeek: Boolean) : (AnalyticsListener, EventSnippet) -> Unit {
    fun dispatch(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onBufferingCompleted(snapshot, isFromSeek)
    }

    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        dispatch(listener, snapshot)
    }
}
