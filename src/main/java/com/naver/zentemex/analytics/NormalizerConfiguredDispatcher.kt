package com.naver.zentemex.analytics

import com.naver.zentemex.player.AnalyticsEvent

/**
 * The event must be an AnalyticsEvent.NormalizerConfigured; any other subtype fails with
 * ClassCastException when invoked.
 */
class NormalizerConfiguredDispatcher(
    private val event: AnalyticsEvent
) : (AnalyticsListener, EventSnippet) -> Unit {

    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onNormalizerConfigured(
            eventSnippet = snapshot,
            mode = (event as AnalyticsEvent.NormalizerConfigured).mode,
            targetLoudness = event.targetLoudness
        )
    }
}
