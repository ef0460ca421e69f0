@file:JvmName("ZenteMexTrackIdsKt")

package com.naver.zentemex.player

import com.naver.zentemex.player.quality.TrackGroup
import com.naver.zentemex.player.quality.VideoTrack

/**
 * Id-based track access used by the option dialogs; each reads or writes the player's own track
 * properties.
 */

/**
 * The group of the current video track, as [videoTrackGroup] gives it.
 */
fun ZenteMex.getVideoTrackGroup(): TrackGroup<VideoTrack>? = videoTrackGroup

/**
 * Id of the current video track, or null when none is selected.
 */
fun ZenteMex.getVideoTrackId(): String? = videoTrack?.id

/**
 * Selects the video track with this id from the player's video track groups; an id that matches
 * no track (or null) clears the selection.
 */
fun ZenteMex.setVideoTrackId(id: String?) {
    videoTrack = id?.let { trackId ->
        videoTrackGroups.asSequence()
            .flatMap { it.trackList.asSequence() }
            .firstOrNull { it.id == trackId }
    }
}

/**
 * Shows the subtitle with this id; null, or an id not among [ZenteMex.subtitles], turns text off.
 */
fun ZenteMex.setTextTrackId(id: String?) {
    mediaText = id?.let { textId -> subtitles.firstOrNull { it.id == textId } }
}
