package com.naver.zentemex.analytics

import com.naver.zentemex.MediaLoadEventInfo

/**
 * Holds the load info captured at construction; each listener gets the same values, paired with
 * its own snapshot.
 */
class DataLoadCompletedDispatcher(
    private val info: MediaLoadEventInfo,
    private val flag: Boolean
) : (AnalyticsListener, EventSnippet) -> Unit {

    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onDataLoadCompleted(
            eventSnippet = snapshot,
            uri = info.uri,
            canceled = flag,
            bytesLoaded = info.bytesLoaded,
            loadDuration = info.loadDurationMs,
            mediaDuration = info.mediaDurationMs
        )
    }
}
