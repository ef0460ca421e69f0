package com.naver.zentemex.player

internal class CueTextDispatcher(private val event: PlayerEvent) {

    fun dispatchCueText(listener: EventListener) {
        // Requires a PlayerEvent.CueText event; other subtypes throw on cast.
        listener.onCueText((event as PlayerEvent.CueText).text)
    }
}
