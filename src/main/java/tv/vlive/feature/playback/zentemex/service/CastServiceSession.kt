package tv.vlive.feature.playback.zentemex.service

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.service.PlaybackService
import com.naver.zentemex.service.a
import com.naver.zentemex.service.session.BackgroundSession
import com.naver.vapp.R
import com.naver.vapp.auth.LoginManager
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
import tv.vlive.feature.playback.zentemex.toSingle
import tv.vlive.push.PushHelperLeftover
import tv.vlive.ui.home.HomeActivity
import tv.vlive.ui.playback.PlaybackActivity
import tv.vlive.util.Logger

class CastServiceSession @JvmOverloads constructor(service: PlaybackService, priority: Int = 0) :
    BackgroundSession(service, SESSION_ID, priority) {

    companion object {
        const val SESSION_ID = 0
        private const val TAG = "CastServiceSession"
        private const val NOTIFICATION_ID = 0x22b
        private val LOG = Logger[TAG]
    }

    private var disposables = CompositeDisposable()
    private var thumbUrl: String? = null
    private var largeIcon: Bitmap? = null
    private var endEvent: Disposable? = null

    private fun startPlaybackOnEnd(restart: Boolean) {
        val model = m()?.z()?.getVideoModel()
        if (model == null) {
            LOG.warn("Failed to start playback on foreground! 'No video'")
            return
        }
        var activity = ActivityUtils.getCurrentActivity()
        LOG.debug("... top activity: $activity")
        if (activity == null) {
            val launchIntent = PlayerManager.createLaunchIntent(null) ?: run {
                LOG.warn("Failed to start playback on foreground! 'No launch intent'")
                return
            }
            // The data is cleared so the launch opens the app without pointing it at specific
            // content.
            launchIntent.data = null
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            f().startActivity(launchIntent)
        } else {
            // Any other screen on top is closed and the one below it is brought back instead
            activity = if (activity is HomeActivity || activity is PlaybackActivity) activity else {
                val top = ActivityUtils.getPreviousActivity()
                ActivityUtils.getCurrentActivity().finish()
                top
            }
            val launchIntent = Intent(f(), activity.javaClass)
            launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            f().startActivity(launchIntent)
            if (restart) {
                m()?.z()?.getPlayerSource()?.let {
                    // Ads are turned off for the restarted source and the offline flag is carried
                    // over from the current one.
                    PlayerManager.playSource(activity, it.transform { source -> source.copy(ad = false, offline = it.isOffline) })
                }
            }
        }
    }

    private fun hasNextSource(): Boolean {
        val hasNextSource = PlayerManager.getNextSource(f(), m()?.z()?.getVideoModel())?.let {
            // A next source is offered only for free, non-channel-plus videos and only to a
            // logged-in user.
            !it.video.isPaidVideo && !it.video.getChannelPlusPublicYn() && LoginManager.isLoggedIn() &&
                    PlayerManager.getNextSource(f(), m()?.z()?.getVideoModel()) != null
        } ?: false
        return hasNextSource
    }

    private fun hasPreviousSource(): Boolean {
        PlayerManager.getPreviousSource()?.let {
            return true
        }
        return false
    }

    override fun onHandleAction(action: Int) {
        when (action) {
            0 -> j()
            3 -> m()?.let { player ->
                if (player.Y()) return@onHandleAction
                return@let when {
                    // With X() true the button toggles between c0() and b0(); otherwise the
                    // current source is reloaded with a(...) and started, which covers the error
                    // and finished states.
                    player.X() -> if (player.J() == ZenteMex.State.PAUSED) player.c0() else player.b0()
                    else -> {
                        player.z()?.let { mediaSource ->
                            // Enable play-info caching on the source before it is loaded again
                            mediaSource.getPlayerSource()?.transform { playerSource ->
                                playerSource.copy(
                                    readFromPlayInfoCache = true,
                                    writeToPlayInfoCache = true
                                )
                            }
                            player.a(mediaSource)
                            player.c0()
                        }
                    }
                }
            }
            // The previous source is popped before playing it, so pressing the button again goes
            // one step further back.
            4 -> if (hasPreviousSource()) {
                PlayerManager.getPreviousSource()?.let { source ->
                    PlayerManager.popPreviousSource()
                    m()?.a(source)
                    m()?.c0()
                }
            }
            5 -> if (hasNextSource()) {
                PlayerManager.getNextSource(f(), m()?.z()?.getVideoModel())?.let {
                    m()?.let { player ->
                        player.a(it.transform { source ->
                            source.copy(
                                readFromPlayInfoCache = true,
                                writeToPlayInfoCache = true
                            )
                        })
                    }
                    m()?.c0()
                }
            }
            10 -> startPlaybackOnEnd(false)
            else -> {
            }
        }
    }

    private fun buildActions(): List<Action> {
        return arrayOf(
            Action(
                4,
                "Prev", if (hasPreviousSource()) R.drawable.bg_audio_back else R.drawable.bg_audio_back_disabled, hasPreviousSource(), false
            ),
            Action(
                3,
                "PlayPause",
                when {
                    // Branch order matters: ERROR is checked before hasNextSource(), so an error
                    // always shows retry, while a finished item with a next source shows a
                    // disabled play icon.
                    m()?.J() == ZenteMex.State.PAUSED -> if (m()?.Y() == true) R.drawable.bg_audio_play_disabled else R.drawable.bg_audio_play
                    m()?.J() == ZenteMex.State.PLAYING -> if (m()?.Y() == true) R.drawable.bg_audio_pause_disabled else R.drawable.bg_audio_pause
                    m()?.J() == ZenteMex.State.ERROR -> R.drawable.bg_audio_retry_enable
                    hasNextSource() -> R.drawable.bg_audio_play_disabled
                    m()?.J() == ZenteMex.State.FINISHED -> if (m()?.z()?.R() == true) R.drawable.bg_audio_play_disabled else R.drawable.bg_audio_retry_enable
                    else -> R.drawable.bg_audio_play_disabled
                }, true, true
            ),
            Action(
                5,
                "Next", if (hasNextSource()) R.drawable.bg_audio_next else R.drawable.bg_audio_next_disabled, hasNextSource(), false
            ),
            Action(0, "Close",
                R.drawable.bg_audio_x, true, true),
            Action(10, "Content")
        ).mapNotNull { it }
    }

    override fun onCreateNotification(): NotificationInfo? {
        val info = m()?.z()?.getVideoModel()
        val title = info?.title ?: m()?.z()?.G()?.A()
        val thumb = info?.thumb ?: m()?.z()?.H()?.let { it.e()?.toString() }
        // The icon is fetched only when the thumbnail URL changes; clearing largeIcon first keeps
        // the old picture off a notification for a different video until the new one arrives.
        if (thumbUrl != thumb) {
            thumbUrl = thumb
            largeIcon = null
            thumb?.let {
                ImageUtil.requestImage(it, ImageUtil.ImageType.HALF)
                    .toSingle()
                    .a(RxSchedulers.mainThreadScheduler)
                    .subscribe({
                        this.largeIcon = it
                        // The notification built before the image arrived has no large icon, so a
                        // rebuild is requested once it is stored.
                        a("GOT LARGE ICON")
                    }, {

                    })?.let {
                        disposables += it
                    }
            }
        }
        // A subscription to event 1 is added only when none is active; it is released when
        // disposables are cleared in a(), after which the next build subscribes again.
        if (endEvent?.isDisposed != false) {
            val s = PlayerManager.observeEvents(1)
                    .subscribe {
                        startPlaybackOnEnd(true)
                    }
            endEvent = s
            disposables.add(s)
        }
        val actions = buildActions()
        val builder = PushHelperLeftover.createNotificationBuilder(d())
        PushHelperLeftover.applyNotificationStyle(builder)
        val mediaStyle = androidx.media.app.NotificationCompat.MediaStyle()
        // Compact view indices are positions in the actions list, so reordering buildActions
        // changes which buttons show when collapsed; every action is still applied to the builder,
        // and only those whose l() is true are listed.
        mediaStyle.setShowActionsInCompactView(*actions.mapIndexedNotNull { index, action ->
            action.a(builder)
            action.takeIf { it.l() }?.let { index }
        }.toIntArray())
        builder.setStyle(mediaStyle)
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        largeIcon?.let { builder.setLargeIcon(it) }
        m()?.let { controller ->
            if (controller.J() == ZenteMex.State.PLAYING) {
                builder.setUsesChronometer(true)
                builder.setShowWhen(true)
                // Backdating "when" by the position p() makes the chronometer show elapsed
                // playback: at 90,000 ms in, it starts at 1:30.
                builder.setWhen(System.currentTimeMillis() - controller.p())
                builder.setOngoing(true)
            } else {
                builder.setUsesChronometer(false)
                builder.setShowWhen(false)
                builder.setWhen(0L)
                builder.setOngoing(false)
            }
        }
        builder.setContentText(title)
        return NotificationInfo(
            NOTIFICATION_ID,
            builder.build(),
            actions
        )
    }

    /**
     * Clearing the disposables here ends the icon request and every end-of-playback listener
     * together; largeIcon is dropped so the next notification fetches afresh only after thumbUrl
     * changes.
     */
    override fun a(id: Long, data: Bundle?) {
        super.a(id, data)
        disposables.clear()
        largeIcon = null
    }
}
