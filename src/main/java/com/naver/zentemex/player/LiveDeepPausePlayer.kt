package com.naver.zentemex.player

import android.view.Surface
import com.naver.zentemex.MediaStream
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.audio.AudioEffectParams

/**
 * Wraps a player so a "DEEP_PAUSE" action can stop the inner player while callers keep seeing a
 * paused player frozen at the position, duration and live position held in the snapshot.
 */
internal class LiveDeepPausePlayer constructor(
    private val player: Player,
) : Player {

    /**
     * Values captured just before the inner player is stopped; getters serve these while the
     * snapshot exists.
     */
    data class DeepPauseSnapshot(
        val position: Long,
        val duration: Long,
        val livePosition: Long,
        val playWhenReady: Boolean,
        val state: Player.State
    )

    companion object {
        private const val TAG = "DeepPausePlayer"
    }

    private var snapshot: DeepPauseSnapshot? = null
    private var deepPaused = false
    private var resetting = false

    override var playerEventListener: ((PlayerEvent) -> Unit)? = null
    override var analyticsListener: ((AnalyticsEvent) -> Unit)? = null

    init {
        // While a snapshot exists, events from the inner player (including the IDLE state caused
        // by its own stop) are not forwarded, so listeners only see the synthetic PAUSED.
        player.playerEventListener = { event ->
            when (event) {
                is PlayerEvent.StateChanged -> {
                    // Runs before forwarding, so a state change can take a snapshot and suppress
                    // the very event that triggered it.
                    updateDeepPause()
                }
                else -> {}
            }
            if (!hasSnapshot()) {
                playerEventListener?.invoke(event)
            }
        }
        player.analyticsListener = { event ->
            if (!hasSnapshot()) {
                analyticsListener?.invoke(event)
            }
        }
    }

    private fun updateDeepPause() {
        // cancelDeepPause clears deepPaused without preparing the inner player again; this guard
        // keeps the wake-up branch from running during a reset.
        if (resetting) {
            return
        }
        // Already stopped with a snapshot; a second snapshot would capture the stopped player's
        // values.
        if (hasSnapshot() && deepPaused) {
            return
        }
        if (deepPaused) {
            // Nothing is playing yet, so there is nothing to stop; a later StateChanged retries
            // once the player leaves IDLE.
            if (player.state == Player.State.IDLE) {
                return
            }
            // Remember the player's state, then stop it; it is reported as paused until woken up.
            snapshot = DeepPauseSnapshot(
                player.currentPosition,
                player.duration,
                contentPosition,
                player.playWhenReady,
                player.state
            )
            Logger.error(TAG, "deep pause... $snapshot")
            player.stop()
            // If the player was already paused, listeners already know it, so no duplicate PAUSED
            // is sent.
            if (snapshot?.state != Player.State.PAUSED) {
                playerEventListener?.invoke(
                    PlayerEvent.StateChanged(Player.State.PAUSED)
                )
            }
        } else {
            // The snapshot is cleared before prepare so events from the reprepared player are
            // forwarded again.
            val snapshot = snapshot
            this.snapshot = null
            val mediaStreamSource = mediaStreamSource
            if (snapshot != null && mediaStreamSource != null) {
                Logger.error(TAG, "wake up!! $snapshot")
                // reset is false so the source is reloaded without going through cancelDeepPause.
                player.prepare(mediaStreamSource, playbackParams, false)
                player.playWhenReady = snapshot.playWhenReady
            }
        }
    }

    private fun hasSnapshot() = snapshot != null

    private fun cancelDeepPause(reason: String) {
        // resetting must be set before setDeepPaused(false) so updateDeepPause returns early
        // instead of waking the player.
        resetting = true
        if (deepPaused) {
            Logger.warn(TAG, "deep pause canceled by `reset: $reason`")
        }
        setDeepPaused(false)
        snapshot = null
        resetting = false
    }

    private fun setDeepPaused(value: Boolean) {
        if (deepPaused == value) {
            return
        }
        deepPaused = value
        updateDeepPause()
    }

    override var state: Player.State
        get() {
            return if (hasSnapshot()) {
                Player.State.PAUSED
            } else {
                player.state
            }
        }
        set(value) {
            player.state = value
        }

    override val contentPosition: Long
        get() = snapshot?.livePosition ?: player.contentPosition

    override fun dispatchAction(action: Action) {
        when (action.name) {
            "DEEP_PAUSE" -> {
                // Only a userData of exactly true enables deep pause; any other value, including
                // null, disables it.
                setDeepPaused(action.userData == true)
            }
            else -> {
                player.dispatchAction(action)
            }
        }
    }

    override val currentPosition: Long
        get() = snapshot?.position ?: player.currentPosition

    override val duration: Long
        get() = snapshot?.duration ?: player.duration

    override var playWhenReady: Boolean
        get() = if (hasSnapshot()) false else player.playWhenReady
        set(value) {
            if (hasSnapshot()) {
                // Keeps the wanted value so waking up restores it; setting true also wakes the
                // player at once.
                snapshot = snapshot?.copy(playWhenReady = value)
                if (value) {
                    Logger.warn(TAG, "deep pause canceled by `playWhenReady`")
                    setDeepPaused(false)
                }
            } else {
                player.playWhenReady = value
            }
        }

    override fun prepare(mediaStreamSource: MediaStreamSource, playbackParams: PlaybackParams, reset: Boolean) {
        // A prepare without reset leaves deep pause in place.
        if (reset) {
            cancelDeepPause("prepare")
        }
        player.prepare(mediaStreamSource, playbackParams, reset)
        // The inner player stays stopped while deep paused; waking up prepares the new source.
        if (hasSnapshot()) {
            player.stop()
        }
    }

    override fun release() {
        cancelDeepPause("release")
        player.release()
    }

    override fun stop() {
        cancelDeepPause("stop")
        player.stop()
    }

    override fun isTrackAvailable(trackType: Int): Boolean = player.isTrackAvailable(trackType)

    override var audioEffects: Set<AudioEffectParams>?
        get() = player.audioEffects
        set(value) {
            player.audioEffects = value
        }

    override val audioSessionId: Int?
        get() = player.audioSessionId

    override var playbackParams: PlaybackParams
        get() = player.playbackParams
        set(value) {
            player.playbackParams = value
        }

    override fun reportError(error: Throwable?) = player.reportError(error)

    override fun setFactory(factory: Player.Factory?) = player.setFactory(factory)

    override var mediaStream: MediaStream?
        get() = player.mediaStream
        set(value) {
            player.mediaStream = value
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

    override fun selectTrack(trackType: Int, id: String?) = player.selectTrack(trackType, id)

    override fun getExtra(key: String): Any? = player.getExtra(key)

    override val isLoading: Boolean
        get() = player.isLoading

    override val trackNames: Map<Int, String>
        get() = player.trackNames

    override val bufferedPosition: Long
        get() = player.bufferedPosition

    override var playbackSpeed: Float
        get() = player.playbackSpeed
        set(value) {
            player.playbackSpeed = value
        }

    override val mediaStreamSource: MediaStreamSource?
        get() = player.mediaStreamSource

    val isPrepared: Boolean
        get() = player.state.isPrepared

    override var error: Throwable?
        get() = player.error
        set(value) {
            player.error = value
        }

    override fun setTrackDisabled(trackType: Int, disabled: Boolean) = player.setTrackDisabled(trackType, disabled)

    override val timeShift: Long
        get() = player.timeShift

    override val videoTrackId: Int?
        get() = player.videoTrackId

    override fun seekTo(timeMs: Long) = player.seekTo(timeMs)

    override val liveWindowStart: Long
        get() = player.liveWindowStart

    override val liveWindowEnd: Long
        get() = player.liveWindowEnd

    override var isAudioMuted: Boolean
        get() = player.isAudioMuted
        set(value) {
            player.isAudioMuted = value
        }

    class Factory(val factory: Player.Factory) : Player.Factory {
        override fun createPlayer(): Player {
            return LiveDeepPausePlayer(factory.createPlayer())
        }

        override fun createPlayerForSource(mediaStreamSource: MediaStreamSource?): Player {
            return LiveDeepPausePlayer(factory.createPlayerForSource(mediaStreamSource))
        }
    }
}
