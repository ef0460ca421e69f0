package com.naver.zentemex.player

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ExoPlayerLatencyModeObservable(
        initialValue: LiveLatencyMode,
        private val player: ExoPlayer
) : ObservableProperty<LiveLatencyMode>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: LiveLatencyMode, newValue: LiveLatencyMode) {
        if (oldValue != newValue && player.state.isPlaybackState && player.mediaStreamSource != null &&
                player.isUltraLowLatency(player.mediaStreamSource!!)) {

            // The video and audio names are read before restart so the same tracks can be selected
            // again afterwards.
            val vUrl = player.trackNames[0]
            val aUrl = player.trackNames[1]

            // Restarts only for an ultra-low-latency source that is currently in a playback state.
            player.restart()

            player.selectVideoTrackById(vUrl)
            player.selectAudioTrackById(aUrl)
        }
    }
}
