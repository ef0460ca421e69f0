/*
 * Loads a source into media, builds a core player for that media and turns the player's events
 * into public state, listener calls and analytics. Loading runs through a Loader whose result is
 * observed on the main thread; onMediaLoaded stores the media, starts the live and metadata
 * providers and, when a prepare or play arrived during loading, calls startPlayback. startPlayback
 * builds a stream source and a player from createPlayerFactory, and attachPlayer wires its
 * callbacks, which pass only while that player is still the current one. User settings such as
 * volume, surface, speed, latency mode, track choices and disabled tracks live in fields, so every
 * newly attached player gets them again, including one created when the cast device changes.
 * resetPlayback clears the previous load, player and track state before each new load.
 */
package com.naver.zentemex.player

import android.os.Handler
import android.os.Looper
import android.view.Surface
import com.naver.zentemex.Feature
import com.naver.zentemex.DefaultPlaybackParamsFactory
import com.naver.zentemex.Loader
import com.naver.zentemex.Media
import com.naver.zentemex.MediaText
import com.naver.zentemex.MultiTrack
import com.naver.zentemex.Source
import com.naver.zentemex.analytics.AnalyticsCollector
import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.AnalyticsProperties
import com.naver.zentemex.live.LiveProvider
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.metadata.Metadata
import com.naver.zentemex.player.audio.AudioEffectParams
import com.naver.zentemex.player.audio.AudioProcessorCompat
import com.naver.zentemex.player.cast.CastEvent
import com.naver.zentemex.player.cast.CastOn
import com.naver.zentemex.player.cast.CastProvider
import com.naver.zentemex.player.quality.AudioTrack
import com.naver.zentemex.player.quality.TrackBundle
import com.naver.zentemex.player.quality.TrackGroup
import com.naver.zentemex.player.quality.VideoQuality
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.player.quality.asVideoQuality
import com.naver.zentemex.utils.Cancelable
import com.naver.zentemex.utils.groupTracks
import com.naver.zentemex.videoadvertise.AdDisplayContainer
import com.naver.zentemex.videoadvertise.AdInfo
import com.naver.zentemex.videoadvertise.AdRenderingSetting
import com.naver.zentemex.videoadvertise.StreamDisplayContainer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * The concrete [ZenteMex]: loads a [Source] into a [Media] through the session's or the installed
 * [Loader], turns the media into a [MediaStreamSource] and plays it on a core [Player] made by the
 * player factory chain ([ExoPlayer] locally, the selected cast device's factory
 * while casting, wrapped for clips, live, ads and error interceptors). Core player events are
 * turned into [EventListener] calls and the analytics collector's events.
 *
 * All calls are expected on the main thread; core player events are delivered there as well.
 */
open class ZenteMexImpl @JvmOverloads constructor(
    /** The local core player factory; null means an [ExoPlayer] factory. */
    private val localPlayerFactory: Player.Factory? = null
) : BaseZenteMex() {

    companion object {
        private const val TAG = "ZenteMexImpl"
        /**
         * Progress events and analytics heartbeats fire at most twice per second.
         */
        private const val PROGRESS_INTERVAL_MS = 500L
    }

    /**
     * Used both to hop callbacks onto the main looper and to schedule the progress ticker.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /** The core player that plays the current media; null until prepared. */
    var player: Player? = null
        private set

    /**
     * The lambda is read at call time, so the collector always sees whichever player is attached
     * then, not the one present at construction.
     */
    private val collector = AnalyticsCollector(context, this) { player }

    /**
     * Disposed by resetPlayback; results that still slip through are also dropped by the source
     * identity check in the subscribers.
     */
    private var loadDisposable: Disposable? = null
    /**
     * The loader given to loadSource, kept so reload uses it again; null falls back to the
     * installed configuration's loader.
     */
    private var sourceLoader: Loader? = null
    private var liveSubscription: Cancelable? = null
    /**
     * A prepare or play that arrived while LOADING; onMediaLoaded consumes it once and passes
     * pendingPosition to startPlayback, where a negative value falls back to the media's initial
     * position or 0.
     */
    private var pendingPrepare = false
    private var pendingPosition = ZenteMex.UNSET_POSITION
    /**
     * Once true, prepareAt and play return false and release does nothing.
     */
    private var released = false
    /**
     * Separates INITIAL_BUFFERING from BUFFERING and lets PlayStarted fire once per playback;
     * resetPlayback clears it.
     */
    private var playStarted = false
    /**
     * Set only by seekTo and cleared on SeekFinished, so seeks the core player starts on its own
     * are reported as not by the user.
     */
    private var seekByUser = false
    /**
     * Captured by stop and by a cast switch; restoreSnapshot uses it when no snapshot is passed,
     * and currentPosition reads it while there is no player.
     */
    private var lastSnapshot: Snapshot? = null
    /**
     * The latest tracks reported by the core player; when non-empty they take precedence over the
     * media's stream sets in the track group properties.
     */
    private var trackBundle: TrackBundle = TrackBundle.EMPTY
    /**
     * Track type to id chosen by the user, passed to streamSourceOf so a new player starts with
     * the same choices; selectTrack replaces the whole map rather than mutating it.
     */
    private var selectedTracks: Map<Int, String> = emptyMap()
    /**
     * Not cleared by resetPlayback, so disabled track types carry over to every later player
     * through attachPlayer.
     */
    private val trackDisables = mutableMapOf<Int, Boolean>()

    private var _source: Source? = null
    private var _media: Media? = null
    private var _playWhenReady = false
    private var _volume = 1f
    private var _surface: Surface? = null
    private var _audioEffects: Set<AudioEffectParams>? = null
    private var _audioProcessorFactories: Array<AudioProcessorCompat.Factory>? = null
    /**
     * A percentage: 100 means normal speed, 150 is sent to the player as 1.5f.
     */
    private var _playbackSpeed = 100
    /**
     * Any non-zero value makes non-live media seek back to 0 instead of finishing.
     */
    private var _repeatMode = 0
    /**
     * Sent as an action to every new player in attachPlayer.
     */
    private var _liveLatencyMode = LiveLatencyMode.REDUCED_LATENCY
    private var _videoTrack: VideoTrack? = null
    private var _audioTrack: AudioTrack? = null
    private var _mediaText: MediaText? = null
    private var _currentMultiTrack: MultiTrack? = null
    private var _castDevice: CastProvider.CastDevice? = null
    /**
     * Set from the player's AudioSession event and read only while there is no player.
     */
    private var _audioSessionId: Int? = null
    private var _isSeeking = false

    /**
     * Reschedules itself on every run until stopProgress removes it; it only dispatches in PLAYING
     * or PAUSED, so during BUFFERING the loop keeps running without output.
     */
    private val progressTicker = object : Runnable {
        override fun run() {
            if (state == ZenteMex.State.PLAYING || state == ZenteMex.State.PAUSED) {
                dispatchEvents(ProgressDispatcher(currentPosition, duration, bufferedPosition)::dispatchProgress)
                collector.heartbeat()
            }
            mainHandler.postDelayed(this, PROGRESS_INTERVAL_MS)
        }
    }

    /**
     * Cast events may come from any thread, so each is handled through runOnMain.
     */
    private val castListener = object : CastProvider.CastEventListener {
        override fun onEvent(castEvent: CastEvent) {
            runOnMain {
                when (castEvent) {
                    is CastEvent.Selected -> switchCastDevice(castEvent.device)
                    is CastEvent.Unselected,
                    is CastEvent.Disconnected -> {
                        // Unselected and Disconnected only return playback to the local player
                        // when they name the device in use; events about any other device are
                        // ignored.
                        val device = castEvent.obj as? CastProvider.CastDevice
                        if (device != null && device == _castDevice) {
                            switchCastDevice(null)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * The listener stays registered until release; a device already connected at construction is
     * adopted only when it has a factory, so the first player is then created for it.
     */
    init {
        CastOn.addListener(castListener)
        _castDevice = CastOn.connectedDevice?.takeIf { it.factory != null }
    }

    // region properties

    override val analyticsProperties: AnalyticsProperties
        get() = collector

    override val source: Source?
        get() = _source

    override val media: Media?
        get() = _media

    override val playWhenReady: Boolean
        get() = _playWhenReady

    override var volumeLevel: Float
        get() = _volume
        set(value) {
            // Equal values return early, so analytics only sees real changes; later players get
            // the value through attachPlayer.
            if (_volume == value) return
            _volume = value
            player?.volume = value
            collector.onVolumeChanged(value)
        }

    override var surface: Surface?
        get() = _surface
        set(value) {
            // No equality check, so assigning the same surface applies it to the player again.
            _surface = value
            player?.surface = value
        }

    override var audioEffects: Set<AudioEffectParams>?
        get() = _audioEffects
        set(value) {
            _audioEffects = value
            player?.audioEffects = value
        }

    override var audioProcessorFactories: Array<AudioProcessorCompat.Factory>?
        get() = _audioProcessorFactories
        set(value) {
            // Read only when createPlayerFactory builds the default ExoPlayer factory, so a change
            // affects the next player created, not the current one.
            _audioProcessorFactories = value
        }

    override val audioSessionId: Int?
        get() = player?.audioSessionId ?: _audioSessionId

    override var playbackSpeed: Int
        get() = _playbackSpeed
        set(value) {
            // Non-positive values are ignored; for example 125 reaches the player as 1.25f.
            if (value <= 0 || _playbackSpeed == value) return
            _playbackSpeed = value
            player?.playbackSpeed = value / 100f
        }

    override var repeatMode: Int
        get() = _repeatMode
        set(value) {
            _repeatMode = value
        }

    override var playbackParams: PlaybackParams?
        get() = super.playbackParams
        set(value) {
            // The new params reach the player only when non-null, different and a player exists;
            // listeners hear of the change only when there was a previous value to compare.
            val previous = super.playbackParams
            super.playbackParams = value
            val p = player
            if (value != null && p != null && value != previous) {
                p.playbackParams = value
                if (previous != null) {
                    dispatchEvents(PlaybackParamsChangedDispatcher(previous, value)::dispatchPlaybackParamsChanged)
                }
            }
        }

    override var adDisplayContainer: AdDisplayContainer?
        get() = super.adDisplayContainer
        set(value) {
            super.adDisplayContainer = value
            // With no player the container is only stored; createPlayerFactory reads it when the
            // next player is built.
            player?.dispatchAction(Action(Action.AD_CONTAINER_CHANGED, value))
        }

    override var streamDisplayContainer: StreamDisplayContainer?
        get() = super.streamDisplayContainer
        set(value) {
            super.streamDisplayContainer = value
            // The stored container is what createPlayerFactory hands to the live player wrapper.
            player?.dispatchAction(Action(Action.STREAM_AD_CONTAINER_CHANGED, value))
        }

    override var adRenderingSetting: AdRenderingSetting?
        get() = super.adRenderingSetting
        set(value) {
            super.adRenderingSetting = value
            player?.dispatchAction(Action(Action.AD_RENDER_SETTING_CHANGED, value))
        }

    override var liveLatencyMode: LiveLatencyMode
        get() = _liveLatencyMode
        set(value) {
            // Unchanged values are not sent; the player reports its own change back through
            // LiveLatencyChanged.
            if (_liveLatencyMode == value) return
            _liveLatencyMode = value
            player?.dispatchAction(Action(Action.LIVE_LATENCY_CHANGED, value))
        }

    override val currentPosition: Long
        get() = player?.currentPosition ?: lastSnapshot?.position ?: 0L

    override val duration: Long
        get() = player?.duration?.takeIf { it > 0 } ?: (_media?.durationInMsec ?: 0L)

    override val bufferedPosition: Long
        get() = player?.bufferedPosition ?: 0L

    /**
     * For example buffered 15000 and position 12000 give 3000; a buffer behind the position gives
     * 0.
     */
    override val bufferDuration: Long
        get() = (bufferedPosition - currentPosition).coerceAtLeast(0L)

    override val availableDuration: Long
        get() {
            val p = player ?: return 0L
            // For live media with a known window this is the window's length, for example 90000 -
            // 30000 = 60000; otherwise the plain duration.
            return if (isLive && p.liveWindowStart != Player.C.timeUnsetMs) {
                (p.liveWindowEnd - p.liveWindowStart).coerceAtLeast(0L)
            } else duration
        }

    override val isLive: Boolean
        get() = _media?.isLive ?: false

    override val isSeeking: Boolean
        get() = _isSeeking

    override val features: Set<Feature>?
        get() = player?.mediaStreamSource?.features ?: _media?.features

    /**
     * Null when the params have no initial bitrate or a non-positive one.
     */
    override val preferredBitrate: Int?
        get() = playbackParams?.initialBitrate?.takeIf { it > 0 }?.toInt()

    override val castDevice: CastProvider.CastDevice?
        get() = _castDevice

    override val adInfo: AdInfo?
        get() = player?.getExtra(Player.C.extraAdInfo) as? AdInfo

    override var timeShift: Long
        get() = player?.timeShift ?: 0L
        set(value) {
            // The live window position is counted back from its end.
            if (isLive) {
                // For example duration 60000 and a shift of 10000 seek to 50000; a shift longer
                // than the duration seeks to 0. Non-live media ignores the setter.
                seekTo((duration - value).coerceAtLeast(0L))
            }
        }

    /**
     * For live media the distance from the start, for example 60000 - 10000 = 50000; otherwise
     * just the current position.
     */
    override val liveOffset: Long
        get() = if (isLive) (duration - timeShift).coerceAtLeast(0L) else currentPosition

    override val videoTrackGroups: List<TrackGroup<VideoTrack>>
        get() {
            val media = _media ?: return emptyList()
            // Tracks reported by the core player form one group named after the selected stream
            // set, or "video" when none can be found.
            trackBundle.videoTracks?.takeIf { it.isNotEmpty() }?.let { tracks ->
                return listOf(TrackGroup(currentStreamSetId() ?: "video", tracks))
            }
            return groupTracks(media.streamSets).first
        }

    override val audioTrackGroups: List<TrackGroup<AudioTrack>>
        get() {
            val media = _media ?: return emptyList()
            trackBundle.audioTracks?.takeIf { it.isNotEmpty() }?.let { tracks ->
                return listOf(TrackGroup(currentStreamSetId() ?: "audio", tracks))
            }
            return groupTracks(media.streamSets).second
        }

    override var videoTrack: VideoTrack?
        get() = _videoTrack
        set(value) {
            // An adaptive track sends a null id, clearing the fixed choice so the player chooses
            // again; the notification waits only when the value is null.
            selectTrack(0, value?.takeIf { !it.isAdaptive }?.id)
            if (value != null) updateVideoTrack(value)
        }

    @Deprecated("use videoTrack")
    override var videoQuality: VideoQuality?
        get() = _videoTrack?.asVideoQuality()
        set(value) {
            // Picks the track matching the quality's resolution from the current groups; no match
            // clears the video choice.
            videoTrack = value?.let { quality ->
                MediaStreamSelector.findVideoTrack(videoTrackGroups, quality.resolution)
            }
        }

    override var audioTrack: AudioTrack?
        get() = _audioTrack
        set(value) {
            selectTrack(1, value?.id)
            if (value != null) updateAudioTrack(value)
        }

    override var mediaText: MediaText?
        get() = _mediaText
        set(value) {
            // Null removes the text choice and dispatches ClearMediaTextNotifier through
            // updateMediaText.
            selectTrack(2, value?.id)
            updateMediaText(value)
        }

    override var currentMultiTrack: MultiTrack?
        get() = _currentMultiTrack
        set(value) {
            // Null or the already current track is ignored, so a multi-track choice can be changed
            // but never cleared here.
            if (value == null || value == _currentMultiTrack) return
            selectTrack(3, value.id)
            updateMultiTrack(value)
        }

    override val snapshot: Snapshot?
        get() = if (_media != null) Snapshot.capture(this) else null

    // endregion

    // region commands

    override fun loadSource(source: Source, loader: Loader?) {
        // resetPlayback runs first so the previous load, player and track state cannot leak into
        // the new source.
        Logger.info(TAG, "loadSource: $source")
        resetPlayback()
        _source = source
        sourceLoader = loader
        exception = null
        // The session is created once and reused by later loads and reloads.
        if (session == null) {
            session = ZenteMex.installedConfigurationOrThrow.playbackSessionFactory?.createSession(source)
        }
        // Loader priority is the session's loader, then the argument, then the installed
        // configuration's loader.
        val mediaLoader = session?.createLoader(this, source)
            ?: loader
            ?: ZenteMex.installedConfigurationOrThrow.mediaLoader
        state = ZenteMex.State.LOADING
        // Results arrive on the main thread; the identity check drops those from a load that a
        // later loadSource or reload replaced.
        loadDisposable = mediaLoader.load(source, Loader.Parameter.DEFAULT)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ media ->
                if (_source === source) onMediaLoaded(media)
            }, { error ->
                if (_source === source) postError(ZenteMexException.loadException(error))
            })
    }

    override fun prepareAt(initialPosition: Long): Boolean {
        if (released) return false
        return when (state) {
            // Returns true though nothing is prepared yet; onMediaLoaded starts playback at this
            // position.
            ZenteMex.State.LOADING -> {
                // The media is not ready yet: prepare as soon as it is loaded.
                pendingPrepare = true
                pendingPosition = initialPosition
                true
            }
            ZenteMex.State.IDLE, ZenteMex.State.ERROR -> {
                if (_media == null) return false
                startPlayback(initialPosition)
            }
            else -> {
                if (_media == null) return false
                startPlayback(initialPosition)
            }
        }
    }

    override fun play(): Boolean {
        if (released) return false
        // Set before any branch so a player created later, including one prepared after loading,
        // starts playing.
        _playWhenReady = true
        return when (state) {
            ZenteMex.State.LOADED, ZenteMex.State.STOPPED, ZenteMex.State.FINISHED -> {
                // A finished media restarts from 0 on the existing player instead of building a
                // new one.
                if (state == ZenteMex.State.FINISHED) {
                    player?.let {
                        it.seekTo(0L)
                        it.playWhenReady = true
                        return true
                    }
                }
                prepare()
            }
            ZenteMex.State.LOADING -> {
                // pendingPosition is left as it is, so an earlier prepareAt position still
                // applies.
                pendingPrepare = true
                true
            }
            ZenteMex.State.IDLE, ZenteMex.State.ERROR -> {
                if (_media != null) prepare() else false
            }
            else -> {
                // Active states only need the existing player to resume.
                player?.playWhenReady = true
                true
            }
        }
    }

    override fun pause() {
        _playWhenReady = false
        player?.playWhenReady = false
    }

    override fun stop() {
        Logger.info(TAG, "stop")
        // Taken before the player is released so restoreSnapshot and currentPosition can still use
        // the position.
        if (_media != null) lastSnapshot = snapshot
        pendingPrepare = false
        stopProgress()
        player?.let {
            it.stop()
            releasePlayer(it)
        }
        player = null
        // IDLE and LOADING are kept, so stopping during a load does not report STOPPED.
        if (state != ZenteMex.State.IDLE && state != ZenteMex.State.LOADING) {
            state = ZenteMex.State.STOPPED
        }
    }

    override fun seekTo(position: Long): Boolean {
        val p = player ?: return false
        // Allowed only in active states or FINISHED; negative targets are clamped to 0.
        if (!ZenteMex.activeStates.contains(state) && state != ZenteMex.State.FINISHED) return false
        seekByUser = true
        // Set before the player's SeekStart arrives, so isSeeking is true right away.
        _isSeeking = true
        p.seekTo(position.coerceAtLeast(0L))
        return true
    }

    override fun reload(): Boolean {
        val source = _source ?: return false
        // Position, play intent and loader are read before resetPlayback clears the player and
        // media.
        val position = currentPosition
        val playWhenReady = _playWhenReady
        val loader = sourceLoader ?: ZenteMex.installedConfigurationOrThrow.mediaLoader
        resetPlayback()
        _source = source
        state = ZenteMex.State.LOADING
        pendingPrepare = true
        pendingPosition = if (isLiveSource()) ZenteMex.UNSET_POSITION else position
        _playWhenReady = playWhenReady
        // Same loader choice as loadSource, but with shouldReload set in the load parameters.
        loadDisposable = (session?.createLoader(this, source) ?: loader)
            .load(source, Loader.Parameter.DEFAULT.copy(shouldReload = true))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ media ->
                if (_source === source) onMediaLoaded(media)
            }, { error ->
                if (_source === source) postError(ZenteMexException.loadException(error))
            })
        return true
    }

    override fun restoreSnapshot(snapshot: Snapshot?): Boolean {
        // An explicit snapshot wins over the last one; either way media must already be loaded.
        val target = snapshot ?: lastSnapshot ?: return false
        if (_media == null) return false
        _playWhenReady = target.playWhenReady
        // Goes through the setter, so a non-positive snapshot speed leaves the current speed.
        if (target.playbackSpeed > 0) playbackSpeed = target.playbackSpeed
        return startPlayback(target.position)
    }

    override fun postError(cause: Throwable) {
        // Any other throwable is wrapped, so listeners and the session always receive a
        // ZenteMexException.
        val e = cause as? ZenteMexException ?: ZenteMexException.from(cause)
        Logger.error(TAG, "postError: $e", cause)
        // The player is not released here; only the pending prepare and the progress ticker stop.
        pendingPrepare = false
        stopProgress()
        exception = e
        state = ZenteMex.State.ERROR
        dispatchEvents(ErrorDispatcher(e)::dispatchError)
        session?.onError(this, e)
    }

    override fun sendAction(name: String, userData: Any?, needSynchronized: Boolean) {
        // Dropped when no player exists.
        player?.dispatchAction(Action(name, userData, needSynchronized))
    }

    override fun isTrackTypeSupported(trackType: Int): Boolean =
        player?.isTrackAvailable(trackType) ?: false

    override fun setTrackDisabled(trackType: Int, disabled: Boolean) {
        // Recorded even without a player so attachPlayer can apply it later.
        trackDisables[trackType] = disabled
        player?.setTrackDisabled(trackType, disabled)
    }

    override fun release() {
        if (released) return
        Logger.info(TAG, "release")
        // stop snapshots and releases the player, then resetPlayback clears the rest before the
        // flag blocks further commands.
        stop()
        resetPlayback()
        released = true
        CastOn.removeListener(castListener)
        session?.onPlayerReleased(this)
        collector.release()
        transition?.stop()
        state = ZenteMex.State.IDLE
    }

    override fun addAnalyticsListener(analyticsListener: AnalyticsListener): Boolean {
        super.addAnalyticsListener(analyticsListener)
        return collector.addListener(analyticsListener)
    }

    override fun removeAnalyticsListener(analyticsListener: AnalyticsListener): Boolean {
        super.removeAnalyticsListener(analyticsListener)
        return collector.removeListener(analyticsListener)
    }

    override fun onStateChanged(state: ZenteMex.State, previousState: ZenteMex.State) {
        Logger.info(TAG, "state: $previousState -> $state")
        collector.onPlayerStateChanged(previousState, state)
        dispatchEvents(StateChangedDispatcher(state)::dispatchStateChanged)
        // The progress ticker runs in PLAYING, PAUSED and BUFFERING and stops in every other
        // state.
        when (state) {
            ZenteMex.State.PLAYING -> {
                startProgress()
                // PlayStarted and the session's start call fire only on the first PLAYING after
                // each reset.
                if (!playStarted) {
                    playStarted = true
                    dispatchEvents(PlayStartedDispatcher::dispatchPlayStarted)
                    _media?.let { session?.onMediaStarted(this, it) }
                }
            }
            ZenteMex.State.FINISHED -> {
                stopProgress()
                _media?.let { session?.onMediaEnded(this, it) }
                liveProvider?.stop(true)
            }
            ZenteMex.State.PAUSED, ZenteMex.State.BUFFERING -> startProgress()
            else -> stopProgress()
        }
    }

    // endregion

    // region internals

    private fun runOnMain(block: () -> Unit) {
        // On the main thread the block runs inline, keeping order with the caller; otherwise it is
        // posted.
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }

    private fun isLiveSource(): Boolean = _media?.isLive ?: false

    private fun currentStreamSetId(): String? {
        val mss = player?.mediaStreamSource ?: return null
        // Null when there is no player or its selected index is out of range.
        return mss.streamSets.getOrNull(mss.selectedIndex)?.id
    }

    /**
     * Leaves _source, the session, the cast device, disabled tracks and user settings such as
     * volume and surface untouched.
     */
    private fun resetPlayback() {
        loadDisposable?.dispose()
        loadDisposable = null
        liveSubscription?.cancel()
        liveSubscription = null
        liveProvider?.stop(false)
        metadataProvider?.stop()
        stopProgress()
        player?.let { releasePlayer(it) }
        player = null
        pendingPrepare = false
        pendingPosition = ZenteMex.UNSET_POSITION
        playStarted = false
        _isSeeking = false
        trackBundle = TrackBundle.EMPTY
        selectedTracks = emptyMap()
        _media = null
        _videoTrack = null
        _audioTrack = null
        _mediaText = null
        _currentMultiTrack = null
        _audioSessionId = null
        metadata.clear()
        latency = -1
        collector.reset()
    }

    private fun onMediaLoaded(media: Media) {
        Logger.info(TAG, "media loaded: live=${media.isLive} ad=${media.isAd}")
        _media = media
        loadDisposable = null
        // Default params are created only when none were set by the caller.
        if (playbackParams == null) {
            playbackParams = DefaultPlaybackParamsFactory().create(media)
        }
        // The media's default multi track becomes the current one without dispatching a change.
        _currentMultiTrack = media.multiTrackSet?.multiTracks?.firstOrNull { it.defaultTrack }
        state = ZenteMex.State.LOADED
        collector.onLoaded(media)
        session?.onMediaLoaded(this, media)
        dispatchEvents(LoadedDispatcher::dispatchLoaded)

        // Provider callbacks may come from other threads and are moved onto the main thread.
        if (media.isLive) {
            liveProvider?.let { provider ->
                liveSubscription = provider.subscribe(object : LiveProvider.Observer {
                    override fun onLiveStatusUpdated(liveStatus: LiveStatus, extra: Any?) {
                        runOnMain { updateLiveStatus(liveStatus, extra) }
                    }

                    override fun onError(e: Throwable) {
                        runOnMain { postError(ZenteMexException.liveException(e)) }
                    }
                })
                provider.start(media)
            }
        }
        metadataProvider?.start(this, media) { list ->
            runOnMain {
                metadata.clear()
                metadata.addAll(list)
                dispatchEvents(MetadataChangedDispatcher(list)::dispatchMetadataChanged)
            }
        }

        // Consumed only once, after the providers start, so the player sees the media already
        // loaded.
        if (pendingPrepare) {
            pendingPrepare = false
            startPlayback(pendingPosition)
        }
    }

    private fun updateLiveStatus(status: LiveStatus, extra: Any?) {
        val previous = liveStatus
        liveStatus = status
        // A repeated identical status is not dispatched; the very first status is dispatched with
        // a null previous.
        if (previous != null && previous != status) {
            dispatchEvents(LiveStatusChangedDispatcher(previous, status)::dispatchLiveStatusChanged)
        } else if (previous == null) {
            dispatchEvents { onLiveStatusChanged(status, null) }
        }
        // Extra data is dispatched on every update that carries it, even when the status is
        // unchanged.
        if (extra != null) {
            dispatchEvents(LiveMetadataChangedDispatcher(extra)::dispatchLiveMetadataChanged)
        }
    }

    /**
     * The factory chain for [media]: the cast device's factory while casting, otherwise the local
     * one; then the clip, live, ad and error interceptor wrappers that the media asks for.
     */
    private fun createPlayerFactory(media: Media): Player.Factory {
        // Wrappers stack in order: clipping around the base factory, then live or ads, with error
        // interceptors outermost.
        var factory: Player.Factory = _castDevice?.factory
            ?: localPlayerFactory
            ?: ExoPlayer.Factory(
                context,
                audioSink,
                audioFocusHandler,
                _audioProcessorFactories,
                dataInterceptors.toList(),
                Looper.getMainLooper()
            )
        if (media.clip != null) {
            factory = ClippingPlayer.Factory(factory, media.clip, media.durationInMsec)
        }
        if (media.isLive) {
            factory = LivePlayer.Factory(factory, media, adLoader, streamDisplayContainer)
        } else {
            val container = adDisplayContainer
            // Ads are only added for non-live, non-ad media when both an ad loader and a display
            // container exist.
            if (adLoader != null && container != null && !media.isAd) {
                factory = AdPlayer.Factory(factory, media, adLoader, container, adRenderingSetting, _videoTrack)
            }
        }
        if (errorInterceptors.isNotEmpty()) {
            factory = ErrorInterceptorPlayer.Factory(factory, errorInterceptors.toList())
        }
        return factory
    }

    private fun startPlayback(initialPosition: Long): Boolean {
        // Any previous player is released before a new one is built.
        val media = _media ?: return false
        player?.let { releasePlayer(it) }
        player = null

        val params = playbackParams ?: DefaultPlaybackParamsFactory().create(media).also {
            // Written through super so the override's setter logic is skipped.
            super.playbackParams = it
        }
        val streamSource = try {
            streamSourceOf(media, selectedTracks, params)
        } catch (e: Exception) {
            postError(ZenteMexException.playerException(e))
            return false
        }
        // For example -1 with a media initial position of 30000 starts at 30000; 0 starts at 0
        // even when the media has its own start.
        val startPosition = when {
            initialPosition >= 0 -> initialPosition
            media.initialPositionMs > 0 -> media.initialPositionMs
            else -> 0L
        }
        streamSource.startPosition = startPosition

        val newPlayer = try {
            createPlayerFactory(media).createPlayerForSource(streamSource)
        } catch (e: Exception) {
            postError(if (e is ZenteMexException) e else ZenteMexException.playerException(e))
            return false
        }
        // Attached before prepare so events raised while preparing reach onPlayerEvent.
        attachPlayer(newPlayer)
        state = ZenteMex.State.INITIAL_BUFFERING
        newPlayer.prepare(streamSource, params, true)
        if (startPosition > 0) newPlayer.seekTo(startPosition)
        newPlayer.playWhenReady = _playWhenReady
        return true
    }

    private fun attachPlayer(newPlayer: Player) {
        player = newPlayer
        // The identity check drops events already posted by a player that has since been replaced.
        newPlayer.playerEventListener = { event -> runOnMain { if (player === newPlayer) onPlayerEvent(event) } }
        newPlayer.analyticsListener = { event -> runOnMain { if (player === newPlayer) collector.onAnalyticsEvent(event) } }
        newPlayer.surface = _surface
        newPlayer.volume = _volume
        newPlayer.audioEffects = _audioEffects
        if (_playbackSpeed != 100) newPlayer.playbackSpeed = _playbackSpeed / 100f
        newPlayer.dispatchAction(Action(Action.LIVE_LATENCY_CHANGED, _liveLatencyMode))
        newPlayer.rebaseTrackDisabled(trackDisables)
    }

    private fun releasePlayer(p: Player) {
        // Callbacks are removed first so events raised during release are not delivered.
        p.playerEventListener = null
        p.analyticsListener = null
        p.surface = null
        p.release()
    }

    private fun selectTrack(trackType: Int, id: String?) {
        // A null id removes the type, leaving the choice to the player.
        selectedTracks = selectedTracks.toMutableMap().also {
            if (id != null) it[trackType] = id else it.remove(trackType)
        }
        player?.selectTrack(trackType, id)
    }

    /** Moves playback onto [device]'s player (or back to the local one when null). */
    private fun switchCastDevice(device: CastProvider.CastDevice?) {
        // Devices without a factory cannot host a player and are ignored.
        if (released || device == _castDevice) return
        if (device != null && device.factory == null) return
        Logger.info(TAG, "switch cast device: $_castDevice -> $device")
        // Stored before the checks below, so with no player or media the next createPlayerFactory
        // still uses the new device.
        _castDevice = device
        val previous = player ?: return
        val media = _media ?: return
        // Captured from the old player before it is replaced so the new one resumes at the same
        // position and play intent.
        val snap = Snapshot.capture(this)
        lastSnapshot = snap
        val params = playbackParams ?: DefaultPlaybackParamsFactory().create(media)
        val streamSource = try {
            streamSourceOf(media, selectedTracks, params)
        } catch (e: Exception) {
            postError(ZenteMexException.playerException(e))
            return
        }
        streamSource.startPosition = snap.position
        val next = try {
            createPlayerFactory(media).createPlayerForSource(streamSource)
        } catch (e: Exception) {
            postError(ZenteMexException.playerException(e))
            return
        }
        // The old player stops reporting at once but keeps running until the transition or release
        // ends it.
        previous.playerEventListener = null
        previous.analyticsListener = null
        attachPlayer(next)
        next.prepare(streamSource, params, true)
        if (snap.position > 0) next.seekTo(snap.position)
        next.playWhenReady = snap.playWhenReady
        val t = transition
        // With a transition the old player is released only in the transition's callback.
        if (t != null) {
            t.start(previous, next) { prev, _ -> prev.release() }
        } else {
            previous.surface = null
            previous.release()
        }
    }

    private fun onPlayerStateChanged(coreState: Player.State) {
        collector.onInternalPlayerStateChanged(coreState)
        state = when (coreState) {
            // A core IDLE is ignored unless already STOPPED; the early returns leave the state
            // unchanged.
            Player.State.IDLE -> if (state == ZenteMex.State.STOPPED) ZenteMex.State.STOPPED else return
            // Buffering before the first PLAYING reports INITIAL_BUFFERING, later buffering
            // reports BUFFERING.
            Player.State.PREPARING -> if (playStarted) ZenteMex.State.BUFFERING else ZenteMex.State.INITIAL_BUFFERING
            Player.State.BUFFERING -> if (playStarted) ZenteMex.State.BUFFERING else ZenteMex.State.INITIAL_BUFFERING
            Player.State.PAUSED -> ZenteMex.State.PAUSED
            Player.State.PLAYING -> ZenteMex.State.PLAYING
            Player.State.FINISHED -> {
                // Repeat seeks back to 0 on non-live media and never reports FINISHED.
                if (_repeatMode != 0 && !isLive) {
                    player?.seekTo(0L)
                    return
                }
                ZenteMex.State.FINISHED
            }
        }
    }

    private fun onPlayerEvent(event: PlayerEvent) {
        collector.onPlayerEvent(event)
        when (event) {
            is PlayerEvent.StateChanged -> onPlayerStateChanged(event.state)
            is PlayerEvent.SeekStart -> {
                _isSeeking = true
                // Seek events carry seekByUser; SeekFinished reads it before clearing so the
                // finish reports the same origin.
                dispatchEvents(SeekStartedNotifier(event, seekByUser))
                dispatchEvents(SeekStartedDetailNotifier(event, seekByUser))
            }
            is PlayerEvent.SeekFinished -> {
                _isSeeking = false
                val byUser = seekByUser
                seekByUser = false
                dispatchEvents(SeekFinishedNotifier(event, byUser))
            }
            is PlayerEvent.RenderedFirstFrame ->
                dispatchEvents(RenderedFirstFrameDispatcher::dispatchRenderedFirstFrame)
            is PlayerEvent.VideoSizeChanged ->
                dispatchEvents(VideoSizeChangedDispatcher(event)::dispatchVideoSizeChanged)
            is PlayerEvent.TimelineChanged -> {
                collector.onTimelineChanged()
                dispatchEvents { onTimelineChanged(isPlayingAd) }
            }
            is PlayerEvent.Dimension -> dispatchEvents(DimensionChangedNotifier(event))
            is PlayerEvent.Metadata -> {
                metadata.clear()
                metadata.addAll(event.metadata)
                dispatchEvents(MetadataChangedNotifier(event))
            }
            is PlayerEvent.CueText -> dispatchEvents(CueTextDispatcher(event)::dispatchCueText)
            is PlayerEvent.Ad -> dispatchEvents(AdEventDispatcher(event)::dispatchAdEvent)
            is PlayerEvent.TrackChanged -> onTrackChanged(event.trackType, event.id)
            is PlayerEvent.Error -> postError(ZenteMexException.playerException(event.throwable))
            is PlayerEvent.AudioSession -> {
                _audioSessionId = event.id
                dispatchEvents(AudioSessionIdDispatcher(event)::dispatchAudioSessionId)
            }
            is PlayerEvent.SpeedChanged -> {
                // Stored directly, not through the setter, so the value is not pushed back; for
                // example 1.5 becomes 150.
                _playbackSpeed = (event.speed * 100).toInt()
                dispatchEvents(PlaybackSpeedNotifier(event.speed))
            }
            is PlayerEvent.AudioFocusChange ->
                dispatchEvents(AudioFocusChangeDispatcher(event)::dispatchAudioFocusChange)
            is PlayerEvent.TrackUpdate -> {
                trackBundle = event.trackBundle
                // A default track is adopted only when nothing is selected yet.
                if (_videoTrack == null) {
                    event.trackBundle.videoTracks?.firstOrNull()?.let { updateVideoTrack(it) }
                }
                if (_audioTrack == null) {
                    event.trackBundle.audioTracks?.firstOrNull()?.let { updateAudioTrack(it) }
                }
            }
            is PlayerEvent.LiveLatencyChanged -> {
                _liveLatencyMode = event.liveLatencyMode
                dispatchEvents(LiveLatencyChangedDispatcher(event)::dispatchLiveLatencyChanged)
            }
            is PlayerEvent.InvalidateSurface -> {
                val s = _surface
                // Clearing and re-setting the same surface makes the player bind it again.
                player?.surface = null
                player?.surface = s
            }
            else -> {}
        }
    }

    private fun onTrackChanged(trackType: Int, id: String?) {
        when (trackType) {
            0 -> {
                // An unknown id, such as null, falls back to the adaptive track; with neither
                // found the video track stays unchanged.
                val track = videoTrackGroups.asSequence().flatMap { it.tracks.asSequence() }
                    .firstOrNull { it.id == id }
                    ?: videoTrackGroups.asSequence().flatMap { it.tracks.asSequence() }
                        .firstOrNull { it.isAdaptive }
                track?.let { updateVideoTrack(it) }
            }
            1 -> {
                // Unknown audio ids leave the current audio track as it is.
                audioTrackGroups.asSequence().flatMap { it.tracks.asSequence() }
                    .firstOrNull { it.id == id }
                    ?.let { updateAudioTrack(it) }
            }
            // A null or unmatched id clears the subtitle.
            2 -> updateMediaText(id?.let { textId -> subtitles.firstOrNull { it.id == textId } })
            3 -> multiTracks.firstOrNull { it.id == id }?.let { updateMultiTrack(it) }
        }
    }

    private fun updateVideoTrack(track: VideoTrack) {
        // Equal tracks return early so duplicate notifications are suppressed; the deprecated
        // quality notifier fires alongside the track notifier.
        if (_videoTrack == track) return
        _videoTrack = track
        dispatchEvents(VideoTrackNotifier(track))
        dispatchEvents(VideoQualityNotifier(track))
    }

    private fun updateAudioTrack(track: AudioTrack) {
        if (_audioTrack == track) return
        _audioTrack = track
        dispatchEvents(AudioTrackChangedDispatcher(track)::dispatchAudioTrackChanged)
    }

    private fun updateMediaText(text: MediaText?) {
        if (_mediaText == text) return
        _mediaText = text
        if (text != null) dispatchEvents(MediaTextNotifier(text)) else dispatchEvents(ClearMediaTextNotifier)
    }

    private fun updateMultiTrack(track: MultiTrack) {
        if (_currentMultiTrack == track) return
        _currentMultiTrack = track
        dispatchEvents(MultiTrackChangedDispatcher(track)::dispatchMultiTrackChanged)
    }

    private fun startProgress() {
        // Removing first ensures repeated calls never run two loops; the first tick comes after
        // one interval.
        mainHandler.removeCallbacks(progressTicker)
        mainHandler.postDelayed(progressTicker, PROGRESS_INTERVAL_MS)
    }

    private fun stopProgress() {
        mainHandler.removeCallbacks(progressTicker)
    }

    // endregion
}
