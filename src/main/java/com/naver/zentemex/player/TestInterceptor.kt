package com.naver.zentemex.player

/**
 * Returns the given results in order, one per intercept call, then null once they run out.
 */
class TestInterceptor(vararg results: ErrorInterceptor.Result) : ErrorInterceptor {
    private val pending: MutableList<ErrorInterceptor.Result> = results.toMutableList()

    override fun intercept(
        e: Throwable,
        retryCount: Int,
        errorStateDurationMs: Long,
        player: Player
    ): ErrorInterceptor.Result? {
        // Arguments are ignored; only call order matters.
        return if (pending.isEmpty()) {
            null
        } else {
            pending.removeAt(0)
        }
    }

}
