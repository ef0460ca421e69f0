package com.naver.zentemex.analytics

/**
 * This adapter has no state and forwards the snippet to onViewportSizeChanged, so the one INSTANCE
 * can be reused.
 */
class ConcatenatedAnalyticsOnViewportSizeChanged :
    (AnalyticsListener, EventSnippet) -> Unit {
    companion object {
        val INSTANCE =
            ConcatenatedAnalyticsOnViewportSizeChanged()
    }

    override fun invoke(listener: AnalyticsListener, eventSnippet: EventSnippet) {
        listener.onViewportSizeChanged(eventSnippet)
    }
}
