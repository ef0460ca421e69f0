package com.naver.zentemex.analytics

import com.naver.zentemex.player.ZenteMexException

/**
 * Binds one load error so the same exception reaches every listener with its snapshot.
 */
class ConcatenatedAnalyticsOnLoadError1(
    private val error: ZenteMexException
) : Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet): Unit = listener.onLoadError(snapshot, error)
}
