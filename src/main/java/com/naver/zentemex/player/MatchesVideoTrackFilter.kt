package com.naver.zentemex.player

import com.naver.zentemex.MediaStream
import com.naver.zentemex.player.quality.VideoTrack

internal class MatchesVideoTrackFilter(
    private val track: VideoTrack
) : (MediaStream) -> Boolean {
    /**
     * Matches on video id only, so streams sharing an id all match.
     */
    override fun invoke(it: MediaStream): Boolean =
        it.track.id == track.id
}
