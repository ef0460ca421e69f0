package com.naver.zentemex.analytics

/**
 * A stateless adapter that forwards the snippet to onVolumeChanged, so one INSTANCE is shared.
 */
class ConcatenatedAnalyticsOnVolumeChanged :
    (AnalyticsListener, EventSnippet) -> Unit {
    companion object {
        val INSTANCE =
            ConcatenatedAnalyticsOnVolumeChanged()
    }

    override fun invoke(listener: AnalyticsListener, eventSnippet: EventSnippet) {
        listener.onVolumeChanged(eventSnippet)
    }
}
