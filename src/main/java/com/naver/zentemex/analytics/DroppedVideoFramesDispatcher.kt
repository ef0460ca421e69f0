package com.naver.zentemex.analytics

import com.naver.zentemex.player.AnalyticsEvent

/**
 * The event must be an AnalyticsEvent.DroppedVideoFrames; any other subtype fails with
 * ClassCastException when invoked.
 */
class DroppedVideoFramesDispatcher(
    private val event: AnalyticsEvent
) : (AnalyticsListener, EventSnippet) -> Unit {

    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onDroppedVideoFrames(
            eventSnippet = snapshot,
            droppedFrames = (event as AnalyticsEvent.DroppedVideoFrames).droppedFrames,
            elapsedMs = event.elapsedMs
        )
    }
}
