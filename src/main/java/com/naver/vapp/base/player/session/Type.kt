package com.naver.vapp.base.player.session

import com.naver.zentemex.Media
import com.naver.vapp.shared.playback.zentemex.playInfo
import com.naver.vapp.shared.playback.zentemex.playerSource
import com.naver.vapp.shared.playback.zentemex.source.SpotLiveRehearsalSource
import com.naver.vapp.shared.playback.zentemex.video

internal enum class Type {
    LIVE, VOD, PAID_LIVE, PAID_VOD, PREVIEW, REHEARSAL, MOMENT, UNKNOWN;

    companion object {

        fun detect(media: Media): Type {
            return when {
                // Order matters: a moment or preview source is classified before the rehearsal and
                // paid checks, so a paid moment is still MOMENT.
                media.playerSource?.hasMoment == true -> MOMENT
                media.playInfo?.videos?.isPreview == true -> PREVIEW
                media.video?.isRehearsal == true || media.playerSource is SpotLiveRehearsalSource<*> -> REHEARSAL
                else -> {
                    // With no video model the media cannot be split into live or VOD and falls to
                    // UNKNOWN.
                    media.video?.let { video ->
                        val isPaid = video.isPaidVideo
                        // media.isLive picks live versus VOD; isPaidVideo then picks the paid
                        // variant.
                        if (media.isLive) {
                            if (isPaid) {
                                PAID_LIVE
                            } else {
                                LIVE
                            }
                        } else {
                            if (isPaid) {
                                PAID_VOD
                            } else {
                                VOD
                            }
                        }
                    } ?: UNKNOWN
                }
            }
        }

    }
}
