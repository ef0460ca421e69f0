package com.naver.zentemex.analytics

import com.naver.zentemex.player.ErrorInterceptor

/**
 * Bundles the recovered error, retry count, delay before retry and the interceptor that handled
 * it, all forwarded unchanged to each listener.
 */
class ConcatenatedAnalyticsOnErrorRecovered(
    private val error: Throwable,
    private val retryCount: Int,
    private val delayMs: Long,
    private val interceptor: ErrorInterceptor
) : (AnalyticsListener, EventSnippet) -> Unit {
    fun dispatch(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onErrorRecovered(snapshot, error, retryCount, delayMs, interceptor)
    }

    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        dispatch(listener, snapshot)
    }
}
