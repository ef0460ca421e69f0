package com.naver.zentemex.ui.pip

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.View
import androidx.annotation.CallSuper
import androidx.core.app.NotificationCompat
import com.naver.zentemex.Lifecycle
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.videoHeight
import com.naver.zentemex.player.videoWidth
import com.naver.zentemex.service.PlaybackService
import com.naver.zentemex.service.PlayerFocusSession
import com.naver.zentemex.ui.NextVideoMeta
import com.naver.zentemex.ui.ZenteMexView
import com.naver.zentemex.ui.isPreLollipop
import com.naver.zentemex.ui.listener.NextButtonType
import com.naver.zentemex.ui.listener.ReplayButtonType
import com.naver.zentemex.ui.listener.UiEventListener
import com.naver.zentemex.utils.findViewMatching
import com.naver.zentemex.video.VideoView

/**
 * ### Session of Picture-In-Picture
 */
abstract class PipSession(
    service: PlaybackService,
    sessionId: Int,
    priority: Int,
    bundle: Bundle?
) : PlayerFocusSession(service, sessionId, priority),
    EventListener,
    UiEventListener {
    companion object {
        private const val TAG = "PipSession"
        private const val ENTRANCE_EXTRA_KEY = "extra_entrance"

        @JvmStatic
        fun Bundle.setEntranceRect(targetRect: Rect?): Bundle {
            // A null rect leaves the bundle unchanged, so an earlier entrance rect is kept.
            if (targetRect == null) return this

            putParcelable(ENTRANCE_EXTRA_KEY, targetRect)
            return this
        }

        @JvmStatic
        fun Bundle.setEntranceRect(targetView: View?): Bundle {
            if (targetView == null) return this

            // prefer the video surface inside the target view, if there is one
            val view = targetView.findViewMatching { it is VideoView } ?: targetView
            val location = IntArray(2)
            // Coordinates are relative to the window, not the screen.
            view.getLocationInWindow(location)
            putParcelable(
                ENTRANCE_EXTRA_KEY,
                Rect(
                    location[0],
                    location[1],
                    location[0] + view.width,
                    location[1] + view.height
                )
            )
            return this
        }
    }

    override fun isPersistent(): Boolean = true

    /**
     * default aspect ratio
     */
    open val defaultAspectRatio: Float = 16 / 9f

    open val nextVideoMeta: NextVideoMeta? = null

    private val playerView: ZenteMexView by lazy {
        createPlayerView().apply {
            // Before Lollipop the player view renders through a SurfaceView.
            if (isPreLollipop) {
                surfaceViewEnabled = true
            }
            // The background turns black once video size data is first delivered, not at creation.
            uiContext.videoSize.subscribe {
                this.setBackgroundColor(context.resources.getColor(android.R.color.black))
            }

            nextVideoMeta = this@PipSession.nextVideoMeta
        }
    }

    abstract fun createPlayerView(): ZenteMexView

    val pipWindow: PipWindow by lazy {
        createPipWindow().apply {
            // The entrance frame comes from the bundle passed at construction and may be null.
            setEntranceFrame(bundle?.getParcelable(ENTRANCE_EXTRA_KEY))
            // The window's pending callback ends the whole session.
            setPendingCallback {
                stopSession()
            }
        }
    }

    private val handler: Handler by lazy { Handler() }

    /**
     * Polls the overlay permission while a player is attached: a revoked permission stops the
     * session, otherwise the task reschedules itself. Once the player is gone the loop ends.
     */
    private val permissionCheckTask: Runnable = Runnable {
        if (!canDrawOverlays) {
            Logger.debug(TAG, "Overlay Not Permitted!")
            stopSession()
        } else {
            // check only when player is not null
            player?.let {
                checkPermission()
            }
        }
    }

    private val canDrawOverlays: Boolean
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.canDrawOverlays(service)
        } else {
            true
        }

    private fun checkPermission(pollInterval: Long = 1000) {
        handler.postDelayed(permissionCheckTask, pollInterval)
    }

    override val isInitialized: Boolean get() {
        Logger.error(TAG, "initialize")
        // Overlay permission is required before the focus session may start; on API levels below M
        // it is always treated as granted, so only the parent's initialize decides.
        return canDrawOverlays && super.isInitialized
    }

    override fun release(delayMillis: Long, extras: Bundle?) {
        // animate back to the entrance frame before releasing
        extras?.getParcelable<Rect>(ENTRANCE_EXTRA_KEY)?.let { rect ->
            pipWindow.setAnimating(true)
            pipWindow.setLocked(true)
            pipWindow.animateTo(rect, pipWindow.windowRect, false) {
                pipWindow.setAnimating(false)
                pipWindow.setLocked(false)
                super.release(delayMillis, extras)
            }
            return
        }
        super.release(delayMillis, extras)
    }

    override fun attachPlayer(player: ZenteMex) {
        super.attachPlayer(player)
        checkPermission()
    }

    override fun detachPlayer(player: ZenteMex) {
        super.detachPlayer(player)
        // Cancels the pending poll, so no permission check outlives the attached player.
        handler.removeCallbacks(permissionCheckTask)
    }

    @CallSuper
    override fun onFocusChanged(hasFocus: Boolean, player: ZenteMex) {
        Logger.error(TAG, "onPlayerFocusChanged: hasFocus = $hasFocus state = ${player.state}")
        if (hasFocus) {
            pipWindow.showWithRatio(getVideoAspectRatio(player))
            player.addListener(this)
            playerView.addUiEventListener(this)
            playerView.attachPlayer(player)
        } else {
            pipWindow.dismiss()
            player.removeListener(this)
            playerView.removeUiEventListener(this)
            playerView.detachPlayer()
        }
    }

    override fun onReplayButtonClick(fromClick: Boolean, replyButtonType: ReplayButtonType) {
        // Replay reloads the current loader and does nothing when there is none; the next-video
        // meta is reapplied after the load.
        primaryLoader?.let { loader ->
            player?.setMediaLoader(loader)
            player?.play()
            playerView.nextVideoMeta = nextVideoMeta
        }
    }

    // UiEventListener has no previous-button callback; a subclass or a prev button calls this.
    open fun onPrevClicked(fromClick: Boolean) {
        secondaryLoader?.let { loader ->
            player?.setMediaLoader(loader)
            player?.play()
            playerView.nextVideoMeta = nextVideoMeta
        }
    }

    override fun onNextButtonClick(fromClick: Boolean, nextButtonType: NextButtonType) {
        tertiaryLoader?.let { loader ->
            player?.setMediaLoader(loader)
            player?.play()
            playerView.nextVideoMeta = nextVideoMeta
        }
    }

    override fun onPlayStarted() {
        if (!pipWindow.isShowing) {
            Logger.error(TAG, "onPlayStarted : show")
            player?.let {
                val videoSize = it.media?.videoSize
                // The player's current size wins, then the media's declared size, then 16x9 as a
                // last resort.
                val width = it.videoWidth ?: videoSize?.first ?: 16
                val height = it.videoHeight ?: videoSize?.second ?: 9
                pipWindow.showWithSize(width, height)
            }
        }
    }

    override fun onRenderedFirstFrame() {
        val currentPlayer = player ?: return
        if (currentPlayer.videoWidth != null && currentPlayer.videoHeight != null) {
            pipWindow.setAspectRatio(
                if (currentPlayer.videoHeight!! == 0) {
                    1f
                } else {
                    currentPlayer.videoWidth!!.toFloat() / currentPlayer.videoHeight!!
                }
            )
        }
    }

    override fun onVideoSizeChanged(
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) {
        // No guard for a zero height here, unlike onRenderedFirstFrame.
        pipWindow.setAspectRatio(width.toFloat() / height)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        pipWindow.onConfigurationChanged(newConfig)
    }

    override fun onLifecycle(lifecycle: Lifecycle) {
        // Coming to the foreground while running as a foreground service only drops that state.
        // Otherwise the window is shown again and the player is asked to seek to re-sync.
        if (lifecycle.isInForeground) {
            if (isForeground) {
                stopForeground()
            } else {
                pipWindow.show()
                player?.let { it.seekTo(it.currentPosition) }
            }
        } else if (lifecycle.isInBackground) {
            // In the background, a notification keeps the session alive as a foreground service.
            // Without one, a snapshot is read and the window is detached instead.
            getForegroundNotification()?.also { notification ->
                startForeground(notification.first, notification.second)
            } ?: run {
                player?.snapshot
                pipWindow.removeFromWindow()
            }
        } else if (lifecycle.isDestroyed && !isForeground) {
            stopSession()
        }
    }

    open fun getForegroundNotification(): android.util.Pair<Int, Notification>? {
        return null
    }

    @JvmOverloads
    fun createSimpleNotification(
        channelId: String,
        smallIconRes: Int? = null,
        title: String? = null,
        content: String? = null
    ): Notification {
        // From Android O a channel is required. Creating one that already exists is harmless, so
        // this runs on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_LOW)

            val notificationManager =
                service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }

        val builder: NotificationCompat.Builder = NotificationCompat.Builder(service, channelId)
            .apply {
                // Title and content are set only together with an icon, so without an icon the
                // notification carries no text.
                if (smallIconRes != null) {
                    setSmallIcon(smallIconRes)
                    setContentTitle(title)
                    setContentText(content)
                }
            }

        return builder.build()
    }

    open fun createPipWindow(): PipWindow {
        return PipWindow(service.applicationContext, playerView)
    }

    /**
     * Resolution order is the live player size, then the media's declared size, then
     * defaultAspectRatio. A source is used only when both of its sides are positive. For example,
     * 1920x1080 gives 1.777…
     */
    open fun getVideoAspectRatio(player: ZenteMex): Float {
        val width = player.videoWidth ?: 0
        val height = player.videoHeight ?: 0
        if (width > 0 && height > 0) {
            return width / height.toFloat()
        }
        player.media?.videoSize?.let { (width, height) ->
            if (width > 0 && height > 0) {
                return width.toFloat() / height.toFloat()
            }
        }
        return defaultAspectRatio
    }
}
