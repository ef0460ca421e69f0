package com.naver.zentemex.analytics

/**
 * The estimate is fixed when constructed; listeners invoked later still see that value, not a
 * newer one.
 */
class ConcatenatedAnalyticsOnBandwidthEstimate(
        private val bandwidthEstimate: Long
) : (AnalyticsListener, EventSnippet) -> Unit {
    fun dispatch(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onBandwidthEstimate(snapshot, bandwidthEstimate)
    }

    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        dispatch(listener, snapshot)
    }
}
