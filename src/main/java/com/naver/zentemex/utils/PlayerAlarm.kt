package com.naver.zentemex.utils

import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.ZenteMex
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Invokes [trigger] once the playback position reaches [offset].
 */
class PlayerAlarm(
    private val player: ZenteMex?,
    private val offset: Long,
    trigger: () -> Unit
) {
    private val listener = object : EventListener {
        override fun onStateChanged(state: ZenteMex.State) {
            when (state) {
                ZenteMex.State.PLAYING -> {
                    // Ticks only while main content is not playing, or always when there is no
                    // player.
                    if (player == null || !player.isContentPlaying) {
                        startTicking()
                    }
                }
                else -> disposeTimer()
            }
        }

        override fun onSeekStarted(
            targetPosition: Long,
            currentPosition: Long,
            isSeekByUser: Boolean
        ) {
            // A seek can reach the offset before the next tick, so the target position is checked
            // immediately.
            if (player == null || !player.isContentPlaying) {
                triggerIfReached(targetPosition)
            }
        }
    }

    private var disposable: Disposable? = null
    private var trigger: () -> Unit = trigger
    private val fired = AtomicBoolean(false)

    init {
        player?.addListener(listener)
    }

    private fun triggerIfReached(position: Long) {
        // Position 0 never fires, even when offset is 0 or negative.
        if (position > 0L && offset <= position) {
            // Check-then-set is not atomic; it relies on callbacks arriving on one thread.
            if (!fired.get()) {
                trigger.invoke()
                fired.set(true)
            }
        }
    }

    private fun disposeTimer() {
        disposable?.dispose()
        disposable = null
    }

    // Polls the playback position once per second while playing.
    private fun startTicking() {
        // Cancels any earlier timer so repeated PLAYING states never run two pollers.
        disposeTimer()

        // Initial delay 0 checks the position at once, then every 1000 ms on the main thread.
        disposable = Observable.interval(0, 1_000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe {
                player?.let { player ->
                    val position = player.currentPosition
                    triggerIfReached(position)
                }
            }
    }

    fun reset() {
        disposeTimer()
        // After reset the listener is gone, so the alarm does not fire again even though fired is
        // cleared.
        player?.removeListener(listener)
        fired.set(false)
    }
}
