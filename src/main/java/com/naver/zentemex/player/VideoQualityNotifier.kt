package com.naver.zentemex.player

import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.player.quality.asVideoQuality

internal class VideoQualityNotifier(private val track: VideoTrack) : (EventListener) -> Unit {
    override fun invoke(l: EventListener) {
        // Each listener call converts the track again; nothing is cached between listeners.
        l.onVideoQualityChanged(track.asVideoQuality())
    }
}
