package com.naver.zentemex.utils

/**
 * Adapts a Cancelable so it can be posted or scheduled wherever a Runnable is taken.
 */
internal class CancelableRunnable(private val cancelable: Cancelable) : Runnable {
    override fun run() {
        cancelable.cancel()
    }
}
