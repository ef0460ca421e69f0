package tv.vlive.feature.playback.zentemex.service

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
import com.naver.zentemex.Source
import com.naver.zentemex.player.PlayerFocus
import com.naver.zentemex.player.ZenteMex.State
import com.naver.zentemex.scheduler.Schedulers
import com.naver.zentemex.service.PlaybackService
import com.naver.zentemex.service.PlaybackService.Session
import com.naver.zentemex.service.a
import com.naver.zentemex.service.mediasession.MediaControlMeta
import com.naver.zentemex.service.session.MediaControlSession
import com.naver.zentemex.videoadvertise.AdDisplayContainer
import com.naver.vapp.R
import com.naver.vapp.auth.LoginManager
import com.naver.vapp.model.v.common.is360Video
import com.naver.vapp.model.v.common.isLive
import com.naver.vapp.model.v.common.isPaidVideo
import com.naver.vapp.ui.common.ActivityUtils
import com.naver.vapp.utils.ImageUtil
import com.navercorp.vlive.uisupport.base.RxSchedulers
import com.navercorp.vlive.uisupport.extensions.plusAssign
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import tv.vlive.feature.playback.zentemex.PlayerManager
import tv.vlive.feature.playback.zentemex.getPlayerSource
import tv.vlive.feature.playback.zentemex.getVideoModel
import tv.vlive.push.PushHelperLeftover
import tv.vlive.ui.home.HomeActivity
import tv.vlive.ui.playback.PlaybackActivity
import tv.vlive.util.Logger

class AudioServiceSession(service: PlaybackService) : MediaControlSession(
    service, SESSION_TYPE, TAG
) {
    private fun hasActivePlayer() = PlayerManager.previousSource() != null

    private val notificationBuilder: NotificationBuilder =
            NotificationBuilder(service, TAG, d().getString(R.string.app_name))
    private var mediaControlMeta: MediaControlMeta? = null
    private var disposables = CompositeDisposable()
    private var eventsDisposable: Disposable? = null
    private var coverBitmap: Bitmap? = null
    private var coverUrl: String? = null

    /**
     * Cover loading runs through Schedulers.b and is tracked in disposables, so a release that
     * calls disposables.clear() also drops a pending image load.
     */
    private fun invalidateWithCover() {
        disposables += Schedulers.b(1) {
            // The video model's thumbnail is preferred. The player's own media metadata is the
            // fallback.
            val cover = q()?.z()?.getVideoModel()?.thumb ?: q()?.z()?.H()?.e()?.toString()
            Log.d(TAG, "initializeMediaControlMeta: cover = $cover")
            mediaControlMeta = buildMediaControlMeta()
            // The image is fetched only when the cover URL changes. Clearing coverBitmap first
            // stops a new title from being shown with the previous video's cover while the fetch
            // is in flight.
            if (cover != null && coverUrl != cover) {
                coverUrl = cover
                coverBitmap = null
                disposables += ImageUtil.requestImage(cover, ImageUtil.ImageType.HALF)
                    .observeOn(RxSchedulers.mainThreadScheduler())
                    .subscribe({
                        Log.d(TAG, "initializeMediaControlMeta: fetchImage")
                        coverBitmap = it
                        a("GOT LARGE ICON")
                    }, {
                    })
            }
        }
    }

    private fun isLiveContent() = q()?.z()?.getVideoModel()?.isLive() == true

    private fun buildMediaControlMeta(
            title: String? = null,
            channelName: String? = null,
            subtitle: String? = null,
            bitmap: Bitmap? = null
    ): MediaControlMeta {
        // Explicit arguments take precedence over the current video model, and the video model
        // takes precedence over the player's media metadata. The subtitle falls back to the same
        // value as the channel name.
        return MediaControlMeta(
                title ?: q()?.z()?.getVideoModel()?.title ?: q()?.z()?.G()?.A(),
                channelName ?: q()?.z()?.getVideoModel()?.channelName ?: q()?.z()?.G()?.t(),
                subtitle ?: q()?.z()?.G()?.t(),
                largeIcon = bitmap ?: coverBitmap
        )
    }

    private fun buildActions(): List<Session.Action> {
        val prevEnabled = hasActivePlayer() && q()?.X() == true
        val prevButton = Session.Action(
                4,
                "Prev",
                if (prevEnabled) R.drawable.bg_audio_back else R.drawable.bg_audio_back_disabled,
                true,
                false
        )

        val isAdPlaying = q()?.Y() == true
        val isLiveContent = isLiveContent()
        val playPauseIcon = when {
            // Live content always shows a disabled pause icon, because action 3 ignores live
            // content.
            isLiveContent -> R.drawable.bg_audio_pause_disabled
            q()?.J() == State.PAUSED -> if (isAdPlaying) R.drawable.bg_audio_play_disabled else R.drawable.bg_audio_play
            q()?.J() == State.PLAYING -> if (isAdPlaying) R.drawable.bg_audio_pause_disabled else R.drawable.bg_audio_pause
            q()?.J() == State.ERROR -> R.drawable.bg_audio_retry_enable
            // After stop or finish, a replay-capable icon is shown only when the source's R() is
            // false. Otherwise play is shown as disabled.
            q()?.J() == State.STOPPED || q()?.J() == State.FINISHED -> {
                val source = q()?.z()
                if (source?.R() == true) {
                    R.drawable.bg_audio_play_disabled
                } else {
                    R.drawable.bg_audio_retry_enable
                }
            }
            else -> R.drawable.bg_audio_play_disabled
        }
        // Despite the name, this is true only when the content is not live, so the play/pause
        // button joins the compact view only for non-live content.
        val isLiveChannelPlusContent = !this.isLiveContent()
        val playPause = Session.Action(3, "PlayPause", playPauseIcon, true, isLiveChannelPlusContent)
        val prevNextEnabled = isAudioPlayable() && q()?.X() == true
        val nextButton = Session.Action(
                5,
                "Next",
                if (prevNextEnabled) R.drawable.bg_audio_next else R.drawable.bg_audio_next_disabled,
                true,
                false
        )
        val close = Session.Action(0, "Close", R.drawable.bg_audio_x, true, true)

        val content = Session.Action(10, "Content")
        return listOf(prevButton, playPause, nextButton, close, content)
    }

    private fun isAudioPlayable(): Boolean {
        val oldPlay = PlayerManager.nextSource(f(), q()?.z()?.getVideoModel())
        // The first nextSource call only gates the metadata checks; the final nextSource check
        // repeats the lookup, so both must be non-null for the Next button to be enabled.
        return oldPlay != null && !oldPlay.video.isPaidVideo() && !oldPlay.video.channelPlusPublicYn && !oldPlay.video.is360Video() && LoginManager.isLoggedIn() && PlayerManager.nextSource(f(), q()?.z()?.getVideoModel()) != null
    }

    override fun onStateChanged(state: State) {
        Log.d(TAG, "onStateChanged : state = $state")
        when (state) {
            State.LOADING, State.IDLE -> {
            }
            State.LOADED -> invalidateWithCover()
            else -> a("PlayStateChanged")
        }
    }

    override fun onTimelineChanged(isPlayingAd: Boolean) {
        if (isPlayingAd) {
            q()?.b0()
            a("AD")
        }
    }

    override fun u(): MediaControlSession.MediaControlInfo? {
        // Each call replaces the previous event subscription in disposables. These are cleared in
        // a(reason, data).
        eventsDisposable?.let { disposables.remove(it) }
        disposables.add(PlayerManager.events(1)
                .subscribe {
                    startPlaybackOnForeground(true)
                }.also { eventsDisposable = it })
        val meta = buildMediaControlMeta()
        val actions = buildActions()
        val notification = notificationBuilder.buildNotification(o().sessionToken, meta, actions)
        return MediaControlSession.MediaControlInfo(
                NOTIFICATION_ID,
                notification,
                actions,
                meta
        )
    }

    private fun startPlaybackOnForeground(startPlayback: Boolean) {
        val video = q()?.z()?.getVideoModel()
        if (video == null) {
            LOG.warn("Failed to start playback on foreground! 'No video'")
            return
        }
        var current = ActivityUtils.getCurrentActivity()
        LOG.warn("... top activity: $current")
        if (current == null) {
            val intent = PlayerManager.launcher.createIntent(null)
            if (intent == null) {
                LOG.warn("Failed to start playback on foreground! 'No launch intent'")
                return
            }
            // The launch intent's data is cleared so the launcher opens without deep-link content.
            intent.data = null
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            f().startActivity(intent)
        } else {
            // Any screen other than Home or Playback is finished, and the screen underneath
            // becomes the one brought forward.
            if (current !is HomeActivity && current !is PlaybackActivity) {
                val prev = ActivityUtils.getPreviousActivity()
                ActivityUtils.getCurrentActivity().finish()
                current = prev
            }
            val intent = Intent(f(), current.javaClass)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            f().startActivity(intent)
            if (startPlayback) {
                val playerSource = q()?.z()?.getPlayerSource()
                if (playerSource != null) {
                    // The source is replayed with ads off, keeping its offline flag.
                    PlayerManager.play(current, playerSource.transform {
                        copy(ad = false, offline = playerSource.isOffline())
                    })
                }
            }
        }
    }

    override fun h(): Boolean {
        // A foreground focus brings the session up and re-attaches an ad container. Losing
        // foreground resumes a paused ad if i() is true, then calls j().
        PlayerFocus.w.a(20) { _, isForeground, _ ->
            if (isForeground) {
                super.h()
                q()?.a(AdDisplayContainer(FrameLayout(d())))
                // A running ad is paused so it does not play while audio mode is in the
                // background.
                if (q()?.Y() == true) {
                    q()?.b0()
                }
                invalidateWithCover()
            } else {
                if (i()) {
                    resumeIfPaused()
                }
                j()
            }
        }
        return true
    }

    private fun resumeIfPaused() {
        PlayerFocus.w.a()?.apply {
            c()?.apply {
                // Only a paused ad is resumed. Paused regular content stays paused.
                if (Y() == true && J() == State.PAUSED) {
                    c0()
                }
            }
        }
    }

    override fun b(action: Int, data: Bundle?): Boolean {
        Log.d(TAG, "onHandleAction: action = ${com.naver.zentemex.service.a(action)}")
        when (action) {
            3 -> {
                val player = q()
                // Play/pause is ignored while an ad plays or for live content, matching the
                // disabled icons from buildActions.
                if (player != null && !player.Y() && !isLiveContent()) {
                    // When X() is false, the current media is reloaded with replay requested and
                    // then started.
                    if (player.X()) {
                        if (player.J() == State.PAUSED) {
                            player.c0()
                        } else {
                            player.b0()
                        }
                    } else {
                        q()?.z()?.let { media ->
                            media.getPlayerSource()?.transform { copy(replay = true) }?.let {
                                q()?.a(it as Source)
                            }
                        }
                        q()?.c0()
                    }
                }
            }
            4 -> {
                if (hasActivePlayer()) {
                    if (q()?.X() == true) {
                        // The previous source is read before moveToPrevious changes the playlist
                        // position.
                        PlayerManager.previousSource()?.let {
                            PlayerManager.moveToPrevious()
                            q()?.a(it)
                            q()?.c0()
                        }
                    }
                }
            }
            5 -> {
                // This uses the same condition that enables the Next icon, so a disabled button
                // does nothing.
                if (isAudioPlayable() && q()?.X() == true) {
                    PlayerManager.nextSource(
                            f(),
                            q()?.z()?.getVideoModel()
                    )?.let {
                        PlayerManager.moveToNext()
                        q()?.a(it)
                        q()?.c0()
                    }
                }
            }
            0 -> {
                // Close releases the shared player before the session is torn down.
                PlayerManager.release()
                j()
            }
            10 -> startPlaybackOnForeground(false)
            else -> return false
        }
        return true
    }

    override fun a(reason: Long, data: Bundle?) {
        n()?.run {
            this@AudioServiceSession.a(null as PlayerFocus?)
            // A positive reason delays teardown through the scheduler. Zero or a negative reason
            // runs it immediately.
            if (reason > 0) {
                g().b { a(reason).b(b()) }
            } else {
                f()
            }
        }
        super.a(reason, data)
        // Pending cover loads and event subscriptions are disposed, and the bitmap is dropped so a
        // later session refetches it.
        disposables.clear()
        coverBitmap = null
    }

    private inner class NotificationBuilder @JvmOverloads constructor(
            private val context: Context,
            private val channelId: String,
            private val description: String? = null,
            private val channelName: String = channelId
    ) {

        private val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        @RequiresApi(Build.VERSION_CODES.O)
        private fun channelExists(): Boolean {
            return notificationManager.getNotificationChannel(channelId) != null
        }

        /**
         * Channels exist only on API 26 and above. An existing channel is reused so its
         * user-changed settings are kept.
         */
        private fun shouldCreateChannel(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !channelExists()

        fun buildNotification(
                sessionToken: MediaSessionCompat.Token,
                metaData: MediaControlMeta,
                actions: List<Session.Action> = emptyList()
        ): Notification {
            if (shouldCreateChannel()) {
                createChannel()
            }
            val builder = NotificationCompat.Builder(context, channelId)
            PushHelperLeftover.applyNotificationStyle(builder)
            val mediaStyle = MediaStyle()
            val slots = mutableListOf<Int>()
            actions
                    .forEachIndexed { slotIndex, action ->
                        if (!action.h() && action.j() != 999) {
                            when (action.j()) {
                                // Close is wired three ways with the same intent: as the
                                // MediaStyle cancel button, as the delete intent fired when the
                                // notification is swiped away, and as a visible action button.
                                0 -> {
                                    val intent = action.a(context)
                                    mediaStyle.setShowCancelButton(true)
                                            .setCancelButtonIntent(intent)
                                    builder.setDeleteIntent(intent)
                                    builder.addAction(action.g(), action.i(), intent)
                                }
                                // Content is not added as a button. Its intent becomes the tap
                                // target of the whole notification.
                                10 -> {
                                    builder.setContentIntent(action.a(context))
                                }
                                else -> {
                                    builder.addAction(
                                            action.g(),
                                            action.i(),
                                            action.a(context)
                                    )
                                }
                            }
                            // The slot index is the action's position in the full list, including
                            // skipped entries. With the list Prev, PlayPause, Next, Close,
                            // Content, only PlayPause (index 1) and Close (index 3) request
                            // compact display.
                            if (action.l()) {
                                slots.add(slotIndex)
                            }
                        }
                    }
            mediaStyle.setMediaSession(sessionToken).setShowActionsInCompactView(*slots.toIntArray())
            // While an ad plays, a fixed ad title replaces the video title. A missing title
            // becomes an empty string.
            val notificationTitle = if (q()?.Y() == true) {
                context.getString(R.string.BG_audiomode_player_title_AD)
            } else {
                metaData.l() ?: ""
            }
            return builder
                    .setContentTitle(notificationTitle)
                    .setContentText(metaData.h() ?: "")
                    .setLargeIcon(metaData.k())
                    .setShowWhen(false)
                    .setOnlyAlertOnce(true)
                    .setStyle(mediaStyle)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .build()
        }

        @RequiresApi(Build.VERSION_CODES.O)
        private fun createChannel() {
            val mChannel =
                    NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW)
                            .apply {
                                description = this@NotificationBuilder.description
                            }
            notificationManager.createNotificationChannel(mChannel)
        }
    }

    companion object {
        /**
         * The session type is the single bit value 64.
         */
        const val SESSION_TYPE = 1 shl 6

        private const val NOTIFICATION_ID = 1424

        private val LOG = Logger.forTag("AudioServiceSession")

        private const val TAG = "AudioServiceSession"
    }
}
