package com.naver.vapp.base.playback.service

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle

import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle

import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.cast.CastOn
import com.naver.zentemex.service.PlaybackService
import com.naver.zentemex.service.PlaybackService.Session.Action
import com.naver.zentemex.service.addToNotification
import com.naver.zentemex.service.session.BackgroundSession
import com.naver.zentemex.service.session.BackgroundSession.NotificationInfo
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

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

class CastServiceSession @JvmOverloads constructor(service: PlaybackService, private val playerManager: PlayerManager, priority: Int = DEFAULT_PRIORITY) : BackgroundSession(service, 0, priority) {

    companion object {
        private const val TAG = "CastServiceSession"

        const val DEFAULT_PRIORITY = 0

        private const val NOTIFICATION_ID = 555

        private val LOG = Logger.forTag(TAG)
    }

    private var thumbUrl: String? = null
    private var largeIcon: Bitmap? = null
    private var disposables = CompositeDisposable()
    private var restoreDisposable: Disposable? = null


    override fun release(keepAliveTimeoutMs: Long, extra: Bundle?) {
        super.release(keepAliveTimeoutMs, extra)

        disposables.clear()
        largeIcon = null
    }


    override val notificationInfo: NotificationInfo?
        get() {
        val video = player?.media?.video
        val title = video?.multinationalTitle ?: player?.media?.meta?.title
        val thumb = video?.thumb ?: player?.media?.resource?.uri?.toString()

        // The icon is fetched only when the thumbnail changes, and cleared first so a stale bitmap
        // from the previous video is never shown meanwhile.
        if (thumbUrl != thumb) {
            thumbUrl = thumb
            largeIcon = null
            if (thumb != null) {
                disposables.add(ImageUtil.downloadBitmapForType(context, thumb, ImageUtil.ImageType.HALF).subscribeOn(Schedulers.io())
                        .observeOn(RxSchedulers.mainScheduler)
                        .subscribe(Consumer {
                            largeIcon = it
                            // Rebuilding the notification is what makes the fetched bitmap appear,
                            // since it is read only while building.
                            invalidateNotification("GOT LARGE ICON")
                        }, Consumer { }))
            }
        }

        // event type 1 requests restoring the playback in the app
        if (restoreDisposable?.isDisposed != false) {
            restoreDisposable = playerManager.events(1).subscribe {
                launchHomeActivity(true)
            }.also { disposables.add(it) }
        }

        val actions = buildActions()

        val builder = PushHelperLeftover.createBuilderForChannel(context)
        PushHelperLeftover.applyIcon(builder)
        builder.setStyle(MediaStyle().also { s ->
                    val compactViews = mutableListOf<Int>()
                    // Compact view indices are positions in the actions list, so they must be
                    // collected in the same order the actions are added.
                    actions.forEachIndexed { index, action ->
                        action.addToNotification(builder)
                        if (action.isShowInCompactView) {
                            compactViews.add(index)
                        }
                    }
                    s.setShowActionsInCompactView(*compactViews.toIntArray())
                })
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC).also {
                    largeIcon?.let { bitmap -> it.setLargeIcon(bitmap) }

                    // With no player attached the chronometer, when and ongoing flags are left at
                    // the builder defaults.
                    player?.let { player ->
                        if (player.state == ZenteMex.State.PLAYING) {
                            it.setUsesChronometer(true)
                            it.setShowWhen(true)
                            // Backdating "when" by the current position makes the chronometer show
                            // elapsed playback; at 90000 ms played it starts at 1:30.
                            it.setWhen(System.currentTimeMillis() - player.currentPosition)
                            it.setOngoing(true)

                        } else {
                            it.setUsesChronometer(false)
                            it.setShowWhen(false)
                            it.setWhen(0)
                            it.setOngoing(false)
                        }
                    }
                }
                .setContentText(title)

        return NotificationInfo(NOTIFICATION_ID, builder.build(), actions)
    }

    override fun onAction(actionType: Int) {
        // PlaybackService 에서의 액션은 타입만 확인후 각자 처리해야 한다.
        val player = this.player
        when (actionType) {
            // play / pause
            3 -> {
                when {
                    // Nothing happens with no player or while content is flagged as playing.
                    player == null -> {
                    }
                    player.isContentPlaying -> {
                    }
                    player.isPrepared -> {
                        when {
                            player.state == ZenteMex.State.PAUSED -> {
                                player.play()
                            }
                            else -> {
                                player.pause()
                            }
                        }
                    }
                    else -> {
                        // When not prepared, the media is assigned again and played so playback
                        // restarts from the cached play info.
                        this.player?.let { player ->
                            player.media?.also { media ->
                                this.player?.let {
                                    // The result of copyWith is not kept, so the media assigned
                                    // below is the unchanged one.
                                    media.playerSource?.copyWith<IVideo> {
                                        it.copy(readFromPlayInfoCache = true, writeToPlayInfoCache = true)
                                    }
                                    it.loadMedia(media)
                                }
                                this.player?.play()
                            }
                        }
                    }
                }
            }
            // previous
            4 -> {
                if (hasPrevVideo()) {
                    playerManager.getPrevSource()?.let {
                        // The history entry is removed only once a previous source exists, so the
                        // stack is never popped for nothing.
                        playerManager.removeSourceAtHistory()
                        this.player?.loadSourceDefault(it)
                        this.player?.play()
                    }
                }
            }
            // next
            5 -> {
                if (hasNextVideo()) {
                    val video = this.player?.media?.video
                    playerManager.getNextSource(service, video)?.also {
                        this.player?.loadSourceDefault(it.copyWith<IVideo> {
                            it.copy(readFromPlayInfoCache = true, writeToPlayInfoCache = true)
                        })
                        this.player?.play()
                    }
                }
            }
            // close
            0 -> {
                stopSession()
                // Passing null deselects the cast device after the session is stopped.
                CastOn.selectDevice(null)
            }
            // content
            10 -> {
                launchHomeActivity()
            }
        }
    }

    private fun buildActions(): List<Action> {
        // Action order fixes both the notification button order and the compact view indices:
        // Prev, PlayPause, Next, Close, Content.
        return listOfNotNull(
                Action(4,
                        "Prev",
                        if (hasPrevVideo()) R.drawable.ic_notification_prev else R.drawable.ic_notification_prev_disabled,
                        hasPrevVideo(),
                        false),
                Action(3,
                        "PlayPause",
                        when {
                            // State checks come first, so a queued next video only greys out play
                            // when the player is in none of PAUSED, PLAYING or ERROR.
                            player?.state == ZenteMex.State.PAUSED -> {
                                if (player?.isContentPlaying == true) R.drawable.ic_notification_play_disabled else R.drawable.ic_notification_play
                            }
                            player?.state == ZenteMex.State.PLAYING -> {
                                if (player?.isContentPlaying == true) R.drawable.ic_notification_pause_disabled else R.drawable.ic_notification_pause
                            }
                            player?.state == ZenteMex.State.ERROR -> {
                                R.drawable.ic_notification_replay
                            }
                            hasNextVideo() -> {
                                R.drawable.ic_notification_play_disabled
                            }
                            player?.state == ZenteMex.State.FINISHED -> {
                                // A finished live stream cannot be replayed, so its button shows
                                // as disabled.
                                if (player?.media?.isLive == true) R.drawable.ic_notification_play_disabled else R.drawable.ic_notification_replay
                            }
                            else -> {
                                R.drawable.ic_notification_play_disabled
                            }
                        },
                        true,
                        true),
                Action(5,
                        "Next",
                        if (hasNextVideo()) R.drawable.ic_notification_next else R.drawable.ic_notification_next_disabled,
                        hasNextVideo(),
                        false),
                Action(0,
                        "Close",
                        R.drawable.ic_notification_close,
                        true,
                        true),
                Action(10,
                        "Content")
        )
    }

    private fun launchHomeActivity(isRestoring: Boolean = false) {
        val video = player?.media?.video
        // Without a video there is nothing to open, so no activity is started.
        if (video == null) {
            LOG.warn("Failed to start playback on foreground! 'No video'")
            return
        }

        val intent = Intent(service, HomeActivity::class.java)
        // Starting an activity from a service context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (isRestoring) {
            player?.media?.playerSource?.let {
                // The player source is passed as JSON so the activity can resume the same
                // playback.
                intent.putExtra("param_restore_video", GsonUtil.toJson(it))
            }
        }
        service.startActivity(intent)
    }

    private fun hasNextVideo(): Boolean {
        val video = player?.media?.video
        val source = playerManager.getNextSource(service, video)
        // Paid videos, channel-plus public videos and logged-out users never get a next action;
        // the next source is looked up twice, once per check.
        return source != null && !source.video.isPaidVideo && !source.video.channelPlusPublicYn &&
                LoginManager.isLoggedIn() && playerManager.getNextSource(service, player?.media?.video) != null
    }

    /**
     * Previous is available whenever the manager holds a previous source.
     */
    private fun hasPrevVideo(): Boolean = playerManager.getPrevSource() != null
}
