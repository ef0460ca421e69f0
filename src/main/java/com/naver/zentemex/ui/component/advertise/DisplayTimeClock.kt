package com.naver.zentemex.ui.component.advertise

import android.os.SystemClock
import com.naver.zentemex.ui.UiProperty
import com.naver.zentemex.ui.component.advertise.TextAdState.FOLDED
import com.naver.zentemex.ui.component.advertise.TextAdState.NONE
import com.naver.zentemex.ui.component.advertise.TextAdState.OPENED

class DisplayTimeClock(
    private val viewState: UiProperty<TextAdState>,
    private val baseDisplayTimeMs: Long
) {

    private var accumulatedMs = 0L
    private var startedAt = 0L
    private var running = false

    private val viewStateObserver: (TextAdState) -> Unit = {
        when (it) {
            // Opening starts a new timing segment. Any other state clears both the elapsed time
            // and the accumulated time.
            OPENED -> startedAt = SystemClock.elapsedRealtime()

            else -> reset()
        }
    }

    init {
        // Passing false means the observer is called only on later changes, so an already OPENED
        // state does not start the clock.
        viewState.subscribe(false, viewStateObserver)
    }

    private fun reset() {
        accumulatedMs = 0L
        startedAt = 0L
        running = false
    }

    val elapsedMs: Long
        get() = if (startedAt > 0L) {
            accumulatedMs + (SystemClock.elapsedRealtime() - startedAt)
        } else {
            accumulatedMs
        }

    val remainingMs: Long
        get() = when (viewState.peekValue) {
            NONE -> baseDisplayTimeMs
            // The result is clamped at zero. For example, a base of 5000 with 6200 elapsed gives
            // 0, not -1200.
            OPENED -> (baseDisplayTimeMs - elapsedMs).takeIf { it > 0L } ?: 0L
            FOLDED -> baseDisplayTimeMs
            else -> 0L
        }

    /**
     * The running segment is folded into accumulatedMs. Calling pause twice adds nothing the
     * second time, because startedAt is then zero.
     */
    fun pause() {
        running = true
        accumulatedMs = elapsedMs
        startedAt = 0L
    }

    fun dispose() {
        reset()
        viewState.unsubscribe(viewStateObserver)
    }
}
