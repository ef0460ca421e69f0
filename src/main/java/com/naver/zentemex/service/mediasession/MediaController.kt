package com.naver.zentemex.service.mediasession

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.ZenteMex
import java.lang.ref.WeakReference
import com.naver.zentemex.scheduler.runOnMainThread

/**
 * Publishes a ZenteMex's state and metadata to a MediaSessionCompat and routes session
 * transport and media-button callbacks back to that player or to the caller's handlers.
 */
class MediaController @JvmOverloads constructor(
    context: Context,
    private val mediaSession: MediaSessionCompat = MediaSessionCompat(context, TAG),
    looper: Looper = Looper.getMainLooper(),
    actions: Long = DEFAULT_ACTIONS
) {

    companion object {
        private const val TAG = "MediaController"
        private const val SESSION_FLAGS = MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS or
            MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS

        const val SUPPORTED_ACTIONS = PlaybackStateCompat.ACTION_STOP or
            PlaybackStateCompat.ACTION_PLAY or
            PlaybackStateCompat.ACTION_PAUSE or
            PlaybackStateCompat.ACTION_PLAY_PAUSE or
            PlaybackStateCompat.ACTION_FAST_FORWARD or
            PlaybackStateCompat.ACTION_REWIND or
            PlaybackStateCompat.ACTION_SEEK_TO or
            PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
            PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
            PlaybackStateCompat.ACTION_SET_RATING or
            PlaybackStateCompat.ACTION_SET_REPEAT_MODE or
            PlaybackStateCompat.ACTION_SET_SHUFFLE_MODE

        const val DEFAULT_ACTIONS = PlaybackStateCompat.ACTION_STOP or
            PlaybackStateCompat.ACTION_PAUSE or
            PlaybackStateCompat.ACTION_PLAY or
            PlaybackStateCompat.ACTION_PLAY_PAUSE or
            PlaybackStateCompat.ACTION_FAST_FORWARD or
            PlaybackStateCompat.ACTION_REWIND or
            PlaybackStateCompat.ACTION_SEEK_TO

        const val DEFAULT_FAST_FORWARD_MS = 5_000L
        const val DEFAULT_REWIND_MS = 5_000L
    }

    var fastForwardMs = DEFAULT_FAST_FORWARD_MS
        set(value) {
            if (field != value) {
                updatePlaybackState()
            }
            field = value
        }
    var rewindMs = DEFAULT_REWIND_MS
        set(value) {
            if (field != value) {
                updatePlaybackState()
            }
            field = value
        }
    var actions = actions
        set(value) {
            // Bits outside SUPPORTED_ACTIONS are dropped, so asking for an unsupported action
            // leaves `actions` unchanged and publishes nothing. The state is republished only when
            // the masked value differs.
            val supportedActions = value and SUPPORTED_ACTIONS
            if (field != supportedActions) {
                field = supportedActions
                updatePlaybackState()
            }
        }

    /**
     * Returning true consumes the media-button event, so default transport handling is skipped.
     */
    var mediaButtonHandler: ((ZenteMex?, Intent) -> Boolean)? = null
    var customActionHandler: ((ZenteMex?, Long, Bundle?) -> Boolean)? = null

    val player: ZenteMex?
        get() = playerRef.get()

    /**
     * Other components, such as a media notification, use this token to connect to the session.
     */
    val sessionToken: MediaSessionCompat.Token
        get() = mediaSession.sessionToken

    private val componentListener = ComponentListener()
    /**
     * Held weakly so the session does not keep the player alive. Once the player is collected,
     * `player` returns null and the state becomes STATE_NONE on the next update.
     */
    private var playerRef = WeakReference<ZenteMex>(null)

    private val handler = Handler(looper)
    private val controller = MediaControllerCompat(context, mediaSession)
    private val callback = MediaControllerCallback()

    /**
     * Media-button events go to `mediaButtonHandler` only when both a player and a handler exist.
     * Otherwise the default handling applies.
     */
    private val hasPlayerAndListener: Boolean
        get() = player != null && mediaButtonHandler != null

    /**
     * Checks only the action bit and posts to the main thread. The player is read when the block
     * runs, not when it is posted.
     */
    private fun dispatchControlAction(action: Long, b: ZenteMex.() -> Unit) {
        if (action and actions != 0L) {
            runOnMainThread { player?.b() }
        }
    }

    /**
     * Unlike dispatchControlAction, nothing is posted unless a player is attached when the
     * callback arrives. The player is read again when the block runs.
     */
    private fun dispatchPlaybackAction(action: Long, b: ZenteMex.() -> Unit) {
        player?.let {
            if (action and actions != 0L) {
                runOnMainThread { player!!.b() }
            }
        }
    }

    private fun getPlaybackActions(player: ZenteMex): Long {
        val enabledActions = PlaybackStateCompat.ACTION_STOP or
            PlaybackStateCompat.ACTION_PAUSE or
            PlaybackStateCompat.ACTION_PLAY or
            PlaybackStateCompat.ACTION_REWIND or
            PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
            PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
            PlaybackStateCompat.ACTION_FAST_FORWARD or
            PlaybackStateCompat.ACTION_SEEK_TO or
            PlaybackStateCompat.ACTION_PLAY_PAUSE

        if (player.isContentPlaying.not() && player.isPrepared) {
            val media = player.media
            val isVodOrNonVingo = media?.isVodOrNonVingo ?: false

            // Evaluated but not applied to the enabled actions
            val canFastForward = fastForwardMs > 0L && isVodOrNonVingo
            val canRewind = rewindMs > 0L && isVodOrNonVingo
        }

        // Only actions present in both the fixed enabled set and `actions` are published.
        // SET_RATING, SET_REPEAT_MODE and SET_SHUFFLE_MODE are never published, even when
        // `actions` contains them.
        return enabledActions and actions
    }

    private fun activateSession() {
        mediaSession.setFlags(SESSION_FLAGS)
        // Session callbacks are delivered on `handler`'s looper, which is the main looper by
        // default.
        mediaSession.setCallback(componentListener, handler)
        // Some devices reject activation while media buttons are handled, so on failure the
        // session is reset and activated again with transport controls only. A second failure is
        // not caught.
        runCatching { mediaSession.isActive = true }.onFailure {
            // Retry with transport controls only when activation fails
            mediaSession.isActive = false
            mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
            mediaSession.isActive = true
        }
    }

    /** Seeks forward by [ms], not past the duration when it is known. */
    private fun applyFastForward(player: ZenteMex, ms: Long) {
        val target = player.currentPosition + ms
        val duration = player.duration
        player.seekTo(if (duration > 0) minOf(target, duration) else target)
    }

    /** Seeks back by [ms], not before the start. */
    private fun applyRewind(player: ZenteMex, ms: Long) {
        player.seekTo(maxOf(player.currentPosition - ms, 0L))
    }

    private fun applyMetadata(metaControlMeta: MediaControlMeta?) {
        // Starts from the session's current metadata, so any key not written below keeps its
        // previous value instead of being cleared.
        val metadataCompatBuilder = mediaSession.controller.metadata?.let {
            MediaMetadataCompat.Builder(it)
        } ?: MediaMetadataCompat.Builder()

        player?.apply {
            metaControlMeta?.let {
                val allowedKeys = it.allowedKeys
                metadataCompatBuilder
                    .putText(MediaMetadataCompat.METADATA_KEY_TITLE, it.title, allowedKeys)
                    .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, it.artwork, allowedKeys)
                    .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, it.artwork, allowedKeys)
                    .putBitmap(
                        MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON,
                        it.artwork,
                        allowedKeys
                    )
                    .putText(MediaMetadataCompat.METADATA_KEY_ARTIST, it.artist, allowedKeys)
                    .putText(MediaMetadataCompat.METADATA_KEY_AUTHOR, it.artist, allowedKeys)
                    .putText(MediaMetadataCompat.METADATA_KEY_ALBUM, it.album, allowedKeys)
                    .putText(MediaMetadataCompat.METADATA_KEY_ALBUM_ARTIST, it.artist, allowedKeys)
                    .putText(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, it.title, allowedKeys)
            }

            // Written whenever a player is attached, even when no MediaControlMeta is given. The
            // value is 1 while `isContentPlaying` is true and 0 otherwise.
            metadataCompatBuilder.putLong(
                MediaMetadataCompat.METADATA_KEY_ADVERTISEMENT,
                if (isContentPlaying) 1L else 0L
            )

            // Duration is written only when content is not playing and the media is
            // VOD-or-non-Vingo. Otherwise any duration already in the metadata carries over from
            // the builder's starting copy.
            if (isContentPlaying.not()) {
                media?.takeIf { it.isVodOrNonVingo }?.let {
                    metadataCompatBuilder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
                }
            }
        }

        mediaSession.setMetadata(metadataCompatBuilder.build())
    }

    private fun updatePlaybackState() {
        val playbackStateBuilder = PlaybackStateCompat.Builder()
        val player = player

        // With no player, the state is STATE_NONE at position 0 with speed 0, and no actions are
        // set. Controllers therefore show nothing they can control.
        if (player == null) {
            playbackStateBuilder.setState(
                PlaybackStateCompat.STATE_NONE,
                0L,
                0.0f,
                SystemClock.elapsedRealtime()
            )
            mediaSession.setPlaybackState(playbackStateBuilder.build())
            return
        }

        // Both buffering states map to STATE_BUFFERING. Any player state not listed here is
        // reported as STATE_NONE.
        val playbackState = when (player.state) {
            ZenteMex.State.INITIAL_BUFFERING, ZenteMex.State.BUFFERING -> PlaybackStateCompat.STATE_BUFFERING
            ZenteMex.State.PLAYING -> PlaybackStateCompat.STATE_PLAYING
            ZenteMex.State.PAUSED -> PlaybackStateCompat.STATE_PAUSED
            ZenteMex.State.ERROR -> PlaybackStateCompat.STATE_ERROR
            else -> PlaybackStateCompat.STATE_NONE
        }

        playbackStateBuilder.apply {
            setActions(getPlaybackActions(player))
            setBufferedPosition(player.bufferedPosition)
            setState(
                playbackState,
                player.currentPosition,
                player.playbackSpeed / 100.0f,
                SystemClock.elapsedRealtime()
            )
        }

        mediaSession.setPlaybackState(playbackStateBuilder.build())
    }

    private fun releaseSession() {
        mediaSession.isActive = false
        mediaSession.setCallback(null)
        mediaSession.release()
    }

    /**
     * The listener is removed from the previous player before the reference is replaced. The
     * session is activated before this player's events can arrive. The state is then published
     * right away, so controllers do not wait for the first state change.
     */
    fun attachPlayer(player: ZenteMex) {
        this.player?.removeListener(componentListener)

        playerRef.clear()
        playerRef = WeakReference(player)
        activateSession()
        player.addListener(componentListener)
        controller.registerCallback(callback)
        updatePlaybackState()
    }

    /**
     * Releasing the session makes this MediaSessionCompat unusable afterwards.
     */
    fun detachPlayer() {
        player?.removeListener(componentListener)
        controller.unregisterCallback(callback)
        releaseSession()
        playerRef.clear()
    }

    fun updateMetadata(metaControlMeta: MediaControlMeta?) {
        applyMetadata(metaControlMeta)
    }

    inner class ComponentListener : MediaSessionCompat.Callback(), EventListener {

        /**
         * When both PLAY and PLAY_PAUSE are enabled, `customActionHandler` is invoked twice, once
         * with each action code. onPause does the same.
         */
        override fun onPlay() {
            Logger.error(TAG, "onPlay : ")
            dispatchControlAction(PlaybackStateCompat.ACTION_PLAY) {
                customActionHandler?.invoke(this, PlaybackStateCompat.ACTION_PLAY, null)
            }
            dispatchControlAction(PlaybackStateCompat.ACTION_PLAY_PAUSE) {
                customActionHandler?.invoke(this, PlaybackStateCompat.ACTION_PLAY_PAUSE, null)
            }
        }

        override fun onPause() {
            Logger.error(TAG, "onPlay : ")
            dispatchControlAction(PlaybackStateCompat.ACTION_PAUSE) {
                customActionHandler?.invoke(this, PlaybackStateCompat.ACTION_PAUSE, null)
            }
            dispatchControlAction(PlaybackStateCompat.ACTION_PLAY_PAUSE) {
                customActionHandler?.invoke(this, PlaybackStateCompat.ACTION_PLAY_PAUSE, null)
            }
        }

        override fun onStop() {
            Logger.error(TAG, "onStop : ")
            dispatchPlaybackAction(PlaybackStateCompat.ACTION_STOP) {
                stop()
            }
        }

        override fun onFastForward() {
            Logger.error(TAG, "onFastForward : ")
            dispatchPlaybackAction(PlaybackStateCompat.ACTION_FAST_FORWARD) {
                applyFastForward(this, fastForwardMs)
            }
        }

        override fun onRewind() {
            Logger.error(TAG, "onRewind : ")
            dispatchPlaybackAction(PlaybackStateCompat.ACTION_REWIND) {
                applyRewind(this, rewindMs)
            }
        }

        override fun onSeekTo(pos: Long) {
            Logger.error(TAG, "onSeekTo : ")
            dispatchPlaybackAction(PlaybackStateCompat.ACTION_SEEK_TO) {
                seekTo(pos)
            }
        }

        override fun onSkipToNext() {
            Logger.error(TAG, "onSkipToNext : ")
            dispatchControlAction(PlaybackStateCompat.ACTION_SKIP_TO_NEXT) {
                customActionHandler?.invoke(this, PlaybackStateCompat.ACTION_SKIP_TO_NEXT, null)
            }
        }

        override fun onSkipToPrevious() {
            Logger.error(TAG, "onSkipToNext : ")
            dispatchControlAction(PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS) {
                customActionHandler?.invoke(
                    this,
                    PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS,
                    null
                )
            }
        }

        override fun onSetRating(rating: RatingCompat?) {
            dispatchControlAction(PlaybackStateCompat.ACTION_SET_RATING) {
                customActionHandler?.invoke(this, PlaybackStateCompat.ACTION_SET_RATING, null)
            }
        }

        override fun onSetRating(rating: RatingCompat?, extras: Bundle?) {
            dispatchControlAction(PlaybackStateCompat.ACTION_SET_RATING) {
                customActionHandler?.invoke(this, PlaybackStateCompat.ACTION_SET_RATING, null)
            }
        }

        override fun onSetRepeatMode(repeatMode: Int) {
            dispatchControlAction(PlaybackStateCompat.ACTION_SET_REPEAT_MODE) {
                customActionHandler?.invoke(this, PlaybackStateCompat.ACTION_SET_REPEAT_MODE, null)
            }
        }

        override fun onCustomAction(action: String?, extras: Bundle?) {
        }

        override fun onMediaButtonEvent(mediaButtonEvent: Intent): Boolean {
            val isHandled = if (hasPlayerAndListener) {
                mediaButtonHandler?.invoke(player, mediaButtonEvent) ?: false
            } else false

            Logger.error(
                TAG,
                "onMediaButtonEvent : mediaButtonEvent = $mediaButtonEvent isHandled = $isHandled"
            )
            // When the event was not consumed, the base class turns media-button key events into
            // the matching transport callbacks such as onPlay and onPause.
            return isHandled || super.onMediaButtonEvent(mediaButtonEvent)
        }

        override fun onStateChanged(state: ZenteMex.State) {
            Logger.error(TAG, "onStateChanged : state = $state")
            // The session update is posted to the main thread rather than run in the listener's
            // calling context.
            runOnMainThread {
                updatePlaybackState()
            }
        }

        override fun onTimelineChanged(isPlayingAd: Boolean) {
            Logger.error(TAG, "onTimelineChanged : ad = $isPlayingAd")
            runOnMainThread {
                updatePlaybackState()
            }
        }
    }

    /**
     * Logs metadata and playback-state changes seen through the controller. It has no effect on
     * playback.
     */
    class MediaControllerCallback : MediaControllerCompat.Callback() {

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            Logger.error("MediaControllerCallback", "onMetadataChanged: state = $metadata")
        }

        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            Logger.error(
                "MediaControllerCallback",
                "onPlaybackStateChanged: state = ${
                    state?.let {
                        when (it.state) {
                            PlaybackStateCompat.STATE_BUFFERING -> "STATE_BUFFERING"
                            PlaybackStateCompat.STATE_NONE -> "STATE_NONE"
                            PlaybackStateCompat.STATE_PAUSED -> "STATE_PAUSED"
                            PlaybackStateCompat.STATE_PLAYING -> "STATE_PLAYING"
                            PlaybackStateCompat.STATE_FAST_FORWARDING -> "STATE_FAST_FORWARDING"
                            PlaybackStateCompat.STATE_REWINDING -> "STATE_REWINDING"
                            PlaybackStateCompat.STATE_ERROR -> "STATE_ERROR"
                            PlaybackStateCompat.STATE_STOPPED -> "STATE_STOPPED"
                            else -> "UNKNOWN_STATE"
                        }
                    }
                }"
            )
        }
    }
}
