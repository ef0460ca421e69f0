package com.naver.zentemex.analytics

/**
 * Paired with the completed and error variants, which take the same seek flag for the same
 * buffering episode.
 */
class ConcatenatedAnalyticsOnBufferingStarted(private val isFromSeek: Boolean) : (AnalyticsListener, EventSnippet) -> Unit {
    fun dispatch(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onBufferingStarted(snapshot, isFromSeek)
    }

    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        dispatch(listener, snapshot)
    }
}
