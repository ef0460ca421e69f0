package com.naver.zentemex.analytics

/**
 * Frame count and elapsed time stay paired, so a rate can be derived, e.g. 30 frames over 1000 ms.
 */
class ConcatenatedAnalyticsOnDroppedVideoFrames(
        private val droppedFrames: Int, private val elapsedMs: Long
) : (AnalyticsListener, EventSnippet) -> Unit {
    fun dispatch(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onDroppedVideoFrames(snapshot, droppedFrames, elapsedMs)
    }

    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        dispatch(listener, snapshot)
    }
}
