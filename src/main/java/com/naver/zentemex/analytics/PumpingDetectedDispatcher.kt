package com.naver.zentemex.analytics

import com.naver.zentemex.player.AnalyticsEvent

/**
 * The event must be an AnalyticsEvent.PumpingDetected; any other subtype fails with
 * ClassCastException when invoked.
 */
class PumpingDetectedDispatcher(
    private val event: AnalyticsEvent
) : (AnalyticsListener, EventSnippet) -> Unit {

    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onPumpingDetected(
            eventSnippet = snapshot,
            position = (event as AnalyticsEvent.PumpingDetected).position,
            pumpingValue = event.pumpingValue
        )
    }
}
