package com.naver.zentemex.player

import com.naver.android.exoplayer2.source.hls.playlist.LiveHlsPlaylistTracker

class PlaylistStuckInterceptor(
    private val delayMs: Long = 3000L,
) : ErrorInterceptor {
    override fun intercept(
        e: Throwable,
        retryCount: Int,
        errorStateDurationMs: Long,
        player: Player
    ): ErrorInterceptor.Result? {
        // Every throwable that e.firstOrNull visits is checked, not only e itself.
        val stuck = e.firstOrNull {
            it is LiveHlsPlaylistTracker.PlaylistRefreshException && it.stucked
        } != null

        // Returning null leaves the error to other interceptors. A match asks for a type-2 result
        // after delayMs and adds ASSERT_PLAYLIST_STUCK to the extras.
        return if (stuck) {
            ErrorInterceptor.Result(
                type = 2,
                delayMs = delayMs,
                extras = mapOf("ASSERT_PLAYLIST_STUCK" to true)
            )
        } else {
            null
        }
    }
}
