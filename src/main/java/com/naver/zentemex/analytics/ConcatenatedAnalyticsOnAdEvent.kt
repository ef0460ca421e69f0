package com.naver.zentemex.analytics

import com.naver.zentemex.videoadvertise.AdEvent

/**
 * Captures a single ad event and forwards it unchanged, with the given snapshot, to each listener
 * it is invoked with.
 */
class ConcatenatedAnalyticsOnAdEvent(private val event: AdEvent) : (AnalyticsListener, EventSnippet) -> Unit {
    fun dispatch(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onAdEvent(snapshot, event)
    }

    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        dispatch(listener, snapshot)
    }
}
