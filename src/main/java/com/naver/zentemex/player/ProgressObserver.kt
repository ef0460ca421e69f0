package com.naver.zentemex.player

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlin.ranges.LongRange

/**
 * Runs callback once when playback position enters [offset, offset + tolerance], then detaches
 * itself from the player.
 */
class ProgressObserver(
    player: ZenteMex,
    private val offset: Long,
    private val tolerance: Long,
    private val callback: () -> Unit
) : EventListener {

    /**
     * Weak reference so this observer does not keep the player alive.
     */
    private val playerRef = WeakReference(player)
    /**
     * Empty until the first tick, so duration is read only while playing or paused.
     */
    private var range: LongRange = LongRange.EMPTY
    private var subscription: Disposable? = null
    private var finished = false

    init {
        updateForState(player.state)
    }

    private fun checkProgress() {
        val player = playerRef.get() ?: return
        if (range.isEmpty()) {
            range = when {
                // A negative offset counts back from the end of the media.
                offset < 0 -> (player.duration + offset).let { LongRange(it, it + tolerance) }
                else -> LongRange(offset, offset + tolerance)
            }
        }
        // Ticks every 100 ms, so a tolerance under that may be skipped over.
        if (player.currentPosition in range) {
            callback()
            release()
        }
    }

    private fun release() {
        subscription?.dispose()
        subscription = null
        // Guards against removing the listener twice; disposal above still runs every time.
        if (finished) return
        finished = true
        playerRef.get()?.apply {
            removeListener(this@ProgressObserver)
            playerRef.clear()
        }
    }

    private fun startTicking() {
        // Prevents stacking a second interval when an active state repeats.
        if (subscription != null) return
        subscription = Observable.interval(0, 100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe { checkProgress() }
    }

    private fun updateForState(state: ZenteMex.State) {
        // Pausing keeps ticking, so a seek while paused can still trigger the callback.
        if (state in activeStates) {
            startTicking()
        } else {
            subscription?.dispose()
            subscription = null
            // Other states only stop ticking and keep the listener, so ticking can resume later.
            if (state in stopStates) {
                release()
            }
        }
    }

    companion object {
        val activeStates = setOf(
            ZenteMex.State.PLAYING,
            ZenteMex.State.PAUSED
        )
        val stopStates = setOf(
            ZenteMex.State.IDLE,
            ZenteMex.State.ERROR,
            ZenteMex.State.FINISHED
        )
    }

    override fun onStateChanged(state: ZenteMex.State) = updateForState(state)
}
