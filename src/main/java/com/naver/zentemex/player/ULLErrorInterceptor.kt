package com.naver.zentemex.player

class ULLErrorInterceptor(
        private val currentMode: () -> LiveLatencyMode,
        private val fallback: () -> Unit,
) : ErrorInterceptor {

    override fun intercept(e: Throwable,
                           retryCount: Int,
                           errorStateDurationMs: Long,
                           player: Player): ErrorInterceptor.Result? {

        // Only LOW_LATENCY_LV2 mode is handled; returning null passes the error to the next
        // interceptor.
        if (currentMode() != LiveLatencyMode.LOW_LATENCY_LV2) {
            return null
        }
        // An error whose cause chain has no match at findCause(2) is not intercepted; otherwise
        // the fallback runs and a default result is returned.
        return when (e.findCause(2)) {
            null -> null
            else -> {
                fallback()
                ErrorInterceptor.createResult()
            }
        }
    }
}
