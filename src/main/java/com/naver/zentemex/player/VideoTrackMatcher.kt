package com.naver.zentemex.player

import com.naver.zentemex.MediaStream

class VideoTrackMatcher(private val trackName: String) : (MediaStream) -> Boolean {
    override fun invoke(it: MediaStream) = matchesVideoTrack(it)

    /**
     * Exact, case-sensitive equality between the trackId and the given name.
     */
    private fun matchesVideoTrack(it: MediaStream) = it.trackId == trackName

}
