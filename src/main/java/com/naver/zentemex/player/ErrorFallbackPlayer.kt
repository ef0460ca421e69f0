package com.naver.zentemex.player

import android.view.Surface
import com.naver.zentemex.Feature
import com.naver.zentemex.MediaStream
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.audio.AudioEffectParams
import com.naver.zentemex.scheduler.Schedulers
import com.naver.zentemex.utils.SystemClockCompat
import com.naver.zentemex.utils.plusAssign
import io.reactivex.disposables.CompositeDisposable
import java.util.LinkedList


/**
 * [ErrorInterceptor]를 통해 Error가 발생시 자동 복구를 처리한다.
 */
class ErrorFallbackPlayer(
        private val player: Player,
        private val errorInterceptors: List<ErrorInterceptor>? = null
) : Player {

    companion object {
        private const val TAG = "ErrorFallbackPlayer"
        private val recoveredStates = setOf(
                Player.State.PLAYING,
                Player.State.PAUSED
        )
    }

    class Factory(
            private val playerFactory: Player.Factory,
            private val errorInterceptors: List<ErrorInterceptor>? = null
    ) : Player.Factory {

        override fun create(): Player {
            return ErrorFallbackPlayer(playerFactory.create(), errorInterceptors)
        }

        /**
         * The source is ignored; the wrapper is always built from the plain factory's create.
         */
        override fun createWithSource(mediaStreamSource: MediaStreamSource?): Player {
            return create()
        }
    }

    class ErrorSnapshot(
            val error: Throwable,
            val retryCount: Int,
            val interceptor: ErrorInterceptor,
            val timestamp: Long = SystemClockCompat.elapsedRealtime()
    )

    // fields start --------------------------------------------------------------------------- >>

    // 에러 snapshot 정보
    private var lastError: ErrorSnapshot? = null

    // err복구 시작 기준 시간
    private var errorStartTime: Long = 0

    // 재시도회수
    private var retryCount: Int = 0

    // recovery 시점(에러 발생) 포지션
    private var savedPosition: Long = 0

    // recovery 시점(에러 발생) duration
    private var savedDuration: Long = 0

    // ErrorFallback 유지를 위해 보류된 작업목록.
    private val pendingJobs = LinkedList<Pair<String, () -> Unit>>()

    // 예약된 작업.
    private val disposables = CompositeDisposable()

    // 이벤트 리스너.
    override var eventListener: ((PlayerEvent) -> Unit)? = null

    /**
     * The setter sends a StateChanged event only on a real change, so repeated inner states during
     * recovery do not produce duplicate events.
     */
    override var state: Player.State = player.state
        set(value) {
            if (field == value) return
            field = value
            eventListener?.invoke(PlayerEvent.StateChanged(value))
        }

    // <<-------------------------------------------------------------------------------- fields end


    init {
        // 내부 플레이어의 이벤트를 가로챈다.
        player.eventListener = { event ->
            when (event) {
                is PlayerEvent.Error -> handleErrorEvent(event)
                is PlayerEvent.StateChanged -> onInternalStateChanged(event.state)
                else -> eventListener?.invoke(event)
            }
        }
    }

    /**
     * Fallback이 동작시 source를 복구한다.
     */
    private fun restoreSource(result: ErrorInterceptor.Result) {
        // Read through this wrapper, so while recovering it is the saved position, including any
        // seek made during recovery.
        val position = currentPosition
        Logger.info(TAG, "restore: @$position, blacklistedFeatures=${result.blacklistedFeatures}")
        player.sendAction("SOURCE_RESTART", RestartParams(
                result.blacklistedFeatures,
                position,
                result.playbackParams,
                TAG
        ))
    }

    private fun cancelPendingJob(key: String) {
        pendingJobs.removeAll { it.first == key }
    }

    /**
     * Fallback 처리후 실행되어야할 job을 일단 큐잉한다.
     */
    private fun runWhenRecovered(key: String, block: () -> Unit) {
        if (!isRecovering()) {
            block()
            return
        }
        Logger.error(TAG, "`$key` will be executed after recovery.")
        // Only the latest request per key is kept, for example two seeks while recovering leave
        // only the second.
        cancelPendingJob(key)
        pendingJobs.add(key to block)
    }

    /**
     * interceptor에 의해 error가 처리될수 있는지 체크한다.
     */
    private fun handleErrorEvent(errorEvent: PlayerEvent.Error) {
        // 기존 작업 모두 취소
        disposables.clear()

        val interceptors = errorInterceptors
        if (interceptors != null) {
            val now = SystemClockCompat.elapsedRealtime()

            // start error recovery
            if (errorStartTime == 0L) {
                errorStartTime = now
            }

            val elapsedTime = now - errorStartTime

            interceptors.forEach { interceptor ->
                val result = interceptor.intercept(errorEvent.error, retryCount, elapsedTime, this)
                result ?: return@forEach //next interceptor.

                // error intercept해서 결과를 보낸다.
                when (result.action) {
                    // source 복구(1) 또는 재시작(2)
                    1, 2 -> {
                        // From IDLE the outer state stays as it is; otherwise listeners see
                        // BUFFERING for the whole recovery instead of the inner player's error
                        // state.
                        if (player.state != Player.State.IDLE) {
                            state = Player.State.BUFFERING
                        }

                        // error snapshot 저장
                        lastError = ErrorSnapshot(errorEvent.error, retryCount, interceptor)
                        // Position and duration are captured only on the first retry; later errors
                        // during recovery would report the player's interim values instead of
                        // where playback failed.
                        if (retryCount == 0) {
                            // Error recovery 시점의 position을 저장한다.
                            savedPosition = player.currentPosition
                            savedDuration = player.duration
                        }
                        // A non-zero retryCount is what marks the player as recovering, so this
                        // increment switches currentPosition, duration, seekTo and selectTrack
                        // into recovery behaviour.
                        retryCount++

                        Logger.info(TAG, """
                            error recovering....
                            ..delay=${result.delay}
                            ..error=${errorEvent.error}
                            ..retryCount=$retryCount
                            ..elapsedTime=$elapsedTime
                            ..interceptor=${interceptor::class.java.simpleName}
                        """.trimIndent())

                        // The event reports the count before this increment, so the first
                        // interception is reported as retry 0.
                        eventListener?.invoke(PlayerEvent.ErrorIntercept(errorEvent.error, retryCount - 1, elapsedTime, interceptor))

                        // The work is added to disposables so that a newer error, stop, release or
                        // a completed recovery cancels a restart that has not run yet.
                        disposables += Schedulers.schedule(result.delay) {
                            when (result.action) {
                                // Action 1 restarts at the saved position from currentPosition;
                                // any other scheduled action restarts without passing a position.
                                1 -> restoreSource(result)
                                else -> restartSource(result)
                            }

                            // check surface invalidation.
                            if (result.invalidateSurface) {
                                eventListener?.invoke(PlayerEvent.InvalidateSurface())
                            }
                        }
                        // The first interceptor that asks for a restore or restart wins, and the
                        // error is not forwarded to the listener.
                        return
                    }

                    // error를 소비하고 전달하지 않는다.
                    3 -> {
                        Logger.info(TAG, """
                            error consumed....
                            ..delay=${result.delay}
                            ..error=${errorEvent.error}
                            ..retryCount=$retryCount
                            ..elapsedTime=$elapsedTime
                            ..interceptor=${interceptor::class.java.simpleName}
                        """.trimIndent())

                        eventListener?.invoke(PlayerEvent.ErrorIntercept(errorEvent.error, retryCount - 1, elapsedTime, interceptor))
                        // Consuming the error ends any recovery in progress, but lastError and
                        // pending jobs are kept until a later recovered state arrives or they are
                        // replaced.
                        retryCount = 0
                        errorStartTime = 0
                        return
                    }

                    // 해당하는 error를 intercept하지 않는다.
                    else -> Unit
                }
            }
        }

        // error intercept된게 없음. error 이벤트 전달.
        retryCount = 0
        errorStartTime = 0
        // Reached when there are no interceptors or none returned an action of 1, 2 or 3; the
        // original error event is forwarded unchanged.
        eventListener?.invoke(errorEvent)
    }

    /*
     * 내부 플레이어의 상태 변경사항으로부터 펜딩된 작업을 처리한다.
     */
    private fun onInternalStateChanged(internalState: Player.State) {
        // recovery 상황이 아니면 바로 상태 변경을 이벤트로 전달.
        if (!isRecovering()) {
            state = internalState
            return
        }

        Logger.error(TAG, "recovering... internal player state changed: $internalState")
        // While recovering, intermediate states such as buffering are hidden; only PLAYING or
        // PAUSED counts as recovered.
        if (internalState !in recoveredStates) {
            return
        }

        // 에러 발생 이후 경과 시간으로 복구 이벤트를 만든다.
        val intercept = lastError?.let {
            val now = SystemClockCompat.elapsedRealtime()
            val elapsedTime = now - errorStartTime
            Logger.info(TAG, "Error recovered: retried=$retryCount, elapsedTime=$elapsedTime")
            PlayerEvent.ErrorIntercept(it.error, it.retryCount, elapsedTime, it.interceptor, true)
        }

        // reset fields
        retryCount = 0
        errorStartTime = 0
        lastError = null

        // 기존 작업 모두 취소
        disposables.clear()
        if (intercept != null) {
            eventListener?.invoke(intercept)
        }
        state = internalState

        // pending jobs 실행.
        pendingJobs.forEach { (key, job) ->
            Logger.error(TAG, "execute pending job: `$key`")
            job()
        }
        pendingJobs.clear()
    }

    /**
     * 에러 리커버리 상태 여부.
     */
    private fun isRecovering(): Boolean {
        // The counter is reset to 0 when recovery ends, when an error is consumed or passed on, so
        // this reads false outside an active recovery.
        return retryCount > 0
    }

    private fun restartSource(result: ErrorInterceptor.Result) {
        player.sendAction("SOURCE_RESTART", RestartParams(
                result.blacklistedFeatures,
                playbackParams = result.playbackParams,
                caller = TAG
        ))
    }

    override val isSeekable: Boolean
        get() = player.isSeekable

    override val isPrepared: Boolean
        get() = player.state.isPrepared

    override fun setFactory(factory: Player.Factory?) {
        player.setFactory(factory)
    }

    override val contentDuration: Long
        get() = player.contentDuration

    override val contentPosition: Long
        get() = player.contentPosition

    override var analyticsListener: ((AnalyticsEvent) -> Unit)?
        get() = player.analyticsListener
        set(value) {
            player.analyticsListener = value
        }

    override var volume: Float
        get() = player.volume
        set(value) {
            player.volume = value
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

    override fun load(mediaStreamSource: MediaStreamSource, playbackParams: PlaybackParams, reset: Boolean) {
        player.load(mediaStreamSource, playbackParams, reset)
    }


    override fun setLooping(looping: Boolean) {
        player.setLooping(looping)
    }

    override var surface: Surface?
        get() = player.surface
        set(value) {
            player.surface = value
        }

    override fun getExtra(key: String): Any? = player.getExtra(key)

    override var error: Throwable?
        get() = player.error
        set(value) {
            player.error = value
        }

    override var audioEffectParams: AudioEffectParams?
        get() = player.audioEffectParams
        set(value) {
            player.audioEffectParams = value
        }

    override var playbackParams: PlaybackParams
        get() = player.playbackParams
        set(value) {
            player.playbackParams = value
        }

    override val trackId: Int?
        get() = player.trackId

    override val trackInfo: Map<Int, String>
        get() = player.trackInfo

    override fun selectTrack(type: Int, trackId: String?) {
        runWhenRecovered("selectTrack.$type") { player.selectTrack(type, trackId) }
    }

    override val liveLatency: Long
        get() = player.liveLatency

    override var playbackSpeed: Float
        get() = player.playbackSpeed
        set(value) {
            player.playbackSpeed = value
        }

    override fun dispatchAction(action: Action) {
        player.dispatchAction(action)
    }

    override val bufferedPosition: Long
        get() = player.bufferedPosition

    override val audioTrack: Int?
        get() = player.audioTrack

    override val currentPosition: Long
        get() {
            // While recovering the inner player may be reloading, so the position saved at the
            // error, or the latest seek target, is reported instead.
            return if (isRecovering()) {
                // error recovering 시점 position or new source position.(seek)
                savedPosition
            } else {
                // current position per player state.
                player.currentPosition
            }
        }

    override val duration: Long
        get() {
            return if (isRecovering()) {
                // error recovering 시점 duration
                savedDuration
            } else {
                player.duration
            }
        }

    override val mediaStreamSource: MediaStreamSource?
        get() = player.mediaStreamSource

    override val timeShift: Long
        get() = player.timeShift

    override fun release() {
        disposables.clear()

        // The listener is detached before release so that events from the inner player during its
        // shutdown are not handled here.
        player.eventListener = null
        player.release()
    }

    override fun seekTo(position: Long) {
        // During recovery a seek only updates savedPosition and sends start and finish events at
        // once; the real seek is queued until the player recovers.
        if (isRecovering() && savedPosition != position) {
            savedPosition = position
            eventListener?.invoke(PlayerEvent.SeekStart(position, currentPosition))
            eventListener?.invoke(PlayerEvent.SeekFinished(position))
        }

        runWhenRecovered("seek") { player.seekTo(position) }
    }

    override fun stop() {
        disposables.clear()
        retryCount = 0
        errorStartTime = 0
        lastError = null
        pendingJobs.clear()
        player.stop()
        state = player.state
    }
}

/**
 * A null collection leaves the source unchanged; otherwise a copy is returned whose features
 * exclude every blacklisted one.
 */
internal fun MediaStreamSource.blacklist(blacklistedFeatures: Collection<Feature>?): MediaStreamSource {
    blacklistedFeatures ?: return this
    return this.copy(
            features = features.filter { it !in blacklistedFeatures }.toList()
    )
}
