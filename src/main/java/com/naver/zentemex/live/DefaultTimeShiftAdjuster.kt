package com.naver.zentemex.live

import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.Player.State
import com.naver.zentemex.utils.StopWatch
import com.naver.zentemex.utils.formatTime
import kotlin.math.abs

internal class DefaultTimeShiftAdjuster(
    private val minTimeShiftForRealTimePlayback: Long,
    private val defaultTimeShiftForRealTimePlayback: Long
) : BaseTimeShiftAdjuster() {
    override val timeShift: Long
        get() {
            // Zero means the live edge, so the clock is ignored there; the value only moves once a
            // non-zero shift exists.
            return if (_timeShift > 0) {
                when {
                    // After the broadcast ends the player consumes the buffer while the edge stays
                    // put, so elapsed play time shrinks the shift, never below zero.
                    broadcastEnded -> (_timeShift - clock.getElapsedTime()).coerceAtLeast(0)
                    else -> _timeShift + clock.getElapsedTime()
                }
            } else {
                0
            }
        }

    /**
     * A time position adjustment for real-time playback.
     *
     * It's the time difference between current position and 'default' time-shift position, where the
     * player located when a live broadcasting started to play.
     */
    private var _timeShift: Long = 0L

    /**
     * A time difference applied by seeking
     */
    private var seekDrift = 0L

    private var invalidate = true

    private val clock = StopWatch()

    private var timeShiftReason = ""

    override fun onBroadcastEnded() {
        // Fold the elapsed time into the base shift while it still counts as growing.
        _timeShift = timeShift
        clock.reset()
        super.onBroadcastEnded()
        // The current state is passed as both states, so only the PLAYING and PAUSED branches act
        // here; BUFFERING matches no earlier state.
        invalidateTimeShiftAndClock(state, state)
    }

    override fun onPlaybackStateChanged(state: Player.State, prevState: Player.State) {
        invalidateTimeShiftAndClock(state, prevState)
    }

    override fun onPositionDiscontinuity(reason: Int) {
        Logger.error(tag, "onPositionDiscontinuity: $reason")
        // Forces computeTimeShift on the next state change instead of keeping the clock-based
        // estimate.
        invalidate = true
    }

    override fun onSeekBy(offset: Long) {
        // Seeks of 500 ms or less count as no seek, so the next computation falls back to the
        // position-based edge estimate.
        seekDrift = offset.takeIf { abs(it) > 500 } ?: 0
        Logger.error(tag, "onSeek: ${seekDrift.formatTime(withSign = true)}, timeShift=${timeShift.formatTime()}")
        invalidate = true
    }

    /**
     * Find some reasonable 'default' time-shift for real-time playback
     * when a live broadcasting started play.
     *
     * If player locates too close to a live edge, no time-shift will be assumed.
     * If player was in the live edge and seeks forward, the edge will be kept.
     * If player goes somewhere in past, a time-shift will be
     * (`total-duration` - `position` - `default time-shift`), at least zero.
     */
    private fun computeTimeShift(): Long {
        if (seekDrift == 0L) {
            return computeEdgeTimeShift(duration - position)
        }

        val lastTimeShift = timeShift
        // A forward seek from the edge cannot go past it, so the edge is kept.
        if (lastTimeShift.isInLiveEdge() && seekDrift.isToTheFuture()) {
            timeShiftReason = "ignored: was in live edge & seek to future"
            return 0L
        }

        // expected time-shifts, judged by the position and by the seek-drift
        val positionTimeShift = (duration - position - defaultTimeShiftForRealTimePlayback).coerceAtLeast(0)
        // Seeking back by 3 s from a 2 s shift gives 2 + 3 = 5 s; seeking forward past the edge is
        // clamped at 0.
        val seekTimeShift = (lastTimeShift + -seekDrift).coerceAtLeast(0)

        return when {
            positionTimeShift.isInLiveEdge() && seekTimeShift.isInLiveEdge() -> {
                timeShiftReason = "edge beyond doubt!"
                0L
            }
            // When the two estimates differ by less than the minimum shift, the seek-based one is
            // trusted; otherwise it falls back to position.
            abs(positionTimeShift - seekTimeShift) < minTimeShiftForRealTimePlayback -> {
                timeShiftReason = "by expectation"
                // Seek estimates under 500 ms count as the edge.
                seekTimeShift.takeIf { it >= 500 } ?: 0L
            }
            else -> computeEdgeTimeShift(duration - position)
        }
    }

    private fun computeEdgeTimeShift(timeShift: Long): Long {
        return when {
            // With a minimum of 10 s and default of 3 s, 8 s behind gives 0, and 20 s behind gives
            // 17 s.
            timeShift < minTimeShiftForRealTimePlayback -> {
                timeShiftReason = "near edge (< $minTimeShiftForRealTimePlayback)"
                0
            }
            else -> {
                timeShiftReason = "somewhere in the past"
                (timeShift - defaultTimeShiftForRealTimePlayback).coerceAtLeast(0)
            }
        }
    }

    private fun invalidateTimeShiftAndClock(state: State, prevState: State) {
        if (invalidate) {
            // Recompute only after a seek or discontinuity; the previous value then goes stale.
            _timeShift = computeTimeShift()
            if (Logger.isEnabled()) {
                Logger.debug(tag, "computeTimeShift: timeShift=${if (_timeShift == 0L) "EDGE" else _timeShift.formatTime()}, "
                        + "seekDrift=${seekDrift.formatTime(withSign = true)}, `$timeShiftReason`")
            }
            // Elapsed time restarts from the new base, and seekDrift is consumed so it applies to
            // one recomputation only.
            clock.reset()
            invalidate = false
            seekDrift = 0
        }
        Logger.debug(tag, "adjust: $state <- $prevState, broadcastEnded=$broadcastEnded")
        when (broadcastEnded) {
            true -> when (state) {
                State.PLAYING -> {
                    // Set to 1 so the timeShift getter, which returns 0 for any non-positive
                    // value, starts counting down after the end.
                    if (_timeShift == 0L) {
                        _timeShift = 1
                    }
                    clock.start()
                }
                State.BUFFERING -> when (prevState) {
                    State.PLAYING -> clock.start()
                    State.PAUSED -> clock.pause()
                    else -> Unit
                }
                State.PAUSED -> clock.pause()
                else -> Unit
            }
            else -> when (state) {
                // While live, playing keeps pace with the edge, so the shift grows only while
                // paused or stalled.
                State.PLAYING -> clock.pause()
                State.BUFFERING -> when (prevState) {
                    State.PLAYING -> clock.pause()
                    State.PAUSED -> clock.start()
                    else -> Unit
                }
                State.PAUSED -> {
                    // Set to 1 so pausing at the edge starts accumulating the shift instead of
                    // staying at 0.
                    if (_timeShift == 0L) {
                        _timeShift = 1
                    }
                    clock.start()
                }
                else -> Unit
            }
        }
    }

    /**
     * A shift of exactly zero marks the live edge; the 1 ms marker set on pause does not count.
     */
    private fun Long.isInLiveEdge(): Boolean = this == 0L

    private fun Long.isToTheFuture(): Boolean = this > 0L
}
