package com.naver.zentemex.analytics

/**
 * The position is captured when this object is built, not read when the callback runs.
 */
internal class AnalyticsCollectorOnSeekStarted1(
    private val positionMs: Long
) : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        notifySeekStarted(listener, snapshot)
    }

    fun notifySeekStarted(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onSeekStarted(snapshot, positionMs)
    }
}
