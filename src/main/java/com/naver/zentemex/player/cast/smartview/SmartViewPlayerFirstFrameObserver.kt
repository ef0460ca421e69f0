package com.naver.zentemex.player.cast.smartview

import com.naver.zentemex.player.PlayerEvent
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class SmartViewPlayerFirstFrameObserver(
    initialValue: Boolean,
    private val player: SmartViewPlayer
) : ObservableProperty<Boolean>(initialValue) {

    /**
     * Fires RenderedFirstFrame only on a false-to-true change; resetting to false stays silent.
     */
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        if (oldValue == newValue) {
            return
        }
        if (newValue) {
            player.playerEventListener?.invoke(PlayerEvent.RenderedFirstFrame())
        }
    }
}
