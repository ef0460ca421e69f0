package com.naver.zentemex.player

internal class AdEventDispatcher(private val event: PlayerEvent) {

    fun dispatchAdEvent(listener: EventListener) {
        // The event must be PlayerEvent.Ad, or the cast throws.
        listener.onAdEvent((event as PlayerEvent.Ad).adEvent)
    }
}
