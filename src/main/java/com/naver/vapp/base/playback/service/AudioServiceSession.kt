package com.naver.vapp.base.playback.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.util.Log
import android.widget.FrameLayout

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle

import com.naver.zentemex.player.PlayerFocus
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.service.PlaybackService
import com.naver.zentemex.service.PlaybackService.Session
import com.naver.zentemex.service.toActionName
import com.naver.zentemex.service.toPendingIntent
import com.naver.zentemex.service.mediasession.MediaControlMeta
import com.naver.zentemex.service.session.MediaControlSession
import com.naver.zentemex.videoadvertise.AdDisplayContainer
import com.naver.vapp.R
import com.naver.vapp.base.playback.PlayerManager
import com.naver.vapp.base.push.PushHelperLeftover
import com.naver.vapp.base.util.ImageUtil
import com.naver.vapp.model.common.IVideo
import com.naver.vapp.shared.api.gson.GsonUtil
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.playback.zentemex.playerSource
import com.naver.vapp.shared.playback.zentemex.video
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.Logger
import com.naver.vapp.ui.home.HomeActivity

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

import java.util.Arrays
import java.util.concurrent.TimeUnit

class AudioServiceSession(service: PlaybackService, private val playerManager: PlayerManager) :
    MediaControlSession(service, SESSION_TYPE, AudioServiceSession::class.java.simpleName) {

    companion object {
        private const val TAG = "AudioServiceSession"

        private val logger = Logger.forTag(TAG)
        const val SESSION_TYPE = 64
        private const val NOTIFICATION_ID = 1424
    }

    private var coverUrl: String? = null
    private var coverBitmap: Bitmap? = null
    private var notificationBuilder = NotificationBuilder(service, TAG, context.getString(R.string.o2))
    private var mediaControlMeta: MediaControlMeta? = null
    private var disposables2 = CompositeDisposable()
    private var homeEventsSubscribed = false

    /**
     * The play/pause icon depends on the state, on ad playback and on liveness; for live content
     * it is always the F1 icon. Prev and Next use dimmed icons unless the player is prepared and a
     * source exists.
     */
    private fun buildActions(): List<Session.Action> {
        val playPauseIcon = when {
            isLiveContent() -> R.drawable.F1
            player?.state == ZenteMex.State.PAUSED -> if (player?.isPlayingAd == true) {
                R.drawable.H1
            } else {
                R.drawable.G1
            }
            player?.state == ZenteMex.State.PLAYING -> if (player?.isPlayingAd == true) {
                R.drawable.F1
            } else {
                R.drawable.E1
            }
            player?.state == ZenteMex.State.ERROR -> R.drawable.K1
            player?.state == ZenteMex.State.STOPPED ||
                player?.state == ZenteMex.State.FINISHED -> {
                val media = player?.media
                if (media != null && media.isLive) {
                    R.drawable.H1
                } else {
                    R.drawable.K1
                }
            }
            else -> R.drawable.H1
        }

        val prevIcon = if (hasPrevSource() && player?.isPrepared == true) {
            R.drawable.A1
        } else {
            R.drawable.B1
        }
        val nextIcon = if (hasNextSource() && player?.isPrepared == true) {
            R.drawable.C1
        } else {
            R.drawable.D1
        }

        // Arguments after the icon are taken as remote-only and compact-view flags by
        // buildNotification. PlayPause is shown in the compact view only for non-live content.
        return arrayOf(
            Session.Action(4, "Prev", prevIcon, true, false),
            Session.Action(
                3,
                "PlayPause",
                playPauseIcon,
                true,
                !isLiveContent()
            ),
            Session.Action(5, "Next", nextIcon, true, false),
            Session.Action(0, "Close", R.drawable.L1, true, true),
            Session.Action(10, "Content")
        ).filterNotNull()
    }

    private fun hasNextSource(): Boolean {
        val nextSource = playerManager.getNextSource(service, player?.media?.video)
        return nextSource != null &&
            !nextSource.video.isPaidVideo &&
            !nextSource.video.channelPlusPublicYn &&
            !nextSource.video.is360Video &&
            LoginManager.isLoggedIn() &&
            !isLiveContent()
    }

    private fun hasPrevSource(): Boolean {
        return playerManager.getPrevSource() != null
    }

    /**
     * The one-second delay lets media metadata settle after LOADED before the cover is read. The
     * thumbnail wins over the resource uri.
     */
    private fun invalidateWithCover() {
        disposables2 += Observable.timer(1, TimeUnit.SECONDS, RxSchedulers.getMainScheduler()).subscribe {
            val cover = player?.media?.video?.thumb
                ?: player?.media?.resource?.uri?.toString()
            Log.d(TAG, "initializeMediaControlMeta: cover = $cover")
            mediaControlMeta = createMediaMeta()
            // A new bitmap is fetched only when the cover changes; the old bitmap is cleared first
            // so a stale image is never shown for new media. A failed load is ignored and the
            // notification keeps no large icon.
            if (cover != null && coverUrl != cover) {
                coverUrl = cover
                coverBitmap = null
                disposables2 += ImageUtil.downloadBitmapForType(
                    context, cover,
                    ImageUtil.ImageType.HALF
                ).observeOn(RxSchedulers.getMainScheduler()).subscribe(
                    {
                        Log.d(TAG, "initializeMediaControlMeta: fetchImage")
                        coverBitmap = it
                        invalidateControlInfo("GOT LARGE ICON")
                    },
                    {}
                )
            }
        }
    }

    private fun isLiveContent(): Boolean =
        player?.media?.video?.isLive ?: false

    private fun createMediaMeta(
        title: String? = null,
        subtitle: String? = null,
        artist: String? = null,
        largeIcon: Bitmap? = null
    ) = MediaControlMeta(
        (title ?: player?.media?.video?.multinationalTitle ?: player?.media?.meta?.title),
        (subtitle ?: player?.media?.video?.channelName ?: player?.media?.meta?.providerName),
        (artist ?: player?.media?.meta?.providerName),
        largeIcon = largeIcon ?: coverBitmap
    )

    /**
     * When restoring, the current player source is serialized to JSON so the activity can resume
     * the same video.
     */
    private fun startHomeActivity(isRestoring: Boolean = false) {
        val video = player?.media?.video ?: run {
            logger.warn("Failed to start playback on foreground! 'No video'")
            return
        }
        val intent = Intent(service, HomeActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (isRestoring) {
                player?.media?.playerSource?.let {
                    putExtra("param_restore_video", GsonUtil.toJson(it))
                }
            }
        }
        service.startActivity(intent)
    }

    private fun resumeFocusedPlayer() {
        PlayerFocus.current?.let {
            it.player?.let { player ->
                if (player.isPlayingAd && player.state == ZenteMex.State.PAUSED) {
                    player.play()
                }
            }
        }
    }

    /**
     * Focus is cleared before release so a second call does nothing. With a positive delay the
     * forked focus lives until the timeout or a lost focus, whichever comes first, which lets
     * playback survive briefly after the session ends.
     */
    override fun release(deferredTime: Long, info: Bundle?) {
        playerFocus?.let { focus ->
            playerFocus = null
            if (deferredTime > 0) {
                focus.fork().releaseWhenBy { it.timeout(deferredTime).or(it.lostFocus()) }
            } else {
                focus.release()
            }
        }
        super.release(deferredTime, info)
        // Disposed after super.release so pending cover loads and event subscriptions cannot touch
        // the notification afterwards; a disposed CompositeDisposable also disposes anything added
        // to it later.
        disposables2.dispose()
        coverBitmap = null
    }

    /**
     * The first call adds a subscription to playerManager.events(1); it is only disposed in
     * release.
     */
    override val controlInfo: MediaControlInfo
        get() {
            if (!homeEventsSubscribed) {
                homeEventsSubscribed = true
                disposables2.add(
                    playerManager.events(1)
                        .subscribe { startHomeActivity(true) }
                )
            }
            val metaData = createMediaMeta()
            val actions = buildActions()
            return MediaControlInfo(NOTIFICATION_ID, notificationBuilder.buildNotification(mediaSession.sessionToken, metaData, actions), actions, metaData)
        }

    override fun handleAction(action: Int, extras: Bundle?): Boolean {
        Log.d(TAG, "onHandleAction: action = ${action.toActionName()}")
        var callback = false
        when (action) {
            3 -> {
                // Play/pause is ignored during ads and for live content, but the action still
                // reports handled.
                player?.takeIf { !it.isPlayingAd }?.also { player ->
                    if (!isLiveContent()) {
                        if (player.isPrepared) {
                            if (player.state == ZenteMex.State.PAUSED) {
                                player.play()
                            } else {
                                player.pause()
                            }
                        } else {
                            // An unprepared player is given its source again with autoPlay set
                            // before play is called; the non-null assertion throws if
                            // getPlayerSource returns null.
                            this.player?.media?.also { media ->
                                this.player?.apply {
                                    loadSourceDefault(media.playerSource?.copyWith<IVideo> {
                                        it.copy(autoPlay = true)
                                    }!!)
                                }
                            }
                            this.player?.play()
                        }
                    }
                }
                callback = true
            }
            0 -> {
                playerManager.stopPlayback()
                stopSession()
                callback = true
            }
            5 -> {
                // Next requires a prepared player, a non-paid, non-channel-plus, non-360 video, a
                // logged-in user and non-live content.
                if (hasNextSource()) {
                    player?.takeIf { it.isPrepared }?.let {
                        playerManager.getNextSource(service, player?.media?.video)
                            ?.let { newSource ->
                                playerManager.addSourceAtHistory()
                                player?.loadSourceDefault(newSource)
                                player?.play()
                            }
                    }
                }
                callback = true
            }
            4 -> {
                if (hasPrevSource()) {
                    player?.takeIf { it.isPrepared }?.let {
                        playerManager.getPrevSource()?.let { newSource ->
                            playerManager.removeSourceAtHistory()
                            player?.loadSourceDefault(newSource)
                            player?.play()
                        }
                    }
                }
                callback = true
            }
            10 -> {
                startHomeActivity()
                callback = true
            }
        }
        return callback
    }

    /**
     * Ads are paused in this audio-only session; the notification then shows the ad title.
     */
    override fun onTimelineChanged(playingAd: Boolean) {
        if (playingAd) {
            player?.pause()
            invalidateControlInfo("AD")
        }
    }

    override fun onStateChanged(newState: ZenteMex.State) {
        Log.d(TAG, "onStateChanged : state = $newState")
        // IDLE and LOADING leave the notification unchanged; LOADED reloads metadata and cover;
        // every other state only refreshes the icons.
        when (newState) {
            ZenteMex.State.IDLE,
            ZenteMex.State.LOADING -> Unit
            ZenteMex.State.LOADED -> {
                invalidateWithCover()
            }
            else -> {
                invalidateControlInfo("PlayStateChanged")
            }
        }
    }

    /**
     * Always returns true at once; the real setup runs later, when focus priority 20 is granted.
     */
    override val isInitialized: Boolean
        get() = Unit.let {
        PlayerFocus.create(20) { _, gainFocus, _ ->
            if (gainFocus) {
                super.isInitialized
                // The ad container uses a detached FrameLayout because the service has no visible
                // layout.
                player?.adDisplayContainer = AdDisplayContainer(FrameLayout(context))
                if (player?.isPlayingAd == true) {
                    player?.pause()
                }
                invalidateWithCover()
            } else {
                // When focus is lost while in the foreground, an ad that was paused by this
                // session is resumed on the new focus holder before the session stops.
                if (isForeground) {
                    resumeFocusedPlayer()
                }
                stopSession()
            }
        }
        true
    }

    inner class NotificationBuilder @JvmOverloads constructor(
        private val context: Context,
        private val channelId: String,
        private val description: String? = null,
        private val channelName: String = channelId
    ) {

        private val notificationManager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        @RequiresApi(Build.VERSION_CODES.O)
        private fun createChannel() {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_LOW
                ).apply {
                    this.description = this@NotificationBuilder.description
                })
        }

        @RequiresApi(Build.VERSION_CODES.O)
        private fun channelExists(): Boolean {
            return notificationManager.getNotificationChannel(channelId) != null
        }

        /**
         * Channels exist only from Android O onward, and the channel is created once, on the first
         * build where it is missing.
         */
        private fun needsChannel(): Boolean {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !channelExists()
        }

        fun buildNotification(
            sessionToken: MediaSessionCompat.Token,
            metaData: MediaControlMeta,
            actions: List<Session.Action> = emptyList()
        ): Notification {
            if (needsChannel()) {
                createChannel()
            }
            return NotificationCompat.Builder(context, channelId).apply {
                PushHelperLeftover.applyIcon(this)
                val mediaStyle = MediaStyle()
                // The list holds positions among the actions actually added, so skipped actions
                // and the Content action (which adds none) must not advance the count. As written,
                // index counts the full list, so Prev=0, PlayPause=1, Next=2, Close=3 match only
                // because the skipped entries come last.
                val compactActions = Arrays.asList(*actions.mapIndexedNotNull { index, action ->
                    if (action.remoteActionOnly || action.type == 999) {
                        return@mapIndexedNotNull null
                    }
                    when (action.type) {
                        0 -> {
                            // The same intent closes the session whether the user presses Close,
                            // the cancel button, or swipes the notification away.
                            val pendingIntent = action.toPendingIntent(context)
                            mediaStyle.setShowCancelButton(true).setCancelButtonIntent(pendingIntent)
                            setDeleteIntent(pendingIntent)
                            addAction(action.iconRes, action.title, pendingIntent)
                        }
                        10 -> {
                            setContentIntent(action.toPendingIntent(context))
                        }
                        else -> {
                            addAction(action.iconRes, action.title, action.toPendingIntent(context))
                        }
                    }
                    if (action.isShowInCompactView) {
                        index
                    } else {
                        null
                    }
                }.toTypedArray())

                // MediaStyle caps the compact view at three actions; Prev, PlayPause and Close
                // carry the compact flag here, so exactly three indices are passed.
                mediaStyle.setMediaSession(sessionToken).setShowActionsInCompactView(
                    *compactActions.toIntArray()
                )

                // During an ad a fixed string replaces the title; a null title becomes an empty
                // string.
                setContentTitle(
                    if (player?.isPlayingAd == true) context.getString(R.string.b) else metaData.title
                        ?: "")
                setContentText(metaData.subtitle ?: "")
                setLargeIcon(metaData.largeIcon)
                setShowWhen(false)
                setOnlyAlertOnce(true)
                setStyle(mediaStyle)
                setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            }.build()
        }
    }
}
