package com.naver.zentemex.player

import com.google.android.exoplayer2.audio.AudioSink
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.utils.SystemClockCompat
import com.naver.zentemex.utils.plusAssign
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import com.naver.zentemex.scheduler.currentScheduler
import com.naver.zentemex.scheduler.runDelayedMillis

/**
 * Decorator over another Player that lets each ErrorInterceptor turn a playback error into a
 * delayed restore, restart or silent consume. While recovering it hides the inner player's state
 * churn and defers some calls until playback resumes.
 */
class ErrorInterceptorPlayer(
    private val wrappedPlayer: Player,
    private val errorInterceptors: List<ErrorInterceptor>? = null
) : Player {
    companion object {
        private const val LOG_TAG = "ErrorFallbackPlayer"

        private val resumableStates = setOf(Player.State.PLAYING, Player.State.PAUSED)
    }

    class Factory(
        private val playerFactory: Player.Factory,
        private val errorInterceptors: List<ErrorInterceptor>? = null
    ) : Player.Factory {
        override fun createPlayer(): Player {
            return ErrorInterceptorPlayer(playerFactory.createPlayer(), errorInterceptors)
        }

        override fun createPlayerForSource(mediaStreamSource: MediaStreamSource?): Player {
            return createPlayer()
        }
    }

    class ErrorSnapshot(
        val error: Throwable,
        val retryCount: Int,
        val interceptor: ErrorInterceptor,
        val timestamp: Long = SystemClockCompat.elapsedRealtime()
    )

    data class InfiniteBufferingHandler(
        val bufferingThresholdMs: Long,
        val key: String?,
        val run: () -> Unit
    )

    /**
     * Recovery lasts from the first restore/restart decision until the inner player next reaches
     * PLAYING or PAUSED, or the error falls through to the listener.
     */
    private val isRecovering
        get() = retryCount > 0

    override var state: Player.State = wrappedPlayer.state
        set(value) {
            if (field == value) return
            field = value
            playerEventListener?.invoke(PlayerEvent.StateChanged(value))
        }

    private var lastError: ErrorSnapshot? = null

    private var firstErrorTime = 0L
    private var retryCount = 0

    private var savedPosition = 0L
    private var savedDuration = 0L

    private var bufferingStartTime = 0L
    private val pendingJobs = LinkedList<Pair<String, () -> Unit>>()
    private val retryDisposables = CompositeDisposable()

    private val bufferingDisposables = CompositeDisposable()

    private val infiniteBufferingHandlers = arrayListOf<InfiniteBufferingHandler>()

    override var playerEventListener: ((PlayerEvent) -> Unit)? = null

    override var analyticsListener: ((AnalyticsEvent) -> Unit)? = null

    init {
        wrappedPlayer.playerEventListener = {
            when (it) {
                is PlayerEvent.Error -> handleErrorEvent(it)
                is PlayerEvent.StateChanged -> handleStateChange(it.state)
                else -> playerEventListener?.invoke(it)
            }
        }
        wrappedPlayer.analyticsListener = {
            if (it is AnalyticsEvent.UnhandledError) {
                handleUnhandledErrorEvent(it)
            }
            analyticsListener?.invoke(it)
        }
    }

    private fun restartFromStart(result: ErrorInterceptor.Result) {
        wrappedPlayer.sendAction(
            "SOURCE_RESTART",
            RestartParams(
                deniedFeatures = result.deniedFeatures,
                extras = result.extras,
                hint = LOG_TAG
            )
        )
    }

    private fun restoreSource(result: ErrorInterceptor.Result) {
        // This reads the overridden currentPosition, so during recovery the restore goes to the
        // saved position rather than the restarted source's position.
        val position = currentPosition
        Logger.info(LOG_TAG, "restore: @$position, deniedFeatures=${result.deniedFeatures}")
        wrappedPlayer.sendAction(
            "SOURCE_RESTART",
            RestartParams(
                deniedFeatures = result.deniedFeatures,
                positionMs = position,
                extras = result.extras,
                hint = LOG_TAG
            )
        )
    }

    private fun addInfiniteBufferingHandler(
        bufferingThresholdMillis: Long,
        key: String? = null,
        run: () -> Unit
    ) {
        // Keyed handlers are deduplicated. A null key is stored as "", so unkeyed handlers never
        // match each other here.
        if (key != null && infiniteBufferingHandlers.any { it.key == key }) {
            return
        }

        Logger.verbose(LOG_TAG, "InfiniteBufferingHandler: `$key`")
        infiniteBufferingHandlers += InfiniteBufferingHandler(bufferingThresholdMillis, key ?: "", run)
    }

    private fun cancelPendingJob(tag: String) {
        pendingJobs.removeAll { it.first == tag }
    }

    /**
     * During recovery only the latest block per tag is kept, so three seeks issued mid-recovery
     * run as a single seek to the last position.
     */
    private fun executeOrDefer(tag: String, block: () -> Unit) {
        if (!isRecovering) {
            // 정상일 때는 바로 실행
            block()
            return
        }

        Logger.error(LOG_TAG, "`$tag` will be executed after recovery.")
        cancelPendingJob(tag)
        pendingJobs.add(tag to block)
    }

    /**
     * Pending retries are cancelled first so only the newest error's plan runs. Interceptors are
     * asked in list order and the first non-null result of type 1, 2 or 3 wins; any other result
     * falls through to the next interceptor.
     */
    private fun handleErrorEvent(errEvent: PlayerEvent.Error) {
        retryDisposables.clear()
        errorInterceptors?.let { interceptors ->
            val now = SystemClockCompat.elapsedRealtime()
            if (firstErrorTime == 0L) {
                firstErrorTime = now
            }
            // Measured from the first error of the current recovery run, so interceptors can give
            // up after a time budget and not only after a retry count.
            val elapsedTime = now - firstErrorTime

            interceptors.forEach { interceptor ->
                val result = interceptor.intercept(errEvent.throwable, retryCount, elapsedTime, this)
                    ?: return@forEach
                when (result.type) {
                    // restore (1) or restart (2)
                    1, 2 -> {
                        // Outside listeners see BUFFERING during the retry delay unless the inner
                        // player has already gone IDLE.
                        if (wrappedPlayer.state != Player.State.IDLE) {
                            state = Player.State.BUFFERING
                        }
                        lastError =
                            ErrorSnapshot(errEvent.throwable, retryCount, interceptor)

                        // Only the first error saves position and duration, because later retries
                        // would read the already-restarted source, typically at 0.
                        if (retryCount == 0) {
                            // 처음 에러 발생한 경우에만 보정
                            savedPosition = wrappedPlayer.currentPosition
                            savedDuration = wrappedPlayer.duration
                        }

                        ++retryCount

                        Logger.info(
                            LOG_TAG,
                            """
                            error recovering....
                            ..delay=${result.delayMs}
                            ..error=${errEvent.throwable}
                            ..retryCount=$retryCount
                            ..elapsedTime=$elapsedTime
                            ..interceptor=${interceptor::class.java.simpleName}
                        """.trimIndent()
                        )
                        // The reported count is the one before the increment, so the first
                        // intercept reports 0.
                        playerEventListener?.invoke(
                            PlayerEvent.ErrorIntercept(
                                errEvent.throwable,
                                retryCount - 1, elapsedTime, interceptor
                            )
                        )

                        retryDisposables += result.delayMs.runDelayedMillis() {
                            if (result.type == 1) {
                                restoreSource(result)
                            } else {
                                restartFromStart(result)
                            }

                            if (result.invalidateSurface) {
                                playerEventListener?.invoke(PlayerEvent.InvalidateSurface())
                            }
                        }

                        // Returning here keeps the error from reaching playerEventListener while
                        // recovery is in progress.
                        return
                    }
                    // consume
                    3 -> {
                        Logger.info(
                            LOG_TAG,
                            """
                            error consumed....
                            ..delay=${result.delayMs}
                            ..error=${errEvent.throwable}
                            ..retryCount=${retryCount}
                            ..elapsedTime=$elapsedTime
                            ..interceptor=${interceptor::class.java.simpleName}
                        """.trimIndent()
                        )
                        playerEventListener?.invoke(
                            PlayerEvent.ErrorIntercept(
                                errEvent.throwable,
                                retryCount - 1, elapsedTime, interceptor
                            )
                        )

                        // A consumed error ends the run: the next error starts again with
                        // retryCount 0 and a fresh elapsed time.
                        retryCount = 0
                        firstErrorTime = 0L
                        return
                    }
                    else -> {
                        // No actions to do
                    }
                }
            }
        }

        // No interceptor claimed the error, so the run resets and the original error is forwarded
        // unchanged.
        retryCount = 0
        firstErrorTime = 0L
        playerEventListener?.invoke(errEvent)
    }

    private fun handleStateChange(internalState: Player.State) {
        // While buffering, handleLongBuffering is polled once per second with the time since
        // buffering began. Any other state stops the polling.
        if (internalState == Player.State.BUFFERING) {
            bufferingStartTime = SystemClockCompat.elapsedRealtime()
            val disposable = Observable.interval(
                1000L,
                1000L,
                TimeUnit.MILLISECONDS,
                currentScheduler()
            ).subscribe {
                val bufferingTime = SystemClockCompat.elapsedRealtime() - bufferingStartTime
                handleLongBuffering(bufferingTime)
            }

            bufferingDisposables += disposable
        } else {
            bufferingDisposables.clear()
        }

        // In recovery the states in between, such as IDLE or BUFFERING from the restart, are
        // swallowed and the outside state stays BUFFERING.
        if (!isRecovering) {
            state = internalState
            return
        }

        Logger.error(LOG_TAG, "recovering... internal player state changed: $internalState")
        if (!resumableStates.contains(internalState)) {
            return
        }

        val snapshot = lastError
        // The success event carries the retry count stored in the snapshot, which is the count of
        // the last intercept, not the current total.
        val eventOrNull =
            snapshot?.run {
                val elapsedTime = SystemClockCompat.elapsedRealtime() - firstErrorTime
                Logger.info(
                    LOG_TAG,
                    "Error recovered: retried=${this@ErrorInterceptorPlayer.retryCount}, elapsedTime=$elapsedTime"
                )
                PlayerEvent.ErrorIntercept(
                    error, retryCount, elapsedTime, interceptor,
                    true
                )
            }
        // Counters are reset before any listener or pending job runs, so jobs executed below see
        // isRecovering false and run directly instead of deferring again.
        retryCount = 0
        firstErrorTime = 0L
        lastError = null
        retryDisposables.clear()

        eventOrNull?.let {
            playerEventListener?.invoke(it)
        }

        // This happens after the recovered event, so listeners learn of the recovery before the
        // state change to PLAYING or PAUSED.
        state = internalState

        pendingJobs.forEach {
            Logger.error(LOG_TAG, "execute pending job: `${it.first}`")
            it.second()
        }
        pendingJobs.clear()
    }

    private fun handleLongBuffering(bufferingTime: Long) {
        // At most one handler fires per tick and it is removed once it runs, so each registered
        // handler fires a single time.
        infiniteBufferingHandlers.find { it.bufferingThresholdMs <= bufferingTime }?.let {
            infiniteBufferingHandlers.remove(it)
            Logger.info(LOG_TAG, "handleLongBuffering: ${bufferingTime / 1000.0}, `${it.key}`")
            it.run()
        }
    }

    private fun handleUnhandledErrorEvent(event: AnalyticsEvent.UnhandledError) {
        when (event.cause) {
            is AudioSink.UnexpectedDiscontinuityException -> {
                // A discontinuity reported only as an analytics event leads to a restore at the
                // current position only if buffering then lasts 3 s. The key keeps it from being
                // added twice.
                addInfiniteBufferingHandler(3000, "UnexpectedDiscontinuityException") {
                    restoreSource(ErrorInterceptor.Result(1))
                }
            }
        }
    }

    override val audioSessionId by wrappedPlayer::audioSessionId

    override var audioEffects by wrappedPlayer::audioEffects

    override val contentPosition get() = wrappedPlayer.contentPosition

    override val videoTrackId get() = wrappedPlayer.videoTrackId

    override var playbackParams by wrappedPlayer::playbackParams

    val isPrepared: Boolean get() = wrappedPlayer.state.isPrepared

    override fun reportError(e: Throwable?) {
        wrappedPlayer.reportError(e)
    }

    override val isLoading get() = wrappedPlayer.isLoading

    override fun setFactory(factory: Player.Factory?) {
        wrappedPlayer.setFactory(factory)
    }

    override val liveWindowStart get() = wrappedPlayer.liveWindowStart

    override val liveWindowEnd get() = wrappedPlayer.liveWindowEnd

    override fun dispatchAction(action: Action) {
        wrappedPlayer.dispatchAction(action)
    }

    override var mediaStream by wrappedPlayer::mediaStream

    override val bufferedPosition get() = wrappedPlayer.bufferedPosition

    override var playWhenReady by wrappedPlayer::playWhenReady

    override var surface by wrappedPlayer::surface

    override val timeShift get() = wrappedPlayer.timeShift

    override var volume by wrappedPlayer::volume

    override val trackNames get() = wrappedPlayer.trackNames

    override fun prepare(mediaStreamSource: MediaStreamSource, playbackParams: PlaybackParams, reset: Boolean) {
        wrappedPlayer.prepare(mediaStreamSource, playbackParams, reset)
    }

    override fun getExtra(key: String) = wrappedPlayer.getExtra(key)

    override var playbackSpeed by wrappedPlayer::playbackSpeed

    override val mediaStreamSource get() = wrappedPlayer.mediaStreamSource

    override var isAudioMuted: Boolean
        get() = wrappedPlayer.isAudioMuted
        set(value) {
            wrappedPlayer.isAudioMuted = value
        }

    override var error: Throwable?
        get() = wrappedPlayer.error
        set(value) {
            wrappedPlayer.error = value
        }

    override fun isTrackAvailable(trackType: Int): Boolean {
        return wrappedPlayer.isTrackAvailable(trackType)
    }

    override fun setTrackDisabled(trackType: Int, disabled: Boolean) {
        wrappedPlayer.setTrackDisabled(trackType, disabled)
    }

    override fun selectTrack(trackType: Int, name: String?) {
        executeOrDefer("selectTrack.$trackType") {
            wrappedPlayer.selectTrack(trackType, name)
        }
    }

    /**
     * During recovery the inner player may be restarting, so the position saved at the first
     * error, or a later seek target, is reported instead.
     */
    override val currentPosition: Long
        get() {
            return if (isRecovering) {
                savedPosition
            } else {
                wrappedPlayer.currentPosition
            }
        }
    override val duration: Long
        get() {
            return if (isRecovering) {
                savedDuration
            } else {
                wrappedPlayer.duration
            }
        }

    override fun release() {
        retryDisposables.clear()
        bufferingDisposables.clear()
        // The listener is detached before release so late events from the inner player do not
        // reach this wrapper.
        wrappedPlayer.playerEventListener = null
        wrappedPlayer.release()
    }

    override fun seekTo(position: Long) {
        // A seek during recovery updates the saved position at once and reports both seek events
        // right away, then applies the real seek after recovery.
        if (isRecovering && savedPosition != position) {
            savedPosition = position
            playerEventListener?.invoke(PlayerEvent.SeekStart(position, currentPosition))
            playerEventListener?.invoke(PlayerEvent.SeekFinished(position))
        }

        executeOrDefer("seek") {
            wrappedPlayer.seekTo(position)
        }
    }

    override fun stop() {
        retryDisposables.clear()
        bufferingDisposables.clear()
        retryCount = 0
        firstErrorTime = 0L
        lastError = null
        pendingJobs.clear()
        wrappedPlayer.stop()
        state = wrappedPlayer.state
    }
}
