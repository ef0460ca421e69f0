package com.naver.zentemex.analytics

/**
 * A stateless adapter that forwards the snippet to onViewModeChanged, so one INSTANCE is shared.
 */
class ConcatenatedAnalyticsOnViewModeChanged :
    (AnalyticsListener, EventSnippet) -> Unit {
    companion object {
        val INSTANCE =
            ConcatenatedAnalyticsOnViewModeChanged()
    }

    override fun invoke(listener: AnalyticsListener, eventSnippet: EventSnippet) {
        listener.onViewModeChanged(eventSnippet)
    }
}
