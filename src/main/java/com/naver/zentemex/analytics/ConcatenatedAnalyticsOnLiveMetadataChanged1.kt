package com.naver.zentemex.analytics

/**
 * Holds the live metadata, which may be null, and forwards it unchanged with the snapshot.
 */
class ConcatenatedAnalyticsOnLiveMetadataChanged1(
    private val metadata: Any
) : Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet): Unit =
        listener.onLiveMetadataChanged(
            snapshot,
            metadata
        )
}
