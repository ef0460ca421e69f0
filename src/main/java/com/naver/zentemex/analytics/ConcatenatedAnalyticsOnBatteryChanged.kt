package com.naver.zentemex.analytics

/**
 * Stateless singleton; battery details are not captured here, so listeners only get the snapshot.
 */
object ConcatenatedAnalyticsOnBatteryChanged : (AnalyticsListener, EventSnippet) -> Unit {
    fun dispatch(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onBatteryChanged(snapshot)
    }

    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        dispatch(listener, snapshot)
    }
}
