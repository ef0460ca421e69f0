package com.naver.zentemex.analytics

/**
 * This adapter has no state and forwards the snippet to onVideoSizeChanged, so the one INSTANCE
 * can be reused.
 */
class ConcatenatedAnalyticsOnVideoSizeChanged :
    (AnalyticsListener, EventSnippet) -> Unit {
    companion object {
        val INSTANCE =
            ConcatenatedAnalyticsOnVideoSizeChanged()
    }

    override fun invoke(listener: AnalyticsListener, eventSnippet: EventSnippet) {
        listener.onVideoSizeChanged(eventSnippet)
    }
}
