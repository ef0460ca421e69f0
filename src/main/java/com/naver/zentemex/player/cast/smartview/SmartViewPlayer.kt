/*
 * Plays one chosen stream on a Samsung multiscreen TV and mirrors its progress locally. prepare
 * ends any earlier session, picks an HTTP(S) stream, creates a VideoPlayer and calls playContent.
 * Until onStreamingStarted arrives the player counts as connecting: seeks are queued and
 * play/pause is only stored, then onStarted applies both. TV callbacks are moved to the main
 * thread, where they update the cached position, duration and state. playWhenReady works both
 * ways, and updateFromRemote keeps changes made by the TV from being sent back to it.
 */
package com.naver.zentemex.player.cast.smartview

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.Surface
import com.naver.zentemex.MediaStream
import com.naver.zentemex.MediaStreamProtocol
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.AnalyticsEvent
import com.naver.zentemex.player.MediaStreamSource
import com.naver.zentemex.player.PlaybackParams
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerEvent
import com.naver.zentemex.player.RemotePlayer
import com.naver.zentemex.player.audio.AudioEffectParams
import com.naver.zentemex.player.defaultParams
import com.samsung.multiscreen.Error
import com.samsung.multiscreen.Result
import com.samsung.multiscreen.Service
import com.samsung.multiscreen.VideoPlayer
import java.util.concurrent.TimeUnit

/**
 * A [Player] that plays on a Samsung Smart View TV through the multiscreen [VideoPlayer]. The TV
 * plays one progressive (or HLS) stream picked by [streamSelector]; duration, position and
 * buffering are not queried but cached from the TV's callbacks.
 */
class SmartViewPlayer(
    private val context: Context,
    private val service: Service,
    private val applicationId: String? = null,
    streamSelector: ((List<MediaStream>) -> MediaStream?)? = null
) : RemotePlayer {

    companion object {
        private const val TAG = "SmartViewPlayer"
    }

    /**
     * Receives the list built by selectStream, which may be empty; a null result makes prepare
     * fail through handleError.
     */
    private val streamSelector: (List<MediaStream>) -> MediaStream? =
        streamSelector ?: SmartViewPlayerStreamSelector

    /**
     * Used by onMain to post TV callbacks; release removes every message still queued on it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Set by prepare and cleared by disconnect; while null, playWhenReady and seekTo only store
     * their values.
     */
    private var videoPlayer: VideoPlayer? = null

    /** True from playContent until the TV reports that streaming started. */
    private var connecting = false

    /** Seek asked for before the TV is ready, applied once streaming starts; -1 when none. */
    private var pendingSeekPosition = -1L

    /**
     * Taken as milliseconds from onCurrentPlayTime, moved by seekTo and set to durationMs on
     * completion; disconnect resets both caches to 0.
     */
    private var positionMs = 0L
    private var durationMs = 0L

    /** Set while a TV callback updates playWhenReady, so nothing is sent back to the TV. */
    private var updatingFromRemote = false

    override var state: Player.State by SmartViewPlayerStateObserver(Player.State.IDLE, this)

    private var firstFrameRendered: Boolean by SmartViewPlayerFirstFrameObserver(false, this)

    override var playbackParams: PlaybackParams = defaultParams()

    override var playbackSpeed: Float = 1f

    override var surface: Surface? = null

    override var playWhenReady: Boolean = false
        set(value) {
            field = value
            val player = videoPlayer ?: return
            if (connecting || updatingFromRemote) return
            if (value) player.play() else player.pause()
        }

    override var volume: Float = 1f

    override var mediaStreamSource: MediaStreamSource? = null
        private set

    override var mediaStream: MediaStream? = null

    override val duration: Long
        get() = durationMs

    override val timeShift: Long
        get() = 0L

    override val currentPosition: Long
        get() = positionMs

    override val contentPosition: Long
        get() = positionMs

    /** The TV reports no buffered position, so the current position is given. */
    override val bufferedPosition: Long
        get() = positionMs

    override val audioSessionId: Int? = null

    override var audioEffects: Set<AudioEffectParams>? = null

    override var error: Throwable? = null

    /**
     * True only between playContent and onStreamingStarted, or until disconnect.
     */
    override val isLoading: Boolean
        get() = connecting

    override val trackNames: Map<Int, String>
        get() = mediaStreamSource?.selectedTrackGroup ?: emptyMap()

    override var playerEventListener: ((PlayerEvent) -> Unit)? = null

    override var analyticsListener: ((AnalyticsEvent) -> Unit)? = null

    override val videoTrackId: Int? = null

    override var isAudioMuted: Boolean = false

    /**
     * Buffering callbacks are ignored while connecting, so the first PLAYING or PAUSED state comes
     * from onStarted.
     */
    private val listener = object : VideoPlayer.OnVideoPlayerListener {
        override fun onBufferingStart() = onMain {
            if (!connecting) state = Player.State.BUFFERING
        }

        override fun onBufferingComplete() = onMain {
            if (!connecting) state = if (playWhenReady) Player.State.PLAYING else Player.State.PAUSED
        }

        override fun onBufferingProgress(progress: Int) {
        }

        override fun onCurrentPlayTime(progress: Int) = onMain {
            positionMs = progress.toLong()
        }

        override fun onStreamingStarted(duration: Int) = onMain {
            durationMs = duration.toLong()
            onStarted()
        }

        override fun onStreamCompleted() = onMain {
            positionMs = durationMs
            state = Player.State.FINISHED
        }

        override fun onPlay() = onMain { updateFromRemote(true) }

        override fun onPause() = onMain { updateFromRemote(false) }

        // A stop on the TV is handled like a pause, so state does not become IDLE from this
        // callback.
        override fun onStop() = onMain {
            updateFromRemote(false)
        }

        override fun onError(error: Error) = onMain {
            handleError(Exception(error.message))
        }
    }

    /**
     * Runs the block at once on the main thread; from any other thread it is posted, so it runs
     * later.
     */
    private fun onMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }

    /**
     * The flag is set only for the setter call, so the setter stores the value without echoing
     * play or pause back. State changes only while active, so a late pause after FINISHED or IDLE
     * leaves that state unchanged.
     */
    private fun updateFromRemote(playing: Boolean) {
        updatingFromRemote = true
        playWhenReady = playing
        updatingFromRemote = false
        if (!connecting && state != Player.State.IDLE && state != Player.State.FINISHED) {
            state = if (playing) Player.State.PLAYING else Player.State.PAUSED
        }
    }

    /** Streaming started on the TV: applies a waiting seek and the wanted play/pause. */
    private fun onStarted() {
        connecting = false
        val player = videoPlayer ?: return
        // A pending seek of 0 is not positive, so the source's start position is used instead; for
        // example, pending -1 with startPosition 30000 gives seekTo(30, SECONDS).
        val seekPosition = pendingSeekPosition.takeIf { it > 0 }
            ?: mediaStreamSource?.startPosition?.takeIf { it > 0 }
            ?: -1L
        pendingSeekPosition = -1L
        if (seekPosition > 0) {
            // The TV seeks in whole seconds.
            player.seekTo((seekPosition / 1000).toInt(), TimeUnit.SECONDS)
        }
        // playContent starts playback, so pause is sent when play was not wanted.
        if (!playWhenReady) player.pause()
        state = if (playWhenReady) Player.State.PLAYING else Player.State.PAUSED
        firstFrameRendered = true
    }

    /** Only HTTP(S) streams can be handed to the TV; HLS is preferred over progressive. */
    private fun selectStream(source: MediaStreamSource): MediaStream? {
        // HLS streams win whenever there are any: [HLS http, MP4 https] hands only the HLS stream
        // to the selector, and with no HLS every HTTP(S) stream except DASH is offered.
        val streams = source.streamSets.flatMap { it.mediaStreams }
            .filter { it.uri.scheme == "http" || it.uri.scheme == "https" }
        val hls = streams.filter { it.protocol == MediaStreamProtocol.HLS }
        return streamSelector(hls.ifEmpty { streams.filter { it.protocol != MediaStreamProtocol.DASH } })
    }

    override fun prepare(mediaStreamSource: MediaStreamSource, playbackParams: PlaybackParams, reset: Boolean) {
        Logger.error(TAG, "prepare")
        // Ends the previous session first so its cached position, duration and pending seek do not
        // carry over.
        disconnect()
        this.mediaStreamSource = mediaStreamSource
        this.playbackParams = playbackParams
        // State is PREPARING before stream selection, so a missing stream moves straight from
        // PREPARING into the error path.
        state = Player.State.PREPARING

        val stream = selectStream(mediaStreamSource)
        if (stream == null) {
            handleError(UnsupportedOperationException("No stream playable on Smart View"))
            return
        }
        mediaStream = stream
        val title = mediaStreamSource.meta?.title ?: ""
        // Falls back to the app's package name when no applicationId was given.
        val player = service.createVideoPlayer(applicationId ?: context.packageName)
        player.addOnMessageListener(listener)
        videoPlayer = player
        // Set before playContent so that seeks and play/pause calls made before streaming starts
        // are deferred.
        connecting = true
        player.playContent(stream.uri, title, Uri.EMPTY, object : Result<Boolean> {
            // Success is only logged; the player counts as started when onStreamingStarted calls
            // onStarted.
            override fun onSuccess(result: Boolean?) {
                Logger.error(TAG, "playContent: onSuccess $result")
            }

            override fun onError(error: Error?) {
                onMain { handleError(Exception(error?.message ?: "playContent failed")) }
            }
        })
    }

    /**
     * Resets the cached values and the first-frame flag but leaves state as it is; callers set
     * state themselves.
     */
    private fun disconnect() {
        videoPlayer?.let {
            Logger.error(TAG, "disconnect")
            it.disconnect(false, SmartViewPlayerResetCallback())
        }
        videoPlayer = null
        connecting = false
        positionMs = 0L
        durationMs = 0L
        pendingSeekPosition = -1L
        firstFrameRendered = false
    }

    override fun selectTrack(trackType: Int, id: String?) {
        // The TV plays a single stream, so there is no track to switch.
    }

    override fun seekTo(positionMs: Long) {
        // Before streaming starts only the last seek is kept; each new call replaces the previous
        // one.
        val player = videoPlayer
        if (player == null || connecting) {
            // Applied once streaming starts.
            pendingSeekPosition = positionMs
            return
        }
        pendingSeekPosition = -1L
        playerEventListener?.invoke(PlayerEvent.SeekStart(positionMs, this.positionMs))
        // Whole seconds are sent, so 12999 ms seeks to 12 s while positionMs holds 12999 until the
        // next onCurrentPlayTime.
        player.seekTo((positionMs / 1000).toInt(), TimeUnit.SECONDS)
        this.positionMs = positionMs
        playerEventListener?.invoke(PlayerEvent.SeekFinished(positionMs))
    }

    /**
     * Keeps the VideoPlayer connected; with state IDLE, later play or pause callbacks from the TV
     * no longer change state.
     */
    override fun stop() {
        Logger.error(TAG, "stop")
        videoPlayer?.stop()
        state = Player.State.IDLE
    }

    /**
     * State goes to IDLE before disconnect, and the queued main-thread callbacks are removed last
     * so none of them runs after release.
     */
    override fun release() {
        Logger.error(TAG, "release")
        state = Player.State.IDLE
        disconnect()
        mainHandler.removeCallbacksAndMessages(null)
    }
}
