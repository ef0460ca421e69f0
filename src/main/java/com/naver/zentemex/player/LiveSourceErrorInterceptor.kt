package com.naver.zentemex.player

import com.naver.android.exoplayer2.source.hls.playlist.LiveHlsPlaylistTracker
import com.naver.zentemex.utils.isWifiOrCellularConnected

class LiveSourceErrorInterceptor @JvmOverloads constructor(
    private val delayMs: Long = 0,
    private val maxRetryCount: Int = Int.MAX_VALUE,
    private val maxErrorDurationMs: Long = Long.MAX_VALUE
) : ErrorInterceptor {
    override fun intercept(
        e: Throwable,
        retryCount: Int,
        errorStateDurationMs: Long,
        player: Player
    ): ErrorInterceptor.Result? {
        // Returning null means this interceptor does not handle the error.
        if (retryCount >= maxRetryCount) {
            return null
        }
        if (errorStateDurationMs >= maxErrorDurationMs) {
            return null
        }
        // The first retry is attempted even offline; later retries need a connection.
        if (retryCount > 0 && !isWifiOrCellularConnected(ZenteMex.installedConfigurationOrThrow.context)) {
            return null
        }
        val exoPlayerException = e.getExoPlayerException(0)
        if (exoPlayerException != null) {
            val cause = exoPlayerException.cause
            if (cause != null) {
                // Playlist refresh failures are retried only when the exception's stucked flag is set.
                if (cause is LiveHlsPlaylistTracker.PlaylistRefreshException && !cause.stucked) {
                    return null
                }
                // Any other wrapped player error resets playback after delayMs.
                return ErrorInterceptor.reset(delayMs)
            }
        }
        return null
    }
}
