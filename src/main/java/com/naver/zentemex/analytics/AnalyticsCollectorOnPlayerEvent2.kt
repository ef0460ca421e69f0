package com.naver.zentemex.analytics

import com.naver.zentemex.player.PlayerEvent

internal class AnalyticsCollectorOnPlayerEvent2(
    private val event: PlayerEvent
) : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        notifyInterceptError(listener, snapshot)
    }

    /**
     * Each cast throws ClassCastException unless the event is PlayerEvent.ErrorIntercept; it reads
     * the same four fields as the error-recovered report.
     */
    fun notifyInterceptError(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onInterceptError(
            snapshot,
            (event as PlayerEvent.ErrorIntercept).error,
            event.retryCount,
            event.errorDurationMs,
            event.interceptor
        )
    }
}
