package com.naver.zentemex.analytics

import com.naver.zentemex.player.AnalyticsEvent

internal class AnalyticsCollectorOnAnalyticsEvent9(
    private val event: AnalyticsEvent
) : (AnalyticsListener, EventSnippet) -> Unit {
    /**
     * Each unchecked cast below throws ClassCastException when the event is not
     * AnalyticsEvent.LoudnessMeasured, so construct this only with that subtype.
     */
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        notifyLoudnessMeasured(listener, snapshot)
    }

    fun notifyLoudnessMeasured(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onLoudnessMeasured(
            snapshot,
            (event as AnalyticsEvent.LoudnessMeasured).targetLoudness,
            event.integratedLoudness,
            event.loudnessDifference
        )
    }
}
