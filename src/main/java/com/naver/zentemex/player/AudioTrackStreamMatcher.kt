package com.naver.zentemex.player

import com.naver.zentemex.MediaStream
import com.naver.zentemex.player.quality.AudioTrack

internal class AudioTrackStreamMatcher(private val track: AudioTrack) {

    fun matchesAudioTrack(stream: MediaStream): Boolean {
        // Streams match by track id alone, so tracks sharing an id count as equal.
        return stream.track.id == track.id
    }
}
