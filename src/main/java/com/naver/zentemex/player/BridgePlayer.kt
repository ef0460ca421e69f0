package com.naver.zentemex.player

import android.view.Surface
import com.naver.zentemex.MediaStream
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.PlayerEvent.Error
import com.naver.zentemex.player.PlayerEvent.PlaybackTypeChanged
import com.naver.zentemex.player.PlayerEvent.StateChanged
import com.naver.zentemex.player.audio.AudioEffectParams
import kotlin.properties.Delegates

/**
 * 원격 플레이어에서 플레이를 종료하거나,
 * 로컬플레이어를 사용해서 플레이를 시작할 때
 * 미디어를 원활하게 사용하기 위해 사용하는 브릿지.
 */
internal class BridgePlayer(private val localPlayer: Player) : Player {
    override var state: Player.State by Delegates.observable(Player.State.IDLE) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            Logger.error(TAG, "stateChanged : oldState = $oldValue newState = $newValue")
            playerEventListener?.invoke(StateChanged(newValue))
        }
    }

    /**
     * Every switch of the active player runs through this observer. The old player's position,
     * state, duration and track flags are read first, because stop() and release() follow and the
     * values would be lost after them.
     */
    private var player: Player by Delegates.observable(localPlayer) { _, oldPlayer, newPlayer ->
        if (oldPlayer != newPlayer) {
            val currentPosition = oldPlayer.currentPosition
            val playerState = oldPlayer.state
            val duration = oldPlayer.duration
            val videoAvailable = oldPlayer.isTrackAvailable(0)
            val audioAvailable = oldPlayer.isTrackAvailable(1)
            val texAvailable = oldPlayer.isTrackAvailable(2)

            // Listeners come off the old player before it is stopped, so its final StateChanged or
            // Error events never reach this bridge.
            clearListeners(oldPlayer)

            // The source is copied before stop() and release(), since only the copy is handed to
            // the new player.
            val mediaSource = oldPlayer.mediaStreamSource?.copyWith()
            oldPlayer.stop()
            oldPlayer.release()

            attachListeners(newPlayer)

            if (surface != null) {
                newPlayer.surface = surface
            }

            newPlayer.playbackSpeed = playbackSpeed

            Logger.error(TAG, "setPlayer: state = $playerState positionMs = $currentPosition , duration $duration ")

            // Only a player that was in a playback state gets re-prepared; an idle or ended one is
            // just swapped, with no prepare.
            if (playerState.isPlaybackState) {
                newPlayer.playWhenReady = playWhenReady
                // The fallbacks cover the gap until the new player reports its own values. For
                // example, a switch at 42000 ms keeps currentPosition at 42000 until the new
                // player has a live window.
                this.positionFallback = currentPosition
                this.durationFallback = duration
                state = Player.State.BUFFERING

                if (mediaSource != null) {
                    mediaStreamSource = mediaSource
                    // A live source is resumed at the old position only when its meta says it is
                    // seekable; a missing meta counts as not seekable.
                    val isStartPositionSetAvailable = if (mediaSource.isLive) {
                        mediaSource.meta?.isTimeMachine ?: false
                    } else {
                        true
                    }

                    if (currentPosition > 0L && isStartPositionSetAvailable) {
                        mediaSource.startPosition = currentPosition
                    }

                    prepareActive(mediaSource, playbackParams, false)

                    newPlayer.rebaseTrackDisabled(mapOf(
                            0 to videoAvailable,
                            1 to audioAvailable,
                            2 to texAvailable))

                    // The event carries 0 when the local player becomes active and 1 for any other
                    // player.
                    invokeEvent(PlaybackTypeChanged(if (newPlayer == localPlayer) 0 else 1))
                }
            }
        }
    }

    private var remotePlayer: Player? = null
    private fun replaceRemotePlayer(value: Player?) {
        remotePlayer?.release()
        remotePlayer = value
    }

    @Deprecated("")
    override var playerEventListener: ((PlayerEvent) -> Unit)? = null
    @Deprecated("")
    override var analyticsListener: ((AnalyticsEvent) -> Unit)? = null

    init {
        // remotePlayer is still null at this point, so the local player is always the first active
        // player.
        player = remotePlayer ?: localPlayer
        attachListeners(player)
    }

    private var prepared: Boolean = false
    override var surface: Surface? = null
        set(value) {
            field = value
            getActivePlayer().surface = value
        }
    private var lastError: Throwable? = null
    override var playWhenReady = false
        set(value) {
            field = value
            getActivePlayer().playWhenReady = value
        }
    private var muted = false
    override var playbackSpeed = 1.0f
        set(value) {
            field = value
            getActivePlayer().playbackSpeed = value
        }
    override var volume = 1.0f
        set(value) {
            field = value
            getActivePlayer().volume = value
        }
    private var positionFallback = 0L
    private var durationFallback = 0L

    /**
     * Remote creation and the swap are synchronized with restoreLocalPlayer, so two switches
     * cannot interleave.
     */
    @Synchronized
    private fun attachPlayer(factory: Player.Factory) {
        Logger.error(TAG, "attachPlayer: factory = $factory")
        val remotePlayer = factory.createPlayerForSource(mediaStreamSource)

        Logger.error(TAG, "attachPlayer : remote player")
        // The previous remote player is released before the new one becomes active. The swap
        // observer then releases the outgoing player again.
        replaceRemotePlayer(remotePlayer)
        setActivePlayer(remotePlayer)
    }

    @Synchronized
    private fun restoreLocalPlayer() {
        // The local player is made active first, and only then is the remote player dropped, so
        // the surface is never left with a released player.
        setActivePlayer(localPlayer)
        replaceRemotePlayer(null)
    }

    private fun clearListeners(player: Player) {
        player.playerEventListener = null
        player.analyticsListener = null
    }

    @Suppress("DEPRECATION")
    private fun attachListeners(player: Player) {
        player.playerEventListener = {
            when (it) {
                is StateChanged -> {
                    // IDLE is not forwarded. This keeps the bridge's state when the outgoing
                    // player goes idle during a switch.
                    if (it.state != Player.State.IDLE) {
                        state = it.state
                    }

                    // Once the new player reports that it is prepared, the fallbacks are cleared
                    // so its own position and duration are used.
                    if (player.state.isPrepared) {
                        this.durationFallback = 0L
                        this.positionFallback = 0L
                    }
                }
                is Error -> {
                    val error = it.throwable
                    // A disconnect drops back to the local player and is not passed on as an
                    // error.
                    if (error is RemotePlayerError && error.errorReason == RemotePlayerError.ErrorReason.DISCONNECTED) {
                        // Remote player는 로컬플레이어로 변경하고, Error 이벤트는 내보내지 않는다.
                        restoreLocalPlayer()
                    } else {
                        playerEventListener?.invoke(it)
                    }
                }
                else -> {
                    playerEventListener?.invoke(it)
                }
            }
        }
        player.analyticsListener = {
            analyticsListener?.invoke(it)
        }
    }

    private fun setActivePlayer(player: Player) {
        this.player = player
    }

    private fun getActivePlayer() = player

    private fun prepareActive(source: MediaStreamSource, playbackParams: PlaybackParams, reset: Boolean) {
        getActivePlayer().prepare(source, playbackParams, reset)
    }

    override val isLoading: Boolean
        get() = prepared

    override val contentPosition: Long
        get() = getActivePlayer().contentPosition

    override val audioSessionId: Int?
        get() = getActivePlayer().audioSessionId

    override val bufferedPosition: Long
        get() = getActivePlayer().bufferedPosition

    /**
     * The position is taken from the active player only while its liveWindowEnd is above 0;
     * otherwise the saved fallback is used.
     */
    override val currentPosition: Long
        get() {
            return if (getActivePlayer().liveWindowEnd > 0L) {
                getActivePlayer().currentPosition
            } else {
                positionFallback
            }
        }

    override val duration: Long
        get() {
            return if (getActivePlayer().duration > 0L) {
                getActivePlayer().duration
            } else {
                durationFallback
            }
        }

    override var error: Throwable?
        get() = getActivePlayer().error
        set(value) {
            getActivePlayer().error = value
        }

    override fun getExtra(key: String): Any? = super<Player>.getExtra(key)

    override val timeShift: Long
        get() = getActivePlayer().timeShift

    override val trackNames: Map<Int, String>
        get() = getActivePlayer().trackNames

    override val videoTrackId: Int?
        get() = getActivePlayer().videoTrackId

    /**
     * Both live window values are the bridge's own duration and position, not the active player's
     * window.
     */
    override val liveWindowStart: Long
        get() = duration

    override val liveWindowEnd: Long
        get() = currentPosition

    override var audioEffects: Set<AudioEffectParams>?
        get() = getActivePlayer().audioEffects
        set(value) {
            getActivePlayer().audioEffects = value
        }

    override fun dispatchAction(action: Action) {
        getActivePlayer().dispatchAction(action)
    }

    val isPrepared: Boolean
        get() = getActivePlayer().state.isPrepared

    override fun isTrackAvailable(trackType: Int): Boolean = getActivePlayer().isTrackAvailable(trackType)

    override fun reportError(throwable: Throwable?) {
        lastError = throwable
    }

    override fun prepare(source: MediaStreamSource, playbackParams: PlaybackParams, reset: Boolean) {
        Logger.error(TAG, "prepare")
        mediaStreamSource = source
        this.playbackParams = playbackParams
        prepareActive(source, playbackParams, reset)
    }

    override fun selectTrack(trackType: Int, id: String?) {
        updateSelectedTrack(trackType, id)
        getActivePlayer().selectTrack(trackType, id)
    }

    override fun setFactory(factory: Player.Factory?) {
        Logger.error(TAG, "selectPlayer: factory=$factory")

        if (factory != null) {
            attachPlayer(factory)
        } else {
            restoreLocalPlayer()
        }
    }

    override fun release() {
        Logger.error(TAG, "release :")
        localPlayer.release()
        replaceRemotePlayer(null)
        reportError(null)
        this.positionFallback = 0L
        this.durationFallback = 0L
    }

    override fun seekTo(positionMs: Long) {
        Logger.error(TAG, "seekTo : positionMs = $positionMs")
        getActivePlayer().seekTo(positionMs)
    }

    override fun stop() {
        Logger.error(TAG, "stop :")
        getActivePlayer().stop()
    }

    override var mediaStream: MediaStream? = null
        get() = getActivePlayer().mediaStream

    override fun setTrackDisabled(trackType: Int, disabled: Boolean) {
        getActivePlayer().setTrackDisabled(trackType, disabled)

    }

    /**
     * The value is only stored here and is not passed to any player.
     */
    override var isAudioMuted: Boolean
        get() = muted
        set(value) {
            this.muted = value
        }

    override var mediaStreamSource: MediaStreamSource? = null

    override var playbackParams: PlaybackParams = defaultParams()

    class Factory(private val playerFactory: Player.Factory) : Player.Factory {
        override fun createPlayer(): Player {
            return BridgePlayer(playerFactory.createPlayer())
        }

        override fun createPlayerForSource(source: MediaStreamSource?): Player {
            return createPlayer()
        }
    }

    @Deprecated("")
    companion object {
        private const val TAG = "BridgePlayer"
    }
}
