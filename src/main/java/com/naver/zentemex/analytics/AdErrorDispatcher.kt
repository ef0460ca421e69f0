package com.naver.zentemex.analytics

import com.naver.zentemex.videoadvertise.AdErrorEvent

/**
 * Carries one ad error event, delivered unchanged to every listener it is invoked for.
 */
class AdErrorDispatcher(
    private val event: AdErrorEvent
) : (AnalyticsListener, EventSnippet) -> Unit {

    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) =
        listener.onAdError(snapshot, event)
}
