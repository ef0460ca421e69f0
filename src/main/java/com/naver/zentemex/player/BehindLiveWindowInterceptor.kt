package com.naver.zentemex.player

import com.google.android.exoplayer2.source.BehindLiveWindowException

class BehindLiveWindowInterceptor : ErrorInterceptor {
    override fun intercept(e: Throwable,
                           retryCount: Int,
                           errorStateDurationMs: Long,
                           player: Player): ErrorInterceptor.Result? {
        // Retries only when the error's cause chain contains a BehindLiveWindowException.
        // Returning null leaves the error to other interceptors.
        return if (e.firstOrNull { it is BehindLiveWindowException } == null) null else {
            ErrorInterceptor.retry()
        }
    }
}
