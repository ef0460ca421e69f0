package com.naver.zentemex.player

import com.naver.zentemex.MediaStream

class AudioTrackMatcher(private val trackName: String) : (MediaStream) -> Boolean {
    override fun invoke(it: MediaStream) = matchesAudioTrack(it)

    /**
     * Exact, case-sensitive equality between the trackId and the given name.
     */
    private fun matchesAudioTrack(it: MediaStream) = it.trackId == trackName

}
