package com.naver.zentemex.player

import com.naver.zentemex.Media
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.quality.AudioTrack
import com.naver.zentemex.player.quality.TrackGroup
import com.naver.zentemex.player.quality.VideoTrack

/**
 * Falls back to the last group when no track is selected or no group contains the selected id.
 */
val ZenteMex.audioTrackGroup: TrackGroup<AudioTrack>?
    get() = audioTrack
        ?.let { track ->
            audioTrackGroups
                .firstOrNull { trackGroup -> trackGroup.trackList.any { it.id == track.id } }
                ?: audioTrackGroups.lastOrNull()
        }
        ?: audioTrackGroups.lastOrNull()

val ZenteMex.remainingPlayingTime: Long
    get() {
        val media = media ?: return 0
        // Unlimited live streams measure against duration, other live streams only against what is
        // buffered.
        val remaining = (if (media.isLive && media.meta.isTimeMachine) {
            duration
        } else if (media.isLive) {
            bufferedPosition
        } else {
            duration
        }) - currentPosition
        // Scaled by the playback speed, given in percent.
        return (remaining / ((playbackSpeed / 100f).takeIf { it > 0f } ?: return 0)).toLong()
    }

/** The width of the playing video track, null while no sized track plays. */
val ZenteMex.videoWidth: Int?
    get() = videoTrack?.width?.takeIf { it > 0 }

/** The height of the playing video track, null while no sized track plays. */
val ZenteMex.videoHeight: Int?
    get() = videoTrack?.height?.takeIf { it > 0 }

val ZenteMex.videoTrackGroup: TrackGroup<VideoTrack>?
    get() = videoTrack
        ?.let { track ->
            videoTrackGroups
                .firstOrNull { trackGroup -> trackGroup.trackList.any { it.id == track.id } }
                ?: videoTrackGroups.lastOrNull()
        }
        ?.let { trackGroup ->
            val peakBitrate = peakBitrate
            // The getter yields -1 when no playback params exist, so the group is then returned
            // unfiltered.
            if (peakBitrate > 0) {
                // Tracks above the peak bitrate are dropped; if none qualify the group is kept
                // with an empty track list.
                trackGroup.copy(tracks = trackGroup.trackList.filter { it.bitrate <= peakBitrate })
            } else trackGroup
        } ?: videoTrackGroups.lastOrNull()

fun ZenteMex.onBeforeFinish(
    timeMs: Long,
    callback: () -> Unit
) {
    onPlayingAt(-timeMs, callback = callback)
}

fun ZenteMex.onPlayingAt(
    offset: Long,
    tolerance: Long = 500,
    callback: () -> Unit
) {
    addListener(ProgressObserver(this, offset, tolerance, callback))
}

fun ZenteMex.seekToDefault(): Boolean {
    return seekTo(Long.MAX_VALUE)
}

var ZenteMex.peakBitrate: Long
    get() = playbackParams?.maxBitrate ?: -1L
    set(value) {
        // When playbackParams is null the copy is null too, so the value is not stored.
        this.playbackParams = playbackParams?.copy(maxBitrate = value)
    }

var ZenteMex.textTrackId: String?
    get() = mediaText?.id
    set(textTrackId) {
        withMedia("textTrackId") {
            // Null clears the text; an id equal to the current one is skipped, and an unknown id
            // is only logged, leaving the current text.
            if (null == textTrackId) {
                mediaText = null
            } else if (mediaText?.id != textTrackId) {
                subtitles.firstOrNull { it.id == textTrackId }
                    ?.let { mediaText = it }
                    ?: Logger.info("ZenteMex", "Cannot find text for `$textTrackId`")
            }
        }
    }

var ZenteMex.videoQualityId: String?
    get() = videoTrackId
    set(value) {
        videoTrackId = value
    }

var ZenteMex.videoTrackId: String?
    get() = videoTrack?.id
    set(videoTrackId) {
        withMedia("videoTrackId") {
            if (null == videoTrackId) {
                videoTrack = null
            } else if (videoTrack?.id != videoTrackId) {
                // Takes the first match across all groups, in group order.
                videoTrackGroups.asSequence()
                    .flatMap { it.trackList }
                    .firstOrNull { it.id == videoTrackId }
                    ?.let { videoTrack = it }
                    ?: Logger.info("ZenteMex", "Cannot find video for `$videoTrackId`")
            }
        }
    }

/**
 * Runs block only when media is set and reports whether it ran; the warning is logged only when a
 * caller name is given.
 */
fun ZenteMex.withMedia(caller: String? = null, block: (Media) -> Unit): Boolean {
    return when (val media = media) {
        null -> {
            when (caller) {
                null -> Unit
                else -> Logger.warn(
                    "ZenteMex",
                    "`$caller`: Illegal state=$state",
                    IllegalStateException("media is null")
                )
            }
            false
        }
        else -> {
            block(media)
            true
        }
    }
}
