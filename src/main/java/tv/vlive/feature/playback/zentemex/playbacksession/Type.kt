package tv.vlive.feature.playback.zentemex.playbacksession

import com.naver.zentemex.Media
import com.naver.vapp.model.v.common.isPaidVideo
import tv.vlive.feature.playback.zentemex.playInfo
import tv.vlive.feature.playback.zentemex.playerSource
import tv.vlive.feature.playback.zentemex.video

enum class Type {
    LIVE,
    VOD,
    PAID_LIVE,
    PAID_VOD,
    PREVIEW,
    REHEARSAL,
    MOMENT,
    UNKNOWN;

    companion object {
        /**
         * Checks run in order and the first match wins, so a moment source is MOMENT even when it
         * is also a preview or a paid video, and a rehearsal is never classed as LIVE or VOD.
         */
        fun resolveType(media: Media): Type {
            val playerSource = media.playerSource
            return when {
                playerSource != null && playerSource.hasMoment -> {
                    MOMENT
                }
                media.playInfo?.videos?.isPreview == true -> {
                    PREVIEW
                }
                media.video?.isRehearsal == true -> {
                    REHEARSAL
                }
                // Without a video model the media gets UNKNOWN, which adds no features in
                // VPlaybackSession.
                media.video != null -> {
                    if (media.video?.isPaidVideo == true) {
                        if (media.isLive) PAID_LIVE else PAID_VOD
                    } else {
                        if (media.isLive) LIVE else VOD
                    }
                }
                else -> {
                    UNKNOWN
                }
            }
        }

    }
}
