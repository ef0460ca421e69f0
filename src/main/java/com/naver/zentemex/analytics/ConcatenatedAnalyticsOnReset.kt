package com.naver.zentemex.analytics

/**
 * A stateless adapter that forwards the snippet to onReset, and one shared INSTANCE serves.
 */
class ConcatenatedAnalyticsOnReset :
    (AnalyticsListener, EventSnippet) -> Unit {
    companion object {
        val INSTANCE =
            ConcatenatedAnalyticsOnReset()
    }

    override fun invoke(listener: AnalyticsListener, eventSnippet: EventSnippet) {
        listener.onReset(eventSnippet)
    }
}
