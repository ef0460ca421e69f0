package com.naver.zentemex.analytics

/**
 * Stateless adapter that forwards a snapshot to the volume-changed callback, so it can be passed
 * wherever a listener-and-snapshot function is expected.
 */
internal object AnalyticsCollectorOnVolumeChanged
    : (AnalyticsListener, EventSnippet) -> Unit {

    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        return listener.onVolumeChanged(snapshot)
    }
}
