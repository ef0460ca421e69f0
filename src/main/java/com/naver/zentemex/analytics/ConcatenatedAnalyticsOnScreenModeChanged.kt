package com.naver.zentemex.analytics

/**
 * This adapter has no state and forwards the snippet to onScreenModeChanged, so the one INSTANCE
 * can be reused.
 */
class ConcatenatedAnalyticsOnScreenModeChanged :
    (AnalyticsListener, EventSnippet) -> Unit {
    companion object {
        val INSTANCE =
            ConcatenatedAnalyticsOnScreenModeChanged()
    }

    override fun invoke(listener: AnalyticsListener, eventSnippet: EventSnippet) {
        listener.onScreenModeChanged(eventSnippet)
    }
}
