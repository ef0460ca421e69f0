package com.naver.zentemex.player

internal class AudioFocusChangeDispatcher(private val event: PlayerEvent) {

    fun dispatchAudioFocusChange(listener: EventListener) {
        // Requires a PlayerEvent.AudioFocusChange event; other subtypes throw on cast.
        listener.onAudioFocusChange((event as PlayerEvent.AudioFocusChange).state)
    }
}
