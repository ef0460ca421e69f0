package com.naver.zentemex.analytics

/**
 * The old snapshot is captured at construction, and the invoke argument becomes the new one.
 */
internal class AnalyticsCollectorOnTimelineChanged1(
    private val previousSnapshot: EventSnippet
) : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, newSnapshot: EventSnippet) {
        notifyTimelineChanged(listener, newSnapshot)
    }

    fun notifyTimelineChanged(listener: AnalyticsListener, newSnapshot: EventSnippet) {
        listener.onTimelineChanged(previousSnapshot, newSnapshot)
    }
}
