package com.naver.zentemex.analytics

import com.naver.zentemex.player.PlayerEvent

internal class AnalyticsCollectorOnPlayerEvent1(
    private val event: PlayerEvent
) : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        notifyErrorRecovered(listener, snapshot)
    }

    /**
     * Each cast throws ClassCastException unless the event is PlayerEvent.ErrorIntercept; the same
     * fields also feed the intercept-error report in the sibling class.
     */
    fun notifyErrorRecovered(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onErrorRecovered(
            snapshot,
            (event as PlayerEvent.ErrorIntercept).error,
            event.retryCount,
            event.errorDurationMs,
            event.interceptor
        )
    }
}
