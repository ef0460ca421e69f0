package com.naver.zentemex.analytics

/**
 * The position is captured when this object is built, not read when the callback runs.
 */
internal class AnalyticsCollectorOnSeekFinished1(
    private val positionMs: Long
) : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        notifySeekFinished(listener, snapshot)
    }

    fun notifySeekFinished(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onSeekFinished(snapshot, positionMs)
    }
}
