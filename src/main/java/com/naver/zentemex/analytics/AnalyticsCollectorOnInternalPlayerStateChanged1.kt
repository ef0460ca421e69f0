package com.naver.zentemex.analytics

/**
 * Stateless singleton, so one shared instance serves every quality-change-start notification.
 */
internal object AnalyticsCollectorOnInternalPlayerStateChanged1 : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        dispatchQualityChangeStarted(listener, snapshot)
    }

    fun dispatchQualityChangeStarted(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onQualityChangeStarted(snapshot)
    }
}
