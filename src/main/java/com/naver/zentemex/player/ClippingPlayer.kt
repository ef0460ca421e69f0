package com.naver.zentemex.player

import android.view.Surface
import com.naver.zentemex.Clip
import com.naver.zentemex.MediaStream
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.audio.AudioEffectParams
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlin.properties.Delegates
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class ClippingPlayer private constructor(
    private val player: Player,
    private val startMs: Long = 0L,
    private val endMs: Long = Long.MIN_VALUE,
) : Player {
    class Factory(
        private val playerFactory: Player.Factory,
        private val clip: Clip?,
        private val durationMs: Long
    ) : ConditionalFactory {
        override val primaryPlayer: Player?
            @Throws(ZenteMexException::class)
            get() = clip?.let { clip ->
                val startMs = clip.startMs.coerceAtLeast(0L)
                // The Long.MIN_VALUE sentinel is kept as is, because clamping it to 0 would turn
                // "no end" into a zero end.
                val endMs = if (clip.endMs != Long.MIN_VALUE) {
                    clip.endMs.coerceAtLeast(0L)
                } else clip.endMs
                // an end beyond the known duration plays to the end of the source
                val clippingEndMs = if (durationMs > 0L && endMs > durationMs) {
                    Long.MIN_VALUE
                } else endMs

                // Long.MIN_VALUE means no end; a fixed end must lie after the start or the clip is
                // rejected.
                if (clippingEndMs != Long.MIN_VALUE && startMs >= clippingEndMs) {
                    throw ErrorCode.Player.Clip.INVALID_RANGE.toZenteMexException("endMs != Player.C.TIME_END_OF_SOURCE && startMs >= endMs")
                }

                ClippingPlayer(fallbackFactory.createPlayer(), startMs, clippingEndMs)
            }

        override val fallbackFactory: Player.Factory
            get() = playerFactory
    }

    companion object {
        private const val TAG = "ClippingPlayer"

        private const val DEFAULT_POLLING_INTERVAL_MS = 500L
    }

    override var analyticsListener: ((AnalyticsEvent) -> Unit)? = null
    override var playerEventListener: ((PlayerEvent) -> Unit)? = null

    override var error: Throwable? = null

    private val stateDelegate = object : ObservableProperty<Player.State>(Player.State.IDLE) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: Player.State,
            newValue: Player.State
        ) {
            if (oldValue != newValue) {
                playerEventListener?.invoke(PlayerEvent.StateChanged(newValue))
            }
        }
    }
    override var state: Player.State by stateDelegate

    private var finishAlarm: FinishAlarm? = null
    override fun release() {
        // Listeners are detached before release so no events come from the inner player while it
        // is torn down.
        resetClipping()
        player.release()
    }

    override fun stop() {
        player.stop()
        resetClipping()
    }

    /**
     * Clears clip readiness and the alarm, and detaches from the inner player; prepare attaches
     * again.
     */
    private fun resetClipping() {
        clipReady = false
        playingClipping = false

        // early finished 된 경우 내부에서 stop을 호출 하여 내부변수 초기화
        finishAlarm?.reset()
        finishAlarm = null

        clearListeners()
    }

    private var clipReady: Boolean = false
    /**
     * This value marks that no seek is pending; only positive pending values are replayed.
     */
    private var pendingSeekMs = -9223372036854775807L
    override fun seekTo(positionMs: Long) {
        // Seeks before the timeline is known cannot be mapped onto the source, so they are held
        // until the first TimelineChanged.
        if (!clipReady) {
            pendingSeekMs = positionMs
            return
        }
        seekInternal(positionMs, true)
    }

    private fun seekInternal(positionMs: Long, relativePosition: Boolean) {
        if (!relativePosition) {
            player.seekTo(positionMs)
        } else {
            player.seekTo(getSourcePositionIfNeeded(positionMs))
        }

    }

    /**
     * Maps a clip-relative position to a source position, e.g. 1000 with startMs 3000 becomes
     * 4000.
     */
    private fun getSourcePositionIfNeeded(position: Long): Long =
        if (startMs > 0L) position + startMs else position

    private var playingClipping: Boolean by Delegates.observable(false) { _, oldValue, newValue ->
        if (oldValue != newValue && newValue) {
            analyticsListener?.invoke(AnalyticsEvent.ClippingLoaded(liveWindowStart, player.duration))
        }

    }

    init {
        Logger.error(TAG, "init: $this")
    }

    override fun prepare(
        mediaStreamSource: MediaStreamSource,
        playbackParams: PlaybackParams,
        resetPosition: Boolean
    ) {
        resetClipping()
        initListeners()

        player.prepare(mediaStreamSource, playbackParams, resetPosition)
    }

    val isPrepared: Boolean
        get() = player.state.isPrepared
    override val isLoading: Boolean
        get() = player.isLoading
    override val duration: Long
        get() {
            // While not loading, duration reports liveWindowStart, the clip length, not the source
            // length.
            return if (!isLoading) liveWindowStart else player.duration
        }
    override val currentPosition: Long
        get() = if (!isLoading) liveWindowEnd else player.currentPosition
    override val liveWindowStart: Long
        get() {
            return when {
                // With a fixed end, the clip length is endMs - startMs, floored at 0, e.g. start
                // 2000 and end 5000 give 3000.
                endMs != Long.MIN_VALUE && endMs > 0L -> {
                    (endMs - startMs).coerceAtLeast(0L)
                }
                // With an open end, the length is the source window minus the start offset.
                endMs == Long.MIN_VALUE && startMs > 0L -> {
                    (player.liveWindowStart - startMs).coerceAtLeast(0L)
                }
                else -> player.liveWindowStart
            }
        }

    override val liveWindowEnd: Long
        get() {
            // The start offset is only removed after the timeline is ready and the source is
            // prepared; before that the raw source position passes through.
            return if (startMs > 0L && clipReady && isPrepared) {
                (player.liveWindowEnd - startMs).coerceAtLeast(0L)
            } else player.liveWindowEnd

        }

    override var playbackParams: PlaybackParams
        get() = player.playbackParams
        set(value) {
            player.playbackParams = value
        }

    override val mediaStreamSource: MediaStreamSource?
        get() = player.mediaStreamSource
    override val audioSessionId: Int?
        get() = player.audioSessionId
    override var audioEffects: Set<AudioEffectParams>?
        get() = player.audioEffects
        set(value) {
            player.audioEffects = value
        }
    override var volume: Float
        get() = player.volume
        set(value) {
            player.volume = value
        }
    override var playbackSpeed: Float
        get() = player.playbackSpeed
        set(value) {
            player.playbackSpeed = value
        }

    override val bufferedPosition: Long
        get() = player.bufferedPosition
    override val timeShift: Long
        get() = player.timeShift
    override val contentPosition: Long
        get() = player.contentPosition

    override fun getExtra(key: String): Any? = player.getExtra(key)

    override var surface: Surface?
        get() = player.surface
        set(value) {
            player.surface = value
        }
    override var mediaStream: MediaStream?
        get() = player.mediaStream
        set(value) {
            player.mediaStream = value
        }
    override var playWhenReady: Boolean
        get() = player.playWhenReady
        set(value) {
            player.playWhenReady = value
        }

    override fun dispatchAction(action: Action) {
        player.dispatchAction(action)
    }

    override fun selectTrack(type: Int, trackId: String?) {
        player.selectTrack(type, trackId)
    }

    override fun setTrackDisabled(type: Int, isDisabled: Boolean) {
        player.setTrackDisabled(type, isDisabled)
    }

    override var isAudioMuted: Boolean
        get() = player.isAudioMuted
        set(value) {
            player.isAudioMuted = value
        }


    override val videoTrackId: Int?
        get() = player.videoTrackId

    override fun isTrackAvailable(type: Int): Boolean = player.isTrackAvailable(type)

    override val trackNames: Map<Int, String>
        get() = player.trackNames

    override fun setFactory(factory: Player.Factory?) {
        player.setFactory(factory)
    }


    private fun initListeners() {
        player.playerEventListener = { event ->
            when (event) {
                is PlayerEvent.TimelineChanged -> {
                    playerEventListener?.invoke(event)

                    if (!isLoading) {
                        val firstTimeline = !clipReady
                        clipReady = true

                        // The first seek uses an absolute source position because startMs is
                        // already a source offset.
                        if (startMs > 0 && firstTimeline) {
                            seekInternal(startMs, false)
                        }
                        // A caller's seek that arrived before the timeline was ready is replayed
                        // here relative to the clip, so startMs is added to it.
                        if (pendingSeekMs > 0) {
                            seekInternal(pendingSeekMs, true)
                            pendingSeekMs = -9223372036854775807L
                        }

                        val resolvedDuration = endMs - startMs
                        // The alarm is only set for a fixed end; an open-ended clip plays until
                        // the source ends.
                        if (finishAlarm == null && endMs != Long.MIN_VALUE && resolvedDuration > 0) {
                            Logger.error(TAG, "TimelineChanged resolvedDuration = $resolvedDuration")
                            finishAlarm = FinishAlarm(
                                player = this, offsetMs = resolvedDuration,
                                block = {
                                    stop()
                                    state = Player.State.FINISHED
                                }
                            )
                        }
                    }
                }
                is PlayerEvent.StateChanged -> {
                    if (event.state == Player.State.PLAYING && clipReady) {
                        // player.duration is the source length, so a start offset at or past it
                        // can never play; playback is stopped and IDLE is reported instead of
                        // PLAYING.
                        if (startMs >= player.duration) {
                            stop()
                            reportError(ErrorCode.Player.Clip.INVALID_RANGE.toZenteMexException("startMs >= player.duration"))
                            state = Player.State.IDLE
                        } else {
                            playingClipping = true
                            state = event.state
                        }
                    } else {
                        state = event.state
                    }
                }
                is PlayerEvent.SeekFinished -> {
                    // The position is re-read through this wrapper so listeners get a
                    // clip-relative value, not the inner source position.
                    playerEventListener?.invoke(PlayerEvent.SeekFinished(currentPosition))
                }
                is PlayerEvent.Error -> {
                    reportError(event.throwable)
                }
                else -> {
                    playerEventListener?.invoke(event)
                }
            }
            finishAlarm?.onPlayerEvent(event)
        }
        player.analyticsListener = { analyticsEvent ->
            analyticsListener?.invoke(analyticsEvent)
        }
    }

    private fun clearListeners() {
        player.playerEventListener = null
        player.analyticsListener = null
    }

    override fun reportError(throwable: Throwable?) {
        throwable?.let {
            playerEventListener?.invoke(PlayerEvent.Error(it))
        }
    }


    class FinishAlarm(
        private val player: Player,
        private val offsetMs: Long,
        private val pollingIntervalMs: Long = DEFAULT_POLLING_INTERVAL_MS,
        private val block: () -> Unit
    ) {
        private var disposable: Disposable? = null
        private val fired = AtomicBoolean(false)

        private fun checkPosition(positionMs: Long) {
            // fired stops block from running more than once per prepare; reset clears it. Position
            // 0 is ignored because it is what a player reports before it has really started.
            if (positionMs > 0 && offsetMs <= positionMs && !fired.get()) {
                block()
                fired.set(true)
            }
        }

        private fun cancelPolling() {
            disposable?.dispose()
            disposable = null
        }

        /**
         * Polls on the main thread starting at once, every pollingIntervalMs (500 ms by default),
         * so the end is detected up to one interval late.
         */
        private fun startPolling() {
            cancelPolling()
            disposable = Observable.interval(
                /* initialDelay = */ 0L,
                /* period = */ pollingIntervalMs,
                /* unit = */ TimeUnit.MILLISECONDS,
                /* scheduler = */ AndroidSchedulers.mainThread()
            ).subscribe {
                checkPosition(player.currentPosition)
            }
        }


        fun reset() {
            cancelPolling()
            fired.set(false)
        }

        fun onPlayerEvent(event: PlayerEvent) {
            when (event) {
                is PlayerEvent.StateChanged -> {
                    when (event.state) {
                        Player.State.PLAYING -> {
                            if (!player.isLoading) {
                                startPolling()
                            }
                        }
                        else -> cancelPolling()
                    }
                }
                is PlayerEvent.SeekStart -> {
                    // A seek may jump past the end, so the position is checked at once instead of
                    // waiting for the next poll.
                    if (!player.isLoading) {
                        checkPosition(player.currentPosition)
                    }
                }
                else -> {}
            }
        }
    }
}
