package com.naver.zentemex.player

import android.content.Context
import android.media.MediaPlayer
import android.media.TimedText
import android.os.Build
import android.view.Surface
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.MediaStream
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.audio.AudioEffectParams
import com.naver.zentemex.utils.Size
import java.io.IOException
import kotlin.math.min

private const val TAG = "OemPlayer"

class AndroidMediaPlayer(
    private val context: Context,
    private val audioFocusHandler: AudioFocusHandler?
) : PlayablePlayer {

    private var mediaPlayer: MediaPlayer? = null
    private var mediaStreamSource: MediaStreamSource? = null
    private var playbackParams: PlaybackParams? = null
    private var bufferingPercent: Int = 0
    private var mediaStream: MediaStream? = null
    private var prepared: Boolean = false
    private var playWhenReady: Boolean = false
    private var surface: Surface? = null
    private var playerEventListener: ((PlayerEvent) -> Unit)? = null
    private var analyticsEventListener: ((AnalyticsEvent) -> Unit)? = null
    private var error: Throwable? = null
    private var audioEffectParams: Set<AudioEffectParams>? = null
    private val eventHandler = EventHandler()
    private val pendingJobs = ArrayList<Pair<String, (MediaPlayer) -> Unit>>()
    private val videoSize = Size(0, 0)

    override fun isLoading(): Boolean = false

    override fun getAudioEffects(): Set<AudioEffectParams>? = audioEffectParams

    /**
     * Reads the height from the last onVideoSizeChanged, and null until a positive height has been
     * reported.
     */
    override fun getAudioSessionId(): Int? = videoSize.height.takeIf { it > 0 }

    private var currentState: Player.State = Player.State.IDLE
    override fun getState(): Player.State = currentState
    override fun setState(value: Player.State) {
        currentState = value
        Logger.error(TAG, "state=${getState()}")
        playerEventListener?.invoke(PlayerEvent.StateChanged(value))
    }

    override fun getCurrentPosition(): Long {
        val mediaPlayer = mediaPlayer
        return if (isPrepared() && mediaPlayer != null) mediaPlayer.currentPosition.toLong() else 0L
    }

    /**
     * Estimates the buffered edge as the last reported buffering percent of the duration, never
     * past the duration.
     */
    override fun getBufferedPosition(): Long = min(bufferTimePerPercent * bufferingPercent, getDuration())

    /**
     * Duration divided by 100, so a 60000 ms clip gives 600; zero until prepared and the first
     * buffering update arrives.
     */
    val bufferTimePerPercent: Long get() = if (isPrepared() && bufferingPercent > 0) getDuration() / 100 else 0L

    override fun getPlaybackParams(): PlaybackParams {
        return playbackParams ?: defaultParams()
    }

    override fun isPrepared(): Boolean = prepared

    override fun reportError(e: Throwable?) {
        error = e
    }

    override fun selectTrack(trackType: Int, trackId: String?) {
        // not supported.
    }

    override fun getDuration(): Long {
        val mediaPlayer = mediaPlayer
        return if (isPrepared() && mediaPlayer != null) mediaPlayer.duration.toLong() else 0L
    }

    /**
     * The start is the duration and the end is the current position, both of which are 0 before
     * prepare.
     */
    override fun getLiveWindowStart(): Long = getDuration()

    override fun getLiveWindowEnd(): Long = getCurrentPosition()

    override fun getPlayWhenReady(): Boolean = playWhenReady

    override fun getPlaybackSpeed(): Float = playbackSpeed

    override fun getSurface(): Surface? = surface

    /**
     * Reads the width from the last onVideoSizeChanged, and null until a positive width has been
     * reported.
     */
    override fun getVideoTrackId(): Int? = videoSize.width.takeIf { it > 0 }

    override fun getVolume(): Float = volume

    override fun getTrackNames(): Map<Int, String> = mediaStreamSource?.selectedTrackGroup ?: emptyMap()

    override fun getError(): Throwable? = error

    override fun getMediaStream(): MediaStream? = mediaStream

    override fun getMediaStreamSource(): MediaStreamSource? = mediaStreamSource

    override fun getPlayerEventListener(): ((PlayerEvent) -> Unit)? = playerEventListener

    override fun getAnalyticsListener(): ((AnalyticsEvent) -> Unit)? = analyticsEventListener

    override fun setAnalyticsListener(listener: ((AnalyticsEvent) -> Unit)?) {
        analyticsEventListener = listener
    }

    override fun setAudioEffects(value: Set<AudioEffectParams>?) {
        audioEffectParams = value
    }

    /**
     * Writes the prepared flag that gates executeWhenPrepared and the position getters; passing
     * true is what releases queued jobs, and repeating the same value does nothing.
     */
    override fun setAudioMuted(value: Boolean) {
        if (prepared == value) {
            return
        }
        prepared = value
        if (value) {
            selectTrack(2, getTrackNames()[2])
        }
    }

    override fun setMediaStream(value: MediaStream?) {
        mediaStream = value
    }

    override fun setPlayerEventListener(listener: ((PlayerEvent) -> Unit)?) {
        playerEventListener = listener
    }

    override fun setPlaybackParams(value: PlaybackParams) {
        playbackParams = value
    }

    /**
     * Before prepare this only records the flag, and onPrepared later starts or pauses from it.
     */
    override fun setPlayWhenReady(value: Boolean) {
        playWhenReady = value
        if (isPrepared()) {
            if (getPlayWhenReady()) {
                mediaPlayer?.start()
            } else {
                mediaPlayer?.pause()
            }
        }
    }

    private var volume: Float = 1f
    override fun setVolume(value: Float) {
        if (volume == value) {
            return
        }

        volume = value
        executeWhenPrepared("volume") {
            it.setVolume(value, value)
        }
    }

    private var playbackSpeed: Float = 1f
    override fun setPlaybackSpeed(value: Float) {
        if (playbackSpeed == value) {
            return
        }

        // Speed control needs MediaPlayer.playbackParams from API 23; below that the speed stays
        // at 1 and the request is dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            playbackSpeed = value
            executeWhenPrepared("playbackSpeed") {
                it.playbackParams = it.playbackParams.setSpeed(value)
            }
        } else {
            playbackSpeed = 1f
        }
    }

    override fun setSurface(value: Surface?) {
        if (surface == value) {
            return
        }

        surface = value
        executeWhenPrepared("surface") {
            it.setSurface(value)
        }
    }

    // Runs the block now if prepared; otherwise queues it, replacing any pending job with the same name.
    private fun executeWhenPrepared(name: String, block: (MediaPlayer) -> Unit) {
        val mediaPlayer = mediaPlayer
        if (isPrepared() && mediaPlayer != null) {
            block(mediaPlayer)
        } else {
            pendingJobs.removeAll { it.first == name }
            pendingJobs.add(name to block)
        }
    }

    /**
     * Clears prepared first so that no queued job or getter touches a player that is being reset;
     * listeners are detached before reset so that no stale callbacks reach this instance.
     */
    fun resetPlayer() {
        setAudioMuted(false)
        pendingJobs.clear()
        eventHandler.detach()
        mediaPlayer?.reset()
        setState(Player.State.IDLE)
        mediaStreamSource = null
        playbackParams = null
        reportError(null)
    }

    /**
     * resetPosition=false keeps listeners and the stream source state, only resetting the native
     * player for a restart of the same content.
     */
    override fun prepare(source: MediaStreamSource, params: PlaybackParams, resetPosition: Boolean) {
        if (resetPosition) {
            resetPlayer()
        } else {
            mediaPlayer?.reset()
        }

        setAudioMuted(false)
        // Reuses the existing MediaPlayer when there is one, so only the first prepare or a
        // prepare after release allocates a new one.
        val mediaPlayer = mediaPlayer ?: MediaPlayer().also { this.mediaPlayer = it }
        eventHandler.attachTo(mediaPlayer)

        mediaStreamSource = source
        playbackParams = params
        setMediaStream(source.startStream)
        setState(Player.State.PREPARING)

        // A source without a start stream URI reports an error and stays in PREPARING with no data
        // source set.
        val uri = source.startStream?.uri
        if (uri == null) {
            playerEventListener?.invoke(PlayerEvent.Error(IllegalStateException()))
            return
        }

        Logger.error(TAG, "prepare...$uri, reset=$resetPosition")

        if (resetPosition) {
            // Live streams report an empty dimension, because the source's dimension only applies
            // to on-demand content.
            val succeededDimension = source.dimension ?: MediaDimension()

            invokeEvents(
                PlayerEvent.TimelineChanged(getMediaStream()!!, "OemPlayer"),
                PlayerEvent.Dimension(
                    if (getMediaStream()?.isLive == true) MediaDimension.empty() else succeededDimension
                )
            )
        }

        // setDataSource can throw for an unreadable URI; the error goes to the listener and
        // prepare stops before prepareAsync.
        try {
            mediaPlayer.setDataSource(context, uri)
        } catch (e: Exception) {
            playerEventListener?.invoke(PlayerEvent.Error(e))
            return
        }

        // The surface and volume are applied directly here, since setSurface and setVolume only
        // queue jobs while the player is unprepared.
        surface?.let {
            Logger.verbose(TAG, "prepare...setSurface")
            mediaPlayer.setSurface(it)
        }
        mediaPlayer.setVolume(volume, volume)
        mediaPlayer.prepareAsync()
    }

    /**
     * Re-prepares the current source after the denylist is applied without a full reset, then
     * queues a seek when the requested position is positive.
     */
    private fun restartSource(params: RestartParams?) {
        val source = this.mediaStreamSource ?: return
        val adjustedSource = applyDenylist(source, params?.denylist)
        prepare(adjustedSource, getPlaybackParams(), false)
        params?.position?.takeIf { it > 0 }?.let { seekTo(it) }
    }

    override fun dispatchAction(action: Action) {
        when (action.name) {
            "SOURCE_RESTART" -> restartSource(action.userData as? RestartParams)
            "DIMENSION_REQUIRE" -> mediaStreamSource?.dimension?.let {
                invokeEvent(PlayerEvent.Dimension(it))
            }
        }
    }

    override fun seekTo(position: Long) = executeWhenPrepared("seekTo") {
        it.seekTo(position)
    }

    /**
     * From API 26 this seeks to the closest frame rather than a sync frame; older APIs take an
     * Int, so positions past Int.MAX_VALUE ms wrap.
     */
    private fun MediaPlayer.seekTo(position: Long) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            seekTo(position, MediaPlayer.SEEK_CLOSEST)
        } else {
            seekTo(position.toInt())
        }
    }

    override fun stop() {
        mediaPlayer?.stop()
    }

    override fun release() {
        resetPlayer()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * A single listener for every MediaPlayer callback, bound to one player at a time so that a
     * reused or replaced player never double-delivers.
     */
    inner class EventHandler : MediaPlayer.OnVideoSizeChangedListener,
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnTimedTextListener {

        private var mediaPlayer: MediaPlayer? = null

        /**
         * Detaches first, so that callbacks from a previously attached player stop before the new
         * one is bound.
         */
        fun attachTo(mediaPlayer: MediaPlayer) {
            detach()

            this.mediaPlayer = mediaPlayer.apply {
                setOnVideoSizeChangedListener(this@EventHandler)
                setOnBufferingUpdateListener(this@EventHandler)
                setOnCompletionListener(this@EventHandler)
                setOnErrorListener(this@EventHandler)
                setOnInfoListener(this@EventHandler)
                setOnPreparedListener(this@EventHandler)
                setOnSeekCompleteListener(this@EventHandler)
                setOnTimedTextListener(this@EventHandler)
            }
        }

        fun detach() {
            mediaPlayer?.apply {
                setOnVideoSizeChangedListener(null)
                setOnBufferingUpdateListener(null)
                setOnCompletionListener(null)
                setOnErrorListener(null)
                setOnInfoListener(null)
                setOnPreparedListener(null)
                setOnSeekCompleteListener(null)
                setOnTimedTextListener(null)
            }
            mediaPlayer = null
        }

        override fun onVideoSizeChanged(mediaPlayer: MediaPlayer?, width: Int, height: Int) {
            Logger.error(TAG, "onVideoSizeChanged: ${width}x$height")
            videoSize.width = width
            videoSize.height = height
            playerEventListener?.invoke(PlayerEvent.VideoSizeChanged(width, height, 0, 1f))
        }

        override fun onBufferingUpdate(mediaPlayer: MediaPlayer?, percent: Int) {
            bufferingPercent = percent
        }

        /**
         * Clears playWhenReady so that a later prepare does not auto-start after the end of
         * playback.
         */
        override fun onCompletion(mediaPlayer: MediaPlayer?) {
            Logger.error(TAG, "onCompletion")
            setPlayWhenReady(false)
            setState(Player.State.FINISHED)
        }

        /**
         * Returning true marks the error as handled, so MediaPlayer does not also call
         * onCompletion.
         */
        override fun onError(mediaPlayer: MediaPlayer?, what: Int, extra: Int): Boolean {
            val e = when (what) {
                MediaPlayer.MEDIA_ERROR_MALFORMED -> IOException("MALFORMED")
                MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK -> IOException("NOT_VALID_FOR_PROGRESSIVE_PLAYBACK")
                MediaPlayer.MEDIA_ERROR_SERVER_DIED -> IOException("SERVER_DIED")
                MediaPlayer.MEDIA_ERROR_TIMED_OUT -> IOException("TIMED_OUT")
                MediaPlayer.MEDIA_ERROR_IO -> IOException()
                MediaPlayer.MEDIA_ERROR_UNSUPPORTED -> UnsupportedOperationException()
                else -> IOException("what=$what")
            }
            Logger.error(TAG, "onError: $what, extra=$extra, e=$e")
            reportError(e)
            playerEventListener?.invoke(PlayerEvent.Error(e))
            return true
        }

        override fun onInfo(mediaPlayer: MediaPlayer?, what: Int, extra: Int): Boolean {
            Logger.error(TAG, "onInfo: $what, extra=$extra")
            when (what) {
                MediaPlayer.MEDIA_INFO_BUFFERING_START -> setState(Player.State.BUFFERING)
                // Buffering ends in PLAYING or PAUSED depending on playWhenReady, not on the state
                // before buffering.
                MediaPlayer.MEDIA_INFO_BUFFERING_END -> setState(if (getPlayWhenReady()) Player.State.PLAYING else Player.State.PAUSED)
                MediaPlayer.MEDIA_INFO_RENDERING_START -> playerEventListener?.invoke(PlayerEvent.RenderedFirstFrame())
                MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING ->
                    analyticsEventListener?.invoke(AnalyticsEvent.PositionDiscontinuity(0))
            }

            return true
        }

        /**
         * Marks the player as prepared before draining pendingJobs, so jobs that call
         * executeWhenPrepared run immediately instead of re-queuing.
         */
        override fun onPrepared(mediaPlayer: MediaPlayer?) {
            mediaPlayer ?: return

            Logger.error(TAG, "onPrepared")
            setAudioMuted(true)
            pendingJobs.forEach {
                Logger.verbose(TAG, "executePendingJob: ${it.first}")
                it.second.invoke(mediaPlayer)
            }
            pendingJobs.clear()

            if (getPlayWhenReady()) {
                setState(Player.State.PLAYING)
                mediaPlayer.start()
            } else {
                setState(Player.State.PAUSED)
                mediaPlayer.pause()
            }

            playerEventListener?.invoke(PlayerEvent.RenderedFirstFrame())
        }

        override fun onSeekComplete(mediaPlayer: MediaPlayer?) {
            Logger.verbose(TAG, "onSeekComplete")

            playerEventListener?.invoke(PlayerEvent.SeekFinished(getCurrentPosition()))
        }

        override fun onTimedText(mediaPlayer: MediaPlayer?, text: TimedText?) {
            Logger.verbose(TAG, "onTimedText: ${text?.text}")
        }
    }
}
