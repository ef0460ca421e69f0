package com.naver.zentemex.player

import com.naver.zentemex.player.quality.VideoTrack

/**
 * Hands the same VideoTrack instance to every listener it is invoked with.
 */
internal class VideoTrackNotifier(private val track: VideoTrack) : (EventListener) -> Unit {
    override fun invoke(l: EventListener) {
        l.onVideoTrackChanged(track)
    }
}
