package com.naver.zentemex.analytics

/**
 * This adapter has no state and forwards the snippet to onVideoTrackChanged, so the one INSTANCE
 * can be reused.
 */
class ConcatenatedAnalyticsOnVideoTrackChanged :
    (AnalyticsListener, EventSnippet) -> Unit {
    companion object {
        val INSTANCE =
            ConcatenatedAnalyticsOnVideoTrackChanged()
    }

    override fun invoke(listener: AnalyticsListener, eventSnippet: EventSnippet) {
        listener.onVideoTrackChanged(eventSnippet)
    }
}
