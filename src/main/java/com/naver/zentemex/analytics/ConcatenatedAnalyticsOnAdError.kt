package com.naver.zentemex.analytics

import com.naver.zentemex.videoadvertise.AdErrorEvent

/**
 * Holds one ad error so it can be replayed to any number of listeners; invoke and dispatch do the
 * same thing.
 */
class ConcatenatedAnalyticsOnAdError(private val event: AdErrorEvent) : (AnalyticsListener, EventSnippet) -> Unit {
    fun dispatch(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onAdError(snapshot, event)
    }

    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        dispatch(listener, snapshot)
    }
}
