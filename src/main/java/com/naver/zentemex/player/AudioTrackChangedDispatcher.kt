package com.naver.zentemex.player

import com.naver.zentemex.player.quality.AudioTrack

/**
 * Holds one track and reports it to each listener it is given.
 */
internal class AudioTrackChangedDispatcher(private val track: AudioTrack) {

    fun dispatchAudioTrackChanged(listener: EventListener) {
        listener.onAudioTrackChanged(track)
    }
}
