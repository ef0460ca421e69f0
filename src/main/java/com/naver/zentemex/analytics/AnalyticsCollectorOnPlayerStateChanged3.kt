package com.naver.zentemex.analytics

/**
 * Stateless singleton that forwards only the snapshot when a quality change completes.
 */
internal object AnalyticsCollectorOnPlayerStateChanged3 : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        dispatchQualityChangeCompleted(listener, snapshot)
    }

    fun dispatchQualityChangeCompleted(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onQualityChangeCompleted(snapshot)
    }
}
