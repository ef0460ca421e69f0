package com.naver.zentemex.player

internal class PlaybackSpeedNotifier(val speed: Float) : (EventListener) -> Unit {
    override fun invoke(l: EventListener) {
        // Speed is reported as a truncated percentage: 1.5f becomes 150, 0.999f becomes 99.
        l.onPlaybackSpeedChanged((speed * 100).toInt())
    }
}
