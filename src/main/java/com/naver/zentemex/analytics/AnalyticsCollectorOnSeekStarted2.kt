package com.naver.zentemex.analytics

/**
 * Calls the three-argument onSeekStarted overload, passing the offset alongside the position.
 */
internal class AnalyticsCollectorOnSeekStarted2(
    private val positionMs: Long,
    private val offsetMs: Long
) : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        notifySeekStartedWithOffsets(listener, snapshot)
    }

    fun notifySeekStartedWithOffsets(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onSeekStarted(snapshot, positionMs, offsetMs)
    }
}
