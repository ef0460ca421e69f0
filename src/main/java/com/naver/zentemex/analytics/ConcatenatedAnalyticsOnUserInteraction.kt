package com.naver.zentemex.analytics

/**
 * The captured name is passed unchanged to every listener that is invoked.
 */
class ConcatenatedAnalyticsOnUserInteraction(
    private val name: String
) : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, eventSnippet: EventSnippet) {
        listener.onUserInteraction(eventSnippet, name)
    }
}
