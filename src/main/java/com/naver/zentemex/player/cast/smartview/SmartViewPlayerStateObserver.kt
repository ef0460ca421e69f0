package com.naver.zentemex.player.cast.smartview

import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerEvent
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class SmartViewPlayerStateObserver(
    initialValue: Player.State,
    private val player: SmartViewPlayer
) : ObservableProperty<Player.State>(initialValue) {

    /**
     * Equal assignments are ignored, so only real state transitions reach the listener.
     */
    override fun afterChange(property: KProperty<*>, oldValue: Player.State, newValue: Player.State) {
        if (oldValue == newValue) {
            return
        }
        player.playerEventListener?.invoke(PlayerEvent.StateChanged(newValue))
    }
}
