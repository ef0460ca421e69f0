package com.naver.zentemex.analytics

/**
 * Decoder id, name and initialization time are captured together so listeners always receive a
 * consistent triple.
 */
class ConcatenatedAnalyticsOnDecoderInitialized(
        private val decoderId: Int,
        private val decoderName: String,
        private val initializedMs: Long
) : (AnalyticsListener, EventSnippet) -> Unit {
    fun dispatch(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onDecoderInitialized(snapshot, decoderId, decoderName, initializedMs)
    }

    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        dispatch(listener, snapshot)
    }
}
