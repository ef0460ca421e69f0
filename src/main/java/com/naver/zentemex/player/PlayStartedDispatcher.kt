package com.naver.zentemex.player

/**
 * Stateless object; play-start notification carries no arguments.
 */
internal object PlayStartedDispatcher {

    fun dispatchPlayStarted(listener: EventListener) {
        listener.onPlayStarted()
    }
}
