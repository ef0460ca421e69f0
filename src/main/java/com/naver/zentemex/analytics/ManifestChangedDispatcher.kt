package com.naver.zentemex.analytics

import com.naver.zentemex.player.AnalyticsEvent

/**
 * The event must be an AnalyticsEvent.ManifestChanged; any other subtype fails with
 * ClassCastException when invoked.
 */
class ManifestChangedDispatcher(
    private val event: AnalyticsEvent
) : (AnalyticsListener, EventSnippet) -> Unit {

    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onManifestChanged(
            eventSnippet = snapshot,
            uri = (event as AnalyticsEvent.ManifestChanged).uri,
            manifest = event.manifest
        )
    }
}
