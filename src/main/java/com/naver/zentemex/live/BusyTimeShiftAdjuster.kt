package com.naver.zentemex.live

import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.Player
import com.naver.zentemex.utils.StopWatch
import com.naver.zentemex.utils.formatTime

/**
 * [State]에 따라 [getTimeShift]를 계산하는 구현체.
 */
class BusyTimeShiftAdjuster(
        private val minTimeShiftForRealTimePlayback: Long,
        private val defaultTimeShiftForRealTimePlayback: Long
) : BaseTimeShiftAdjuster() {

    private val clock = StopWatch()
    private var _timeShift: Long = 0

    /**
     * Example: shift 10000 ms at estimation, paused for 3000 ms gives 13000; with a 2000 ms
     * minimum and a 5000 ms default this returns 8000.
     */
    override val timeShift: Long
        get() {
            val timeShift = when (state) {
                // While playing, the shift stays fixed during the broadcast; after it ends, the
                // edge no longer moves and the shift shrinks as playback advances.
                Player.State.PLAYING -> if (broadcastEnded) _timeShift - clock.getElapsedTime() else _timeShift
                // While paused or buffering, the live edge moves away during the broadcast; after
                // it ends, the shift stays fixed.
                Player.State.PAUSED, Player.State.BUFFERING -> if (broadcastEnded) _timeShift else _timeShift + clock.getElapsedTime()
                else -> 0
            }

            // Shifts below the minimum count as real-time playback and report 0.
            if (timeShift < minTimeShiftForRealTimePlayback) {
                return 0
            }

            return (timeShift - defaultTimeShiftForRealTimePlayback).coerceAtLeast(0)
        }

    override fun onBroadcastEnded() {
        super.onBroadcastEnded()
        estimateTimeShift("broadcast-ended")
    }

    override fun onLoadCompleted() {
        // After the broadcast ends the estimate taken at that moment is kept; later loads do not
        // reset it.
        if (!broadcastEnded) {
            estimateTimeShift("load-completed")
        }
    }

    override fun onPlaybackStateChanged(state: Player.State, prevState: Player.State) {
        estimateTimeShift("state-changed")
    }

    override fun start(positionProvider: TimeShiftAdjuster.PositionProvider) {
        super.start(positionProvider)
        estimateTimeShift("start")
    }

    override fun stop() {
        super.stop()
        _timeShift = 0
    }

    private fun estimateTimeShift(reason: String) {
        // The distance from the current position to the end of the loaded duration; both are 0
        // without a provider.
        val timeShift = duration - position

        Logger.debug(tag, "estimateTimeShift: timeShift=${timeShift.formatTime()}, " +
                "reason=`$reason`")

        when (state) {
            Player.State.PLAYING,
            Player.State.BUFFERING,
            Player.State.PAUSED -> {
                _timeShift = timeShift
                // Restarts the clock so the getter's elapsed time is measured from this estimate.
                clock.start(true)
            }
            else -> _timeShift = 0
        }
    }
}
