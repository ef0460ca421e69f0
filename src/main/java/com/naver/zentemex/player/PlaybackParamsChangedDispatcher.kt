package com.naver.zentemex.player

internal class PlaybackParamsChangedDispatcher(
    private val previous: PlaybackParams,
    private val current: PlaybackParams,
) {

    fun dispatchPlaybackParamsChanged(listener: EventListener) {
        // Previous parameters come first, then current, matching the listener's argument order.
        listener.onPlaybackParamsChanged(previous, current)
    }
}
