package com.naver.zentemex.analytics

import com.naver.zentemex.player.ErrorInterceptor

/**
 * Captures the intercepted error with its retry count, delay and interceptor so one call can
 * replay them to each listener with a snapshot.
 */
class ConcatenatedAnalyticsOnInterceptError1(
    private val error: Throwable,
    private val retryCount: Int,
    private val delayMs: Long,
    private val interceptor: ErrorInterceptor
) : Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet): Unit =
        listener.onInterceptError(
            snapshot,
            error,
            retryCount,
            delayMs,
            interceptor
        )
}
