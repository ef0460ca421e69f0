package com.naver.zentemex.player

internal class AudioSessionIdDispatcher(private val event: PlayerEvent) {

    fun dispatchAudioSessionId(listener: EventListener) {
        // Requires a PlayerEvent.AudioSession event; other subtypes throw on cast.
        listener.onAudioSessionId((event as PlayerEvent.AudioSession).id)
    }
}
