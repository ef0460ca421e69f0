package com.naver.zentemex.player

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ExoPlayerSelectTrackObservable(
        initialValue: Boolean,
        private val player: ExoPlayer
) : ObservableProperty<Boolean>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        // Fires only on a false-to-true change and reselects track slot 2 by its current name.
        if (oldValue != newValue && newValue) {
            player.selectTrack(2, player.trackNames[2])
        }
    }

}
