package tv.vlive.feature.playback.zentemex.playbacksession

import com.naver.zentemex.Media
import com.naver.vapp.model.v.common.isPaidVideo
import tv.vlive.feature.playback.zentemex.getPlayInfo
import tv.vlive.feature.playback.zentemex.getPlayerSource
import tv.vlive.feature.playback.zentemex.getVideoModel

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
            val playerSource = media.getPlayerSource()
            return when {
                playerSource != null && playerSource.hasMoment() -> {
                    MOMENT
                }
                media.getPlayInfo()?.getVideos()?.isPreview() == true -> {
                    PREVIEW
                }
                media.getVideoModel()?.isRehearsal() == true -> {
                    REHEARSAL
                }
                // Without a video model the media gets UNKNOWN, which adds no features in
                // VPlaybackSession.
                media.getVideoModel() != null -> {
                    if (media.getVideoModel()?.isPaidVideo() == true) {
                        if (media.R()) PAID_LIVE else PAID_VOD
                    } else {
                        if (media.R()) LIVE else VOD
                    }
                }
                else -> {
                    UNKNOWN
                }
            }
        }

    }
}
