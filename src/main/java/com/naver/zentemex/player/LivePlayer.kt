package com.naver.zentemex.player

import kotlin.ranges.LongRange
import android.view.Surface
import com.naver.zentemex.Media
import com.naver.zentemex.MediaStream
import com.naver.zentemex.live.DefaultTimeShiftAdjuster
import com.naver.zentemex.live.TimeShiftAdjuster
import com.naver.zentemex.live.start
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.metadata.Metadata
import com.naver.zentemex.metadata.NmssTimestamp
import com.naver.zentemex.metadata.PrivFrame
import com.naver.zentemex.player.audio.AudioEffectParams
import com.naver.zentemex.utils.StopWatch
import com.naver.zentemex.utils.formatTime
import com.naver.zentemex.videoadvertise.AdEvent
import com.naver.zentemex.videoadvertise.AdLoader
import com.naver.zentemex.videoadvertise.AdsManagerLoadedEvent
import com.naver.zentemex.videoadvertise.StreamAdManager
import com.naver.zentemex.videoadvertise.StreamDisplayContainer
import com.naver.zentemex.videoadvertise.onDisplayContainerChanged
import com.naver.zentemex.videoadvertise.player.VideoProgressUpdate
import com.naver.zentemex.videoadvertise.player.VideoStreamAdPlayer
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Defaults to a fixed 120000 ms window, both range ends being equal.
 */
private fun Player.wrapWithLiveWindow(durationRange: LongRange = LongRange(120000L, 120000L)): Player {
    return FakeLiveWindowPlayer(this,
        durationRange)
}

class LivePlayer(
  private val player: Player,
  private val timeMachine: Boolean,
  private val preferredLiveStartTimeMs: Long,
  adLoader: AdLoader?,
  private var adDisplayContainer: StreamDisplayContainer?
) : Player,
  AdLoader.AdLoadedListener {

  companion object {
    const val TAG = "LivePlayer"
    /**
     * 10,000 ms kept back from the live edge for seeks, start offsets and time shift.
     */
    const val LIVE_EDGE_OFFSET_MS = 1_000L * 10L
  }

  class LivePositionAdjuster {
    val stopWatch = StopWatch()
    // -9223372036854775807L marks an unset time
    var baseTime: Long = -9223372036854775807L
      set(value) {
        // Assigning a base time restarts the stopwatch from zero and clears the seek offset, so
        // position then equals the base plus time elapsed since this point.
        field = value
        with(stopWatch) {
          start(true)
          // The restart leaves the stopwatch running, so it is paused again unless playback is
          // currently running.
          if (isRunning.not()) {
            pause()
          }
        }
        offset = 0
      }
    var offset: Long = 0
    var isRunning: Boolean = false
      set(value) {
        field = value
        with(stopWatch) {
          if (value) {
            start()
          } else pause()
        }
      }

    /**
     * Stays unset until a base time arrives; otherwise it is the base plus elapsed playing time
     * plus accumulated seek offsets.
     */
    val position: Long
      get() = baseTime.takeUnless { it == -9223372036854775807L }
        ?.let { it + stopWatch.getElapsedTime() + offset }
        ?: -9223372036854775807L
  }

  override var playerEventListener: ((PlayerEvent) -> Unit)? = null

  override var analyticsListener: ((AnalyticsEvent) -> Unit)? = null

  private var adManager: StreamAdManager? = null

  private var timeShiftAdjuster: TimeShiftAdjuster? = null

  private var broadcastActive: Boolean? = null

  private val playerCallbacks = CopyOnWriteArraySet<VideoStreamAdPlayer.VideoStreamPlayerCallback>()

  private val adLoaderRef: WeakReference<AdLoader?> = WeakReference(adLoader)

  private var playbackPositionAdjuster = LivePositionAdjuster()

  private var utcPositionAdjuster = LivePositionAdjuster()

  private var seekable = timeMachine

  private val videoStreamAdPlayer = object : VideoStreamAdPlayer {
    override fun addCallback(playerCallback: VideoStreamAdPlayer.VideoStreamPlayerCallback) {
      playerCallbacks.add(playerCallback)
    }

    override fun removeCallback(playerCallback: VideoStreamAdPlayer.VideoStreamPlayerCallback) {
      playerCallbacks.remove(playerCallback)
    }

    override fun resume() {
    }

    override fun pause() {
    }

    // Reports progress only for non-live content with a known positive duration.
    override val contentProgress: VideoProgressUpdate
      get() = takeIf { isLiveContent.not() && player.duration > 0L }
        ?.run {
          VideoProgressUpdate(
            player.currentPosition,
            player.bufferedPosition,
            player.duration
          )
        }
        ?: VideoProgressUpdate.UNSET
  }

  init {
    Logger.error(
      TAG,
      "init: $this, openTime: ${preferredLiveStartTimeMs.formatTime()}"
    )
    player.playerEventListener = { event ->
      val mutatedEvent = when (event) {
        is PlayerEvent.StateChanged -> {
          onStateChanged(event.state)
          event
        }
        is PlayerEvent.SeekStart -> {
          adjustPositionsOnSeek(event.position, event.lastPosition)
          // Wrapped player positions differ from this player's time-shifted position, so seek
          // events are moved by that difference before listeners see them.
          if (isTimeShiftActive) {
            // Example: with a duration of 600,000, a time shift of 30,000 and an inner position of
            // 560,000, the offset is 570,000 - 560,000 = 10,000.
            val offset =
              currentPosition - player.currentPosition
            PlayerEvent.SeekStart(
              event.position + offset,
              event.lastPosition + offset
            )
          } else event
        }
        is PlayerEvent.SeekFinished -> {
          if (isTimeShiftActive) {
            val offset =
              currentPosition - player.currentPosition
            PlayerEvent.SeekFinished(event.position + offset)
          } else event
        }
        is PlayerEvent.Metadata -> {
          handleMetadata(event.metadata)
          event
        }
        is PlayerEvent.ManifestUpdate -> {
          updateBroadcastState(event.isDynamicDuration)
          event
        }
        is PlayerEvent.TimelineChanged -> {
          onTimelineChanged()
          event
        }
        is PlayerEvent.LiveLatencyChanged -> {
          onLiveLatencyChanged(event.liveLatencyMode)
          event
        }
        is PlayerEvent.PlaybackTypeChanged -> {
          onPlaybackTypeChanged(event.playbackType)
          event
        }
        else -> event
      }
      playerEventListener?.invoke(mutatedEvent)
    }
    player.analyticsListener = { event ->
      when (event) {
        is AnalyticsEvent.LoadCompleted -> {
          timeShiftAdjuster?.onLoadCompleted()
        }
        is AnalyticsEvent.PositionDiscontinuity -> {
          timeShiftAdjuster?.onPositionDiscontinuity(event.reason)
        }
          else -> {}
      }
      analyticsListener?.invoke(event)
    }
  }

  private fun syncPositionClocks(state: Player.State) {
    val isPlaying = state == Player.State.PLAYING
    playbackPositionAdjuster.isRunning = isPlaying
    utcPositionAdjuster.isRunning = isPlaying
    if (isPlaying && preferredLiveStartTimeMs > 0) {
      val delayFromOpenTime =
        System.currentTimeMillis() - preferredLiveStartTimeMs
      utcPositionAdjuster.baseTime =
        when {
          // When more time has passed since the preferred start time than the stream duration
          // covers, the surplus is added so the UTC clock reflects wall time. Example: 70,000 ms
          // since open with a 60,000 ms duration and position 55,000 gives a base of 65,000.
          delayFromOpenTime > duration -> {
            delayFromOpenTime - duration + currentPosition
          }
          else -> currentPosition
        }
      Logger.error(TAG, "UTC timestamp updated: ${utcPositionAdjuster.baseTime.formatTime()}")
      analyticsListener?.invoke(
        AnalyticsEvent.LiveTimeUpdated(
          playbackPositionAdjuster.position,
          utcPositionAdjuster.position
        )
      )
    }
  }

  private fun computeLiveEdge(): Long {
    return player.duration - LIVE_EDGE_OFFSET_MS
  }

  private val isAtLiveEdge: Boolean get() = timeShift == 0L

  /**
   * Content counts as live whenever the inner player reports it is not loading; the timeline log
   * calls the loading case AD.
   */
  private val isLiveContent: Boolean get() = isLoading.not()

  /**
   * Time shift needs live content, a time-machine stream, and seeking not disabled by low latency
   * or remote playback.
   */
  private val isTimeShiftActive: Boolean get() = isLiveContent && timeMachine && seekable

  override val contentPosition: Long
    get() {
      val playbackPosition = playbackPositionAdjuster.position
      val utcPosition = utcPositionAdjuster.position
      // The metadata-driven playback clock takes precedence; the wall-clock-derived UTC clock is
      // used only when no valid NmssTimestamp has been seen.
      return if (playbackPosition != -9223372036854775807L) playbackPosition else utcPosition
    }

  private fun onLiveLatencyChanged(liveLatencyMode: LiveLatencyMode) {
    Logger.error(TAG, "onLiveLatencyChanged: liveLatencyMode=$liveLatencyMode")
    setSeekable(liveLatencyMode != LiveLatencyMode.LOW_LATENCY)
  }

  private fun handleMetadata(metadata: List<Metadata>) {
    for (meta in metadata) {
      when (meta) {
        is NmssTimestamp -> {
          if (meta.isValid) {
            playbackPositionAdjuster.baseTime = meta.duration
            analyticsListener?.invoke(
              AnalyticsEvent.LiveTimeUpdated(
                playbackPositionAdjuster.position,
                utcPositionAdjuster.position
              )
            )
          }
        }
        is PrivFrame -> {
          if (playerCallbacks.isNotEmpty()) {
            // PrivFrame payloads are decoded only when an ad callback is registered; payloads that
            // fail to decode are dropped.
            runCatching { meta.getBytes().toString(Charsets.UTF_8) }
              .getOrNull()
              ?.let { text ->
                for (callback in playerCallbacks) {
                  callback.onUserTextReceived(meta.owner, text)
                }
              }
          }
        }
      }
    }
  }

  private fun onPlaybackTypeChanged(playbackType: Int) {
    // 0 is local playback
    val localPlayback = playbackType == 0
    Logger.error(
      TAG,
      "onPlaybackTypeChanged: ${if (localPlayback) "LOCAL" else "REMOTE"}"
    )
    setSeekable(localPlayback)
  }

  private fun adjustPositionsOnSeek(
    position: Long,
    lastPosition: Long
  ) {
    if (isLiveContent) {
      // Both clocks move by the same seek distance, so they stay in step after a seek.
      val seekOffset = position - lastPosition
      playbackPositionAdjuster.offset += seekOffset
      utcPositionAdjuster.offset += seekOffset
    }
  }

  private fun setPlayWhenReadyInternal(value: Boolean) {
    // Resuming a paused live stream that can't seek jumps to the live edge first, so playback
    // doesn't continue from stale content.
    if (value &&
      this.state.isPlaybackState &&
      playWhenReady.not() &&
      isLiveContent &&
      seekable == false
    ) {
      seekTo(Long.MAX_VALUE)
    }
    player.playWhenReady = value
  }

  private fun onStateChanged(state: Player.State) {
    // Entering PREPARING is reported to ad callbacks as content complete.
    if (state == Player.State.PREPARING) {
      for (callback in playerCallbacks) {
        callback.onContentComplete()
      }
    }
    if (isLiveContent) {
      syncPositionClocks(state)
    }
    if (isTimeShiftActive) {
      timeShiftAdjuster?.onPlaybackStateChanged(state)
    }
  }

  private fun onTimelineChanged() {
    Logger.error(
      TAG,
      "onTimeLineChanged: ${if (isLoading) "AD" else "LIVE"}"
    )
    startTimeShift()
  }

  private fun clearResources() {
    playerCallbacks.clear()
    adLoaderRef.get()
      ?.removeAdLoadedListener(this)
    adManager?.removeAdEventListener(adEventListener)
    adManager?.release()
    adManager = null
    updateBroadcastState(null)
    timeShiftAdjuster?.stop()
    timeShiftAdjuster = null
    // Seekability goes back to its construction default for the next prepare.
    seekable = timeMachine
  }

  private fun updateBroadcastState(value: Boolean?) {
    // Repeated identical states are ignored, so onBroadcastEnded fires once for each transition to
    // false.
    if (broadcastActive == value) return
    this.broadcastActive = value
    if (value == false) {
      timeShiftAdjuster?.onBroadcastEnded()
    }
  }

  private fun setAdDisplayContainer(value: StreamDisplayContainer?) {
    adDisplayContainer = value
    adManager?.onDisplayContainerChanged(value)
  }

  private fun startTimeShift() {
    // Any running adjuster is stopped first, so at most one exists at a time.
    stopTimeShift()
    if (isTimeShiftActive) {
      Logger.error(TAG, "init TimeShiftAdjuster")
      // Built with 20,000 ms and the same 10,000 ms edge offset used for seeks and the prepare
      // start offset.
      DefaultTimeShiftAdjuster(20 * 1000, LIVE_EDGE_OFFSET_MS).also { adjuster ->
        timeShiftAdjuster = adjuster
        adjuster.start(player)
      }
    }
  }

  private fun stopTimeShift() {
    timeShiftAdjuster?.stop()
    timeShiftAdjuster = null
  }

  private fun setSeekable(value: Boolean) {
    // Seekability changes are ignored unless the content is live on a time-machine stream.
    if (isLiveContent && timeMachine) {
      seekable = value
      if (value) {
        startTimeShift()
      } else {
        stopTimeShift()
      }
    }
  }

  override fun onAdsManagerLoaded(adsManagerLoadedEvent: AdsManagerLoadedEvent) {
    adsManagerLoadedEvent.streamAdManager?.run {
      adManager = this
      addAdEventListener(adEventListener)
      init()
      val baseDisplayContainer = adsManagerLoadedEvent.baseDisplayContainer
      (baseDisplayContainer as? StreamDisplayContainer)
        ?.takeUnless { it == adDisplayContainer }
        ?.let {
          onDisplayContainerChanged(adDisplayContainer)
        }
    }
  }

  private val adEventListener = object : AdEvent.AdEventListener {
    override fun onAdEvent(adEvent: AdEvent) {
      playerEventListener?.invoke(
        PlayerEvent.Ad(
          adEvent
        )
      )
    }
  }

  override fun prepare(
    mediaStreamSource: MediaStreamSource,
    playbackParams: PlaybackParams,
    reset: Boolean
  ) {
    Logger.error(
      TAG,
      "prepare:"
    )
    // Fresh adjusters so that clocks from an earlier stream don't carry over into this one.
    playbackPositionAdjuster = LivePositionAdjuster()
    utcPositionAdjuster =
      LivePositionAdjuster()

    // Time-machine streams start LIVE_EDGE_OFFSET_MS back from the edge.
    if (timeMachine) mediaStreamSource.startOffset = LIVE_EDGE_OFFSET_MS
    player.prepare(mediaStreamSource, playbackParams, reset)

    // The ad loader is held weakly, so ads are only hooked up while it is still reachable.
    adDisplayContainer?.let { container ->
      adLoaderRef.get()?.let { loader ->
        loader.addAdLoadedListener(this@LivePlayer)
        container.player = videoStreamAdPlayer
        loader.setDisplayContainer(container)
      }
    }
  }

  override fun release() {
    Logger.error(TAG, "release:")
    // Listeners and ad resources are released before the wrapped player.
    clearResources()
    player.playerEventListener = null
    player.release()
  }

  override fun seekTo(positionMs: Long) {
    // Any target at or past the duration is treated as a request for the live edge.
    val seekToNow = positionMs >= duration
    val position = if (seekToNow) Long.MAX_VALUE else positionMs
    val positionAfterTimeShift = when {
      isTimeShiftActive -> {
        when {
          position == Long.MAX_VALUE -> {
            when {
              // Already at the edge with no time shift, so no seek is issued.
              isAtLiveEdge -> {
                Logger.verbose(TAG, "seekTo: skip (already playing in edge)")
                return
              }
              else -> {
                timeShiftAdjuster?.onSeekBy(0)
                Logger.verbose(TAG, "seekTo: live-edge")
                // The inner player is sent LIVE_EDGE_OFFSET_MS short of its duration rather than
                // to the duration itself.
                computeLiveEdge()
              }
            }
          }
          else -> {
            // The increment is measured against the time-shifted position but applied to the inner
            // player's position, and the result is clamped to between 0 and the live edge.
            val increment = position - currentPosition
            timeShiftAdjuster?.onSeekBy(increment)
            (player.currentPosition + increment)
              .coerceAtMost(computeLiveEdge())
              .coerceAtLeast(0)
          }
        }
      }
      else -> position
    }
    player.seekTo(positionAfterTimeShift)
  }

  override val currentPosition: Long
    get() = if (isTimeShiftActive) duration - timeShift else player.currentPosition

  override var playbackSpeed: Float
    get() = player.playbackSpeed
    set(value) {
      player.playbackSpeed = value
    }

  override var surface: Surface?
    get() = player.surface
    set(value) {
      player.surface = value
    }

  override var volume: Float
    get() = player.volume
    set(value) {
      player.volume = value
    }

  override fun isTrackAvailable(trackType: Int) = player.isTrackAvailable(trackType)

  override val audioSessionId: Int?
    get() = player.audioSessionId

  override var audioEffects: Set<AudioEffectParams>?
    get() = player.audioEffects
    set(value) {
      player.audioEffects = value
    }

  override val duration: Long
    get() = player.duration

  override val bufferedPosition: Long
    get() = player.bufferedPosition

  override var state: Player.State
    get() = player.state
    set(value) {
      player.state = value
    }

  override val videoTrackId: Int?
    get() = player.videoTrackId

  override var playbackParams: PlaybackParams
    get() = player.playbackParams
    set(value) {
      player.playbackParams = value
    }

  override var playWhenReady: Boolean
    get() = player.playWhenReady
    set(value) {
      setPlayWhenReadyInternal(value)
    }

  val isPrepared: Boolean
    get() = player.state.isPrepared

  override fun reportError(throwable: Throwable?) {
    player.reportError(throwable)
  }

  override var error: Throwable?
    get() = player.error
    set(value) {
      player.error = value
    }

  override var isAudioMuted: Boolean
    get() = player.isAudioMuted
    set(value) {
      player.isAudioMuted = value
    }

  override fun selectTrack(
    trackType: Int,
    trackId: String?
  ) {
    // Track changes are ignored while loading or while no stream is active.
    if (isLoading || state == Player.State.IDLE || state == Player.State.FINISHED) {
      // ignore
    } else {
      player.selectTrack(trackType, trackId)
    }
  }

  override val trackNames: Map<Int, String>
    get() = player.trackNames

  override var mediaStream: MediaStream? by player::mediaStream

  override fun getExtra(key: String): Any? = player.getExtra(key)

  override val timeShift: Long
    get() = if (isTimeShiftActive) timeShiftAdjuster?.timeShift ?: 0L else 0L

  override val liveWindowStart: Long
    get() = player.liveWindowStart

  override val liveWindowEnd: Long
    get() = player.liveWindowEnd

  override val mediaStreamSource: MediaStreamSource?
    get() = player.mediaStreamSource

  override fun stop() {
    player.stop()
  }

  override fun setTrackDisabled(trackType: Int, disabled: Boolean) {
    player.setTrackDisabled(trackType, disabled)
  }

  override val isLoading: Boolean
    get() = player.isLoading

  override fun setFactory(factory: Player.Factory?) {
    player.setFactory(factory)
  }

  override fun dispatchAction(action: Action) {
    when (action.name) {
      "STREAM_AD_CONTAINER_CHANGED" -> {
        setAdDisplayContainer(action.userData as? StreamDisplayContainer)
      }
      else -> {
        player.dispatchAction(action)
      }
    }
  }

  class Factory(
    private val playerFactory: Player.Factory,
    private val media: Media,
    private val adLoader: AdLoader?,
    private val adDisplayContainer: StreamDisplayContainer?
  ) : ConditionalFactory {
    override val primaryPlayer: Player?
      get() = with(media) {
        LivePlayer(
          fallbackFactory.createPlayer(),
          meta.isTimeMachine,
          meta.startTime,
          adLoader,
          adDisplayContainer
        )
      }
    override val fallbackFactory: Player.Factory
      get() = playerFactory
  }
}
