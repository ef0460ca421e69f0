package com.naver.zentemex.player

internal class ProgressDispatcher(
    private val position: Long,
    private val duration: Long,
    private val bufferedPosition: Long,
) {

    fun dispatchProgress(listener: EventListener) {
        // Values are forwarded unchanged in position, duration, buffered order; no clamping
        // happens here.
        listener.onProgress(position, duration, bufferedPosition)
    }
}
