package com.naver.zentemex.player

internal class LiveLatencyChangedDispatcher(private val event: PlayerEvent) {

    fun dispatchLiveLatencyChanged(listener: EventListener) {
        // Only a PlayerEvent.LiveLatencyChanged is accepted here; other event types fail the cast.
        listener.onLiveLatencyChanged(
            (event as PlayerEvent.LiveLatencyChanged).liveLatencyMode,
            event.hint,
        )
    }
}
