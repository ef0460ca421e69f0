package com.naver.zentemex.analytics

/**
 * The metadata is untyped and may be null; it reaches the listener without any check.
 */
internal class AnalyticsCollectorOnLiveMetadataChanged1(
    private val metadata: Any
) : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        notifyLiveMetadataChanged(listener, snapshot)
    }

    fun notifyLiveMetadataChanged(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onLiveMetadataChanged(snapshot, metadata)
    }
}
