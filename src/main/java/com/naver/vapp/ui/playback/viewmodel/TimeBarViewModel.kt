package com.naver.vapp.ui.playback.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import androidx.lifecycle.ViewModel
import com.naver.zentemex.player.ZenteMex
import com.naver.vapp.R
import com.naver.vapp.base.util.Null
import com.naver.vapp.shared.V
import com.naver.vapp.shared.rx.ButteredLong
import com.naver.vapp.shared.util.Logger
import com.naver.vapp.ui.playback.PlaybackContext
import com.naver.vapp.ui.playback.thumbnailseek.TimeBarScrubbingInfo
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class TimeBarViewModel @Inject constructor(
    private val playbackContext: PlaybackContext
) : ViewModel() {

    val currentPosition = ObservableLong(0)
    val scrubPosition = ObservableLong(0)
    val bufferedPosition = ObservableLong(0)
    val duration = ObservableLong(-1)
    val scrubbing = ObservableBoolean(false)
    val playIcon = ObservableInt(R.drawable.time_bar_icon_playing)
    val is360Video = ObservableBoolean(false)
    val enabled = ObservableBoolean(false)

    private val positionSmoother = ButteredLong()
    private val bufferedSmoother = ButteredLong()

    data class TimeBarData(
        val currentPosition: Long,
        val bufferedPosition: Long,
        val duration: Long
    )

    companion object {
        // Position and buffer changes animate over this delay only on Lollipop or above; below it
        // they jump.
        private val seekDelayMs: Long = if (V.Config.lollipopOrAbove) 500 else 0

        private val logger = Logger.forClass(TimeBarViewModel::class.java)
    }

    private val disposables = CompositeDisposable()

    init {
        reset()

        disposables.add(positionSmoother
                .subscribe { currentPosition.set(it) })

        disposables.add(bufferedSmoother
                .subscribe { bufferedPosition.set(it) })

        disposables.add(Observable
                .merge(playbackContext.playbackPosition.observeWithCurrent(), playbackContext.playbackState)
                .filter { !scrubbing.get() }
                .map { createTimeBarData() }
                .distinctUntilChanged()
                .subscribe {
                    setPosition(
                            it.currentPosition,
                            it.bufferedPosition,
                            it.duration
                    )
                })

        disposables.add(playbackContext.events()
                .filter { PlaybackContext.Event.PLAYER_RESET == it }
                .subscribe { reset() })

        disposables.add(playbackContext.playbackState
                .observeWithCurrent()
                .filter { it != ZenteMex.State.IDLE && it != ZenteMex.State.BUFFERING }
                .map {
                    when {
                        it == ZenteMex.State.FINISHED -> R.drawable.time_bar_icon_finished
                        it == ZenteMex.State.PLAYING -> R.drawable.time_bar_icon_playing
                        else -> R.drawable.time_bar_icon_paused
                    }
                }
                .subscribe { playIcon.set(it) })

        disposables.add(playbackContext.video
                .observeWithCurrent()
                .filter { it != Null.nullVideoModel }
                .map { it.is360Video }
                .subscribe { is360Video.set(it) })

        disposables.add(playbackContext.timeBarEnabled
                .observeWithCurrent()
                .subscribe { enabled.set(it) })
    }

    private fun setPositionImmediate(position: Long) {
        positionSmoother.animateTo(position, 0)
    }

    private fun setPosition(position: Long, bufferedPosition: Long, duration: Long) {
        logger.debug("setPosition: $position, bufferedPosition: $bufferedPosition, duration: $duration")
        // A position that is already set is not animated again; the buffered value and duration
        // are still updated below.
        // Skips a new animation when the smoother is already heading to this value, so repeated
        // calls don't restart it.
        if (position != positionSmoother.currentValue && position != positionSmoother.targetValue) {
            // Example: duration 60,000 and position 59,500 leave 500 ms, so the jump is immediate;
            // with a duration of -1 the gap is negative and is also immediate.
            if (duration - position < 1000) {
                // within the last second, move without delay
                positionSmoother.animateTo(position, 0)
            } else {
                positionSmoother.animateTo(position, seekDelayMs)
            }
        }

        if (bufferedPosition != bufferedSmoother.targetValue) {
            bufferedSmoother.animateTo(bufferedPosition, seekDelayMs)
        }

        this.duration.set(duration)
    }

    fun createTimeBarData(): TimeBarData {
        val pos = playbackContext.playbackPosition.get()
        val state = playbackContext.playbackState.get()
        var bufferedPosition = pos.bufferedPosition

        logger.debug("createTimeBarData(), isTimeMachine: ${playbackContext.isTimeMachine.get()}, duration: ${pos.duration}, maxTimeMachineDuration: ${playbackContext.maxTimeMachineDuration.get()}, isSeeking: ${scrubbing.get()}")
        var currentPosition: Long
        val duration = if (playbackContext.isTimeMachine.get()) {
            if (pos.duration > playbackContext.maxTimeMachineDuration.get()) {
                // time machine: only the last maxTimeMachineDuration is shown
                val durationTemp = pos.duration.coerceAtMost(playbackContext.maxTimeMachineDuration.get())
                val remainingMillis = pos.duration - playbackContext.maxTimeMachineDuration.get()
                // Rebases the position onto the shown window. Example: duration 5,400,000, window
                // 3,600,000, position 5,000,000 gives 1,800,000 skipped, so 3,200,000 is shown.
                currentPosition = pos.position - remainingMillis
                durationTemp
            } else {
                currentPosition = pos.position
                pos.duration
            }
        } else {
            currentPosition = pos.position
            pos.duration
        }

        // IDLE and FINISHED override the computed values: IDLE empties the bar and FINISHED fills
        // it, whatever the player last reported.
        if (state === ZenteMex.State.IDLE) {
            currentPosition = 0L
            bufferedPosition = 0L
        } else if (state === ZenteMex.State.FINISHED) {
            currentPosition = duration
            bufferedPosition = duration
        }

        return TimeBarData(currentPosition, bufferedPosition, duration)
    }

    fun onScrubMove(position: Long, timeBarLeft: Int, timeBarRight: Int) {
        logger.info("onScrubMove, position: $position, timeBarLeft: $timeBarLeft, timeBarRight: $timeBarRight")
        scrubPosition.set(position)
        // When the scrub info already has this position it is not rebuilt, though scrubPosition is
        // still updated above.
        if (playbackContext.timeBarScrubbingInfo.get().seekingTime == position) {
            return
        }
        val timeBarScrubbingInfo = TimeBarScrubbingInfo(timeBarLeft, timeBarRight, position, duration.get(), currentPosition.get())
        playbackContext.timeBarScrubbingInfo.set(timeBarScrubbingInfo)
    }

    fun onScrubStart() {
        scrubbing.set(true)
        playbackContext.timeBarScrubbing.set(true)
        // Re-targets with zero delay so a running animation stops at its target before the drag
        // takes over.
        positionSmoother.animateTo(positionSmoother.targetValue, 0)
        bufferedSmoother.animateTo(bufferedSmoother.targetValue, 0)
    }

    fun onScrubEnd(position: Long, canceled: Boolean) {
        scrubbing.set(false)

        if (!canceled) {
            scrubPosition.set(position)
            // Moves the thumb at once instead of animating back from the old position while the
            // seek runs.
            setPositionImmediate(position)
            // Seeks only when the drag was not canceled; a canceled drag leaves the player where
            // it was.
            playbackContext.seekTo(position)
            // Writes the scrub position into the shared position, so the bar shows the new spot
            // before the player reports it; the other fields are kept by copy.
            with(playbackContext.playbackPosition) {
                set(PlaybackContext.PlaybackPosition(position, get().bufferedPosition, get().duration))
            }
        }

        playbackContext.timeBarScrubbing.set(false)
        // Sent on cancel as well, since any drag counts as user interaction.
        playbackContext.sendEvent(PlaybackContext.Event.USER_INTERACTION)
    }

    fun reset() {
        logger.verbose("reset()")
        // -1 is the "no position" value, matching the initial duration of -1.
        positionSmoother.animateTo(-1, 0)
        bufferedSmoother.animateTo(-1, 0)
        duration.set(-1)
        scrubPosition.set(0)
        is360Video.set(false)
    }

    public override fun onCleared() {
        super.onCleared()

        // Resets before disposing, so the observable fields are left cleared after the
        // subscriptions end.
        reset()
        disposables.dispose()
    }
}
