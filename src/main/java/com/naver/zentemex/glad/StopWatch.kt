package com.naver.zentemex.glad

import android.os.SystemClock

/**
 * Sums running time across pause/start using elapsedRealtime, which wall-clock changes do not
 * affect. startedAtMs == 0 means not running.
 */
class StopWatch {
    private var startedAtMs: Long = 0
    private var accumulatedMs: Long = 0
    private val elapsedRealtime: Long
        get() = SystemClock.elapsedRealtime()
    /**
     * For example, 3000 ms accumulated plus a run that started 500 ms ago gives 3500.
     */
    val elapsedTime: Long
        get() = accumulatedMs + if (startedAtMs > 0) elapsedRealtime - startedAtMs else 0

    fun pause() {
        if (startedAtMs == 0L) return
        accumulatedMs += elapsedRealtime - startedAtMs
        startedAtMs = 0
    }

    fun start(restart: Boolean = false) {
        if (restart) reset()
        // Calling start while running keeps the original start time.
        if (startedAtMs > 0) return
        startedAtMs = elapsedRealtime
    }

    fun reset() {
        startedAtMs = 0
        accumulatedMs = 0
    }


}
