package com.naver.zentemex.ui.pip

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Icon
import android.os.Build
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.app.RemoteActionCompat
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.MediaText
import com.naver.zentemex.MultiTrack
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.metadata.Metadata
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.LiveLatencyMode
import com.naver.zentemex.player.PlaybackParams
import com.naver.zentemex.player.PlayerFocus
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.ZenteMexException
import com.naver.zentemex.player.quality.AudioTrack
import com.naver.zentemex.player.quality.VideoQuality
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.service.PlaybackService
import com.naver.zentemex.videoadvertise.AdEvent
import io.reactivex.disposables.CompositeDisposable

/**
 * Base for picture-in-picture support that listens to a single player at a time. Subclasses
 * implement entering, leaving and updating PiP. The listener overrides below only forward to the
 * defaults, so subclasses can pick which events to handle.
 */
abstract class PipCompat : EventListener {

    abstract fun canEnterPip(): Boolean

    abstract fun enterPip(targetView: View?, callback: (Throwable?) -> Unit)

    abstract fun isInPip(): Boolean

    abstract fun onActivityResult(requestCode: Int, resultCode: Int)

    abstract fun onPause()

    abstract fun setOnPipModeChanged(block: (Boolean) -> Unit)

    abstract fun updateActions()

    abstract fun close()

    val disposables = CompositeDisposable()

    var player: ZenteMex? = null
        set(value) {
            // Clearing runs before the equality check, so assigning null always drops pending
            // subscriptions, even when the player was already null.
            if (value == null) {
                disposables.clear()
            }
            // Reassigning the same player returns early, so the listener is never registered twice
            // on it.
            if (field == value) {
                return
            }
            // The old player stops notifying this object before the new one starts, so events from
            // the two players never interleave here.
            field?.removeListener(this)
            field = value
            value?.addListener(this)
        }

    override fun onAdEvent(event: AdEvent) {
        super.onAdEvent(event)
    }

    override fun onAudioFocusChange(focusChange: Int) {
        super.onAudioFocusChange(focusChange)
    }

    override fun onAudioSessionId(audioSessionId: Int) {
        super.onAudioSessionId(audioSessionId)
    }

    override fun onAudioTrackChanged(audioTrack: AudioTrack) {
        super.onAudioTrackChanged(audioTrack)
    }

    override fun onCueText(text: String) {
        super.onCueText(text)
    }

    override fun onDimensionChanged(dimension: MediaDimension) {
        super.onDimensionChanged(dimension)
    }

    override fun onError(e: ZenteMexException) {
        super.onError(e)
    }

    override fun onLiveLatencyChanged(liveLatencyMode: LiveLatencyMode, hint: String) {
        super.onLiveLatencyChanged(liveLatencyMode, hint)
    }

    override fun onLiveMetadataChanged(metadata: Any) {
        super.onLiveMetadataChanged(metadata)
    }

    override fun onLiveStatusChanged(status: LiveStatus, prevStatus: LiveStatus?) {
        super.onLiveStatusChanged(status, prevStatus)
    }

    override fun onLoaded() {
        super.onLoaded()
    }

    override fun onMediaTextChanged(mediaText: MediaText?) {
        super.onMediaTextChanged(mediaText)
    }

    override fun onMetadataChanged(allMetadata: List<Metadata>) {
        super.onMetadataChanged(allMetadata)
    }

    override fun onMultiTrackChanged(multiTrack: MultiTrack) {
        super.onMultiTrackChanged(multiTrack)
    }

    override fun onPlayStarted() {
        super.onPlayStarted()
    }

    override fun onPlaybackParamsChanged(params: PlaybackParams, prevParams: PlaybackParams) {
        super.onPlaybackParamsChanged(params, prevParams)
    }

    override fun onPlaybackSpeedChanged(playbackSpeed: Int) {
        super.onPlaybackSpeedChanged(playbackSpeed)
    }

    override fun onPrivateEvent(name: String, arg: Any?) {
        super.onPrivateEvent(name, arg)
    }

    override fun onProgress(currentPosition: Long, duration: Long, bufferPosition: Long) {
        super.onProgress(currentPosition, duration, bufferPosition)
    }

    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()
    }

    override fun onSeekFinished(updatedPosition: Long, playWhenReady: Boolean) {
        super.onSeekFinished(updatedPosition, playWhenReady)
    }

    override fun onSeekStarted(targetPosition: Long, currentPosition: Long, playWhenReady: Boolean) {
        super.onSeekStarted(targetPosition, currentPosition, playWhenReady)
    }

    override fun onStateChanged(state: ZenteMex.State) {
        super.onStateChanged(state)
    }

    override fun onTimelineChanged(isPlaylistChanged: Boolean) {
        super.onTimelineChanged(isPlaylistChanged)
    }

    @Suppress("DeprecatedCallableAddReplaceWith")
    @Deprecated("use [onVideoTrackChanged]")
    override fun onVideoQualityChanged(videoQuality: VideoQuality) {
        super.onVideoQualityChanged(videoQuality)
    }

    override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
        super.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio)
    }

    override fun onVideoTrackChanged(videoTrack: VideoTrack) {
        super.onVideoTrackChanged(videoTrack)
    }

    @Deprecated("Deprecated since 2.26.x", ReplaceWith("fun onSeekStarted(targetPosition: Long, currentPosition: Long, isSeekByUser: Boolean)"))
    override fun onSeekStarted(position: Long, isSeekByUser: Boolean) {
        super.onSeekStarted(position, isSeekByUser)
    }

    /**
     * Supplies the PiP control buttons and handles taps on them. The type passed to onAction is
     * the value sent under extraActionType.
     */
    interface ActionDelegate {

        /**
         * Returns an empty list unless overridden.
         */
        fun createActions(player: ZenteMex, maxNumPictureInPictureActions: Int): List<RemoteActionCompat> {
            return emptyList()
        }

        fun onAction(type: Int)
    }

    companion object {

        // broadcast action and extra key used by the PiP media control actions
        const val mediaControlAction = "media_control"
        const val extraActionType = "extra_action_type"

        /**
         * These values also serve as the broadcast request codes in createRemoteAction, so each
         * one must stay distinct.
         */
        const val actionTypeOne = 1
        const val actionTypeTwo = 2
        const val actionTypeThree = 3
        const val actionTypeFour = 4

        /**
         * Added to a base that keeps these request codes apart from the ones handled in
         * onActivityResult.
         */
        const val requestCodeBase = 444

        /**
         * Android O and later use the platform picture-in-picture path. Older versions fall back
         * to an overlay, which is the only variant that receives the session id.
         */
        fun create(activity: Activity, sessionId: Int? = null, actionDelegate: ActionDelegate): PipCompat =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    DefaultPipCompat(activity, actionDelegate)
                } else {
                    OverlayPipCompat(activity, sessionId)
                }

        /**
         * Creates a remote action that broadcasts [mediaControlAction] carrying [actionType].
         */
        @SuppressLint("NewApi")
        fun createRemoteAction(
                context: Context,
                @DrawableRes resId: Int,
                title: String,
                actionType: Int,
                description: String = "",
                colorfulIcon: Boolean = false
        ): RemoteActionCompat {
            val icon = Icon.createWithResource(context, resId).also {
                if (colorfulIcon) {
                    // DST mode keeps the drawable's own pixels and ignores any tint the system
                    // applies, so multi-colour icons keep their colours.
                    it.setTintMode(PorterDuff.Mode.DST)
                }
            }
            return RemoteActionCompat.createFromRemoteAction(
                    RemoteAction(
                            icon,
                            title,
                            description,
                            PendingIntent.getBroadcast(
                                    context,
                                    actionType,
                                    Intent(mediaControlAction).putExtra(extraActionType, actionType),
                                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )
                    )

            )
        }

        fun playWithFocus(sessionId: Int, nextPriority: Int): Boolean {
            PlaybackService.run {
                // Returns false and does nothing when the service has no session with this id.
                return if (hasSession(sessionId)) {
                    // Focus is requested at the new priority before the session is stopped, so the
                    // stopping session does not leave focus unclaimed.
                    PlayerFocus.request(nextPriority).releaseAfter(1L)
                    ZenteMex.installedConfigurationOrThrow
                            .context
                            .run {
                                // The session is stopped through the player's configured context,
                                // not the caller's, so this companion function needs no Context
                                // argument.
                                stop(this, sessionId)
                            }
                    true
                } else false
            }
        }
    }
}
