package com.naver.zentemex

import android.content.Context

import com.naver.zentemex.player.PlaybackParams
import com.naver.zentemex.player.ZenteMex

/**
 * Builds playback parameters from media flags; the instance method resolves the context from the
 * player config's application.
 */
open class DefaultPlaybackParamsFactory : PlaybackParams.Factory {
    override fun create(media: Media): PlaybackParams = create(ZenteMex.installedConfigurationOrThrow.application, media)
    companion object {
        @JvmStatic
        fun create(context: Context, media: Media): PlaybackParams = PlaybackParams().apply {
            // Live media starts at 1,000,000 and on-demand media at 750,000; the ceiling comes
            // from the media meta.
            initialBitrate =
                if (media.isLive) 1000000L else 750000L
            maxBitrate = media.meta.maxBitrate
            // Multi-track media gets a short buffer window, 1 to 2 seconds, and playback resumes
            // after 500 ms.
            if (media.hasMultiTrack()) {
                minBufferMs = 1000
                maxBufferMs = 2000
                bufferForPlaybackMs = 500
                bufferForPlaybackAfterRebufferMs = 500
            }
        }

    }
}
