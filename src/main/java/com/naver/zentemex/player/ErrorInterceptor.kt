package com.naver.zentemex.player

import androidx.annotation.IntDef
import com.naver.zentemex.Feature

/**
 * Decides how playback reacts to an error; intercept returns a Result naming the action, or null
 * when this interceptor has nothing to decide.
 */
interface ErrorInterceptor {
    @IntDef(TYPE_NONE, TYPE_RETRY, TYPE_RESET, TYPE_STOP)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ResultType

    /**
     * Only type, delayMs, invalidateSurface and deniedFeatures are set by the factory helpers;
     * extras stays empty unless the constructor is called directly.
     */
    data class Result @JvmOverloads constructor(
        @ResultType
        val type: Int,
        val delayMs: Long = 0,
        val invalidateSurface: Boolean = false,
        val deniedFeatures: Set<Feature> = emptySet(),
        val extras: Map<String, Any> = emptyMap()
    )

    companion object {
        const val TYPE_NONE = 0
        const val TYPE_RETRY = 1
        const val TYPE_RESET = 2
        const val TYPE_STOP = 3

        /**
         * Stop carries no delay, surface flag or denied features.
         */
        fun stop() = Result(TYPE_STOP)

        @JvmOverloads
        fun reset(
            delayMs: Long = 0,
            invalidateSurface: Boolean = false,
            deniedFeatures: Set<Feature> = emptySet(),
        ): Result = Result(TYPE_RESET, delayMs, invalidateSurface, deniedFeatures)

        @JvmOverloads
        fun retry(
            delayMs: Long = 0,
            invalidateSurface: Boolean = false,
            deniedFeatures: Set<Feature> = emptySet(),
        ): Result = Result(TYPE_RETRY, delayMs, invalidateSurface, deniedFeatures)
    }

    /**
     * retryCount and errorStateDurationMs let an implementation stop retrying once attempts or
     * elapsed time pass a limit.
     */
    fun intercept(
        e: Throwable,
        retryCount: Int,
        errorStateDurationMs: Long,
        player: Player
    ): Result?
}
