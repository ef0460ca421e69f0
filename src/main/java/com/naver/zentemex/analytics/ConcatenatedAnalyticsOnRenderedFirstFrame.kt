package com.naver.zentemex.analytics

/**
 * This adapter has no state and forwards the snippet to onRenderedFirstFrame, so the one INSTANCE
 * can be reused.
 */
class ConcatenatedAnalyticsOnRenderedFirstFrame :
    (AnalyticsListener, EventSnippet) -> Unit {
    companion object {
        val INSTANCE =
            ConcatenatedAnalyticsOnRenderedFirstFrame()
    }

    override fun invoke(listener: AnalyticsListener, eventSnippet: EventSnippet) {
        listener.onRenderedFirstFrame(eventSnippet)
    }
}
