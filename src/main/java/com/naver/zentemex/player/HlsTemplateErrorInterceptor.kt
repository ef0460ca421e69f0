package com.naver.zentemex.player

import com.google.android.exoplayer2.ExoPlaybackException
import com.naver.zentemex.Feature

class HlsTemplateErrorInterceptor : ErrorInterceptor {
    override fun intercept(e: Throwable, retryCount: Int, errorStateDurationMs: Long, player: Player): ErrorInterceptor.Result? {
        val mediaStreamSource = player.mediaStreamSource ?: return null

        // Only streams with a resource are retried here.
        if (mediaStreamSource.resource == null) {
            return null
        }

        // Source errors are checked first, then unexpected errors; any other error is not handled
        // here.
        val manifestException = e.getExoPlayerException(
            ExoPlaybackException.TYPE_SOURCE
        ) ?: e.getExoPlayerException(
            ExoPlaybackException.TYPE_UNEXPECTED
        )

        return manifestException?.let {
            // Drops the manifest and cached content so the retry builds the stream again with the
            // HLS template feature.
            mediaStreamSource.manifestResource = null
            (mediaStreamSource.extra["extra_player_cache_key"] as? String)?.also {
                ZenteMexCache.removeCachedContent(it)
            }
            ErrorInterceptor.retry(deniedFeatures = setOf(Feature.HLS_TEMPLATE))
        }
    }
}
