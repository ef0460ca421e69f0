package com.naver.zentemex.analytics

import com.naver.zentemex.player.ZenteMexException

/**
 * Binds one quality change error so every listener receives the same exception.
 */
class ConcatenatedAnalyticsOnQualityChangeError1(
    private val error: ZenteMexException
) : Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet): Unit = listener.onQualityChangeError(snapshot, error)
}
