package com.naver.zentemex.player

internal class ErrorDispatcher(private val exception: ZenteMexException) {

    fun dispatchError(listener: EventListener) {
        // Delivers the same exception instance to every listener called.
        listener.onError(exception)
    }
}
