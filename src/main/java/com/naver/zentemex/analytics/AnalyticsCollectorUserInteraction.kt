package com.naver.zentemex.analytics

/**
 * A class rather than an object because each instance carries the property name handed to the
 * user-interaction callback.
 */
internal class AnalyticsCollectorUserInteraction(private val propertyName: String)
    : (AnalyticsListener, EventSnippet) -> Unit {

    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        return listener.onUserInteraction(snapshot, propertyName)
    }
}
