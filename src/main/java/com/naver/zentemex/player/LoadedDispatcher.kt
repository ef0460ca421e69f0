package com.naver.zentemex.player

/**
 * Stateless object; the loaded event carries no payload to store.
 */
internal object LoadedDispatcher {

    fun dispatchLoaded(listener: EventListener) {
        listener.onLoaded()
    }
}
