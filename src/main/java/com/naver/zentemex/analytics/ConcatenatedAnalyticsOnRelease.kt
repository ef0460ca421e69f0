package com.naver.zentemex.analytics

/**
 * A stateless adapter that forwards only the snippet to onRelease, so one shared INSTANCE is
 * enough.
 */
class ConcatenatedAnalyticsOnRelease :
    (AnalyticsListener, EventSnippet) -> Unit {
    companion object {
        val INSTANCE =
            ConcatenatedAnalyticsOnRelease()
    }

    override fun invoke(listener: AnalyticsListener, eventSnippet: EventSnippet) {
        listener.onRelease(eventSnippet)
    }
}
