package com.naver.zentemex.analytics

/**
 * Init without a player reference; the variant taking a player calls the other onInit overload.
 */
object ConcatenatedAnalyticsOnInitSimple : (AnalyticsListener, EventSnippet) -> Unit {
    fun dispatch(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onInit(snapshot)
    }

    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        dispatch(listener, snapshot)
    }
}
