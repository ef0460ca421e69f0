package com.naver.zentemex.analytics

import com.naver.zentemex.player.AnalyticsEvent

/**
 * The event must be an AnalyticsEvent.BandwidthEstimate; other subtypes fail with
 * ClassCastException when invoked, before any listener call.
 */
class BandwidthEstimateDispatcher(
    private val event: AnalyticsEvent
) : (AnalyticsListener, EventSnippet) -> Unit {

    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onBandwidthEstimate(
            eventSnippet = snapshot,
            bitrate = (event as AnalyticsEvent.BandwidthEstimate).bitrateEstimate
        )
    }
}
