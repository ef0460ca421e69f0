package com.naver.zentemex.player

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ExoPlayerStateObservable(
        initialValue: Player.State,
        private val player: ExoPlayer
) : ObservableProperty<Player.State>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: Player.State, newValue: Player.State) {
        // Only a real change notifies the listener; assigning the same state again stays silent.
        if (oldValue != newValue) {
            player.playerEventListener?.invoke(PlayerEvent.StateChanged(newValue))
        }
    }
}
