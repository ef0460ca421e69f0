package com.naver.zentemex.analytics

/**
 * This adapter has no state and forwards the snippet to onScaleBiasChanged, so the one INSTANCE
 * can be reused.
 */
class ConcatenatedAnalyticsOnScaleBiasChanged :
    (AnalyticsListener, EventSnippet) -> Unit {
    companion object {
        val INSTANCE =
            ConcatenatedAnalyticsOnScaleBiasChanged()
    }

    override fun invoke(listener: AnalyticsListener, eventSnippet: EventSnippet) {
        listener.onScaleBiasChanged(eventSnippet)
    }
}
