package com.naver.zentemex.analytics

import com.naver.zentemex.videoadvertise.AdEvent

/**
 * Carries one ad event, delivered unchanged to every listener it is invoked for.
 */
class AdEventDispatcher(
    private val event: AdEvent
) : (AnalyticsListener, EventSnippet) -> Unit {

    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) =
        listener.onAdEvent(snapshot, event)
}
