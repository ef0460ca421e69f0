package com.naver.zentemex.analytics

import com.naver.zentemex.player.ZenteMexException

/**
 * Carries both the seek flag and the failure; the exception is passed as is, and the same instance
 * goes to every listener.
 */
class ConcatenatedAnalyticsOnBufferingError(
        private val isFromSeek: Boolean,
        private val exception: ZenteMexException
) : (AnalyticsListener, EventSnippet) -> Unit {
    fun dispatch(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onBufferingError(snapshot, isFromSeek, exception)
    }

    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        dispatch(listener, snapshot)
    }
}
