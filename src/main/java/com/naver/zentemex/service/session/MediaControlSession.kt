package com.naver.zentemex.service.session

import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.KeyEvent
import androidx.annotation.CallSuper
import androidx.core.app.NotificationManagerCompat
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.PlayerFocus
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.service.PlaybackService
import com.naver.zentemex.service.PlaybackService.Session.Action
import com.naver.zentemex.service.toActionName
import com.naver.zentemex.service.mediasession.BecomingNoisyReceiver
import com.naver.zentemex.service.mediasession.MediaControlButtonReceiverCompat
import com.naver.zentemex.service.mediasession.MediaControlMeta
import com.naver.zentemex.service.mediasession.MediaController
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables

private const val TAG = "MediaControlSession"

/**
 * PlaybackService Session for Video and Audio Player.
 *
 * This Session provides the information of Media Controls for Notification, Media Session, Auto.
 * Use [player] to connect with specific ZenteMex.
 */
abstract class MediaControlSession @JvmOverloads constructor(
        service: PlaybackService,
        sessionId: Int,
        tag: String = TAG
) : PlaybackService.Session(service, sessionId), EventListener {

    private val mediaSessionLazy = lazy {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            val intent = Intent(Intent.ACTION_MEDIA_BUTTON).apply {
                setPackage(MediaControlSession::class.java.name)
                setClass(service, receiverClass)
            }

            val bi = PendingIntent.getBroadcast(service, 0, intent, 0)
            val receiver = ComponentName(service, receiverClass)

            MediaSessionCompat(service, tag, receiver, bi)
        } else {
            MediaSessionCompat(service, tag)
        }
    }
    val mediaSession by mediaSessionLazy
    open val receiverClass: Class<MediaControlButtonReceiverCompat> = MediaControlButtonReceiverCompat::class.java

    /**
     * Built eagerly during construction, so reading mediaSession here forces mediaSessionLazy to
     * create the session as soon as the object exists.
     */
    open val becomingNoisyReceiver = BecomingNoisyReceiver(service, mediaSession.sessionToken, true)

    /**
     * Action types mapped to their [PlaybackStateCompat] actions
     */
    open val playbackStateActions: Map<Int, Long> = mapOf(
            1 to PlaybackStateCompat.ACTION_PLAY,
            2 to PlaybackStateCompat.ACTION_PAUSE,
            3 to PlaybackStateCompat.ACTION_PLAY_PAUSE,
            5 to PlaybackStateCompat.ACTION_SKIP_TO_NEXT,
            4 to PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS,
            6 to PlaybackStateCompat.ACTION_FAST_FORWARD,
            7 to PlaybackStateCompat.ACTION_REWIND,
            8 to PlaybackStateCompat.ACTION_SEEK_TO
    )

    /**
     * Invalidate notification for control
     */
    @JvmOverloads
    fun invalidateControlInfo(reason: String = "") {
        Logger.error(TAG, "invalidateNotification: `$reason`")

        controlInfo?.let { controlInfo ->
            actionIds = controlInfo.actions.map { it.type }
            mediaController?.actions = controlInfo.actions.toPlaybackStateAction()
            mediaController?.updateMetadata(controlInfo.metaData)

            val foregroundId = this@MediaControlSession.foregroundId
            // A changed notification id needs the old notification cancelled and foreground
            // restarted under the new id; the same id only re-posts the notification.
            if (foregroundId == null || foregroundId != controlInfo.notificationId) {
                if (foregroundId != null) {
                    cancelNotification(foregroundId)
                }

                // The false argument keeps the current notification on screen while foreground is
                // handed over to the new one.
                stopForeground(false)
                startForeground(controlInfo.notificationId, controlInfo.notification)
            } else {
                showNotification(controlInfo.notification)
            }
        }
    }

    fun List<Action>.toPlaybackStateAction(): Long {

        // Disabled actions and action types missing from playbackStateActions are skipped; the
        // rest are OR-ed into one bit mask, e.g. types 1 and 2 give ACTION_PLAY or ACTION_PAUSE,
        // and an empty list gives 0.
        return asSequence()
                .filter { it.isEnabled }
                .mapNotNull { playbackStateActions[it.type] }
                .fold(0L) { acc, action -> acc or action }
    }

    fun showNotification(notification: Notification) {
        // Nothing is posted until this session holds a foreground id.
        val foregroundId = foregroundId ?: return

        // Failures from the notification manager are swallowed so a failed update never breaks
        // playback control.
        runCatching {
            NotificationManagerCompat.from(context)
                    .notify(foregroundId, notification)
        }
    }

    /**
     * Current MediaControlInfo
     *
     * it is used to initialize [mediaController].
     */
    abstract val controlInfo: MediaControlInfo?

    private var mediaController: MediaController? = null
    private var actionIds: List<Int> = listOf()

    private val disposables = CompositeDisposable()
    open fun releasePlayerFocus() {
        player = null
        playerFocus = null

        disposables.clear()

        // Losing focus ends the session only when it is in the foreground.
        if (isForeground) {
            stopSession()
        }
    }

    private val playerFocusObserver = object : PlayerFocus.GlobalObserver {
        override fun onPriorityChanged(priority: Int, previousPriority: Int) {
            super.onPriorityChanged(priority, previousPriority)
            // A call with an unchanged priority is ignored, so the player is not attached twice.
            if (priority == previousPriority) return

            // With no focused player the session gives up its player; otherwise it follows the
            // focused player, provided that one has a player.
            if (PlayerFocus.current != null) {
                PlayerFocus.current?.player?.let { player ->
                    attachPlayer(player, priority, previousPriority)
                }
            } else {
                releasePlayerFocus()
            }
        }
    }

    private val actionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return

            val actionType = intent.getIntExtra("__ACTION_TYPE__", 999)
            Logger.verbose(TAG, "Action Broadcast: ${intent.action} type=${actionType.toActionName()}")
            // 999 is the default returned by getIntExtra when the extra is absent; such broadcasts
            // carry no action type and are dropped after logging.
            if (actionType == 999) return
            handleAction(actionType, null)
        }
    }

    open fun attachPlayer(player: ZenteMex, priority: Int, previousPriority: Int) {
        this.player = player
        playerFocus = PlayerFocus.current
        updatePlaybackState()

        invalidateControlInfo("Attaching Player")
    }

    var player: ZenteMex? = null
        set(value) {
            // Reassigning the same player is a no-op, which keeps the event listener from being
            // added twice.
            if (field == value) return

            field?.removeListener(this)
            value?.addListener(this)

            if (value != null) {
                mediaController?.attachPlayer(value)
            } else {
                mediaController?.detachPlayer()
            }

            // The field is written last so the old player can still be detached from above before
            // it is replaced.
            field = value
        }

    var playerFocus: PlayerFocus? = null

    override fun release(keepAliveTimeoutMs: Long, extra: Bundle?) {
        releaseMediaSession()
        mediaSession.release()
        cancelNotification()
        stopForeground()
    }

    @CallSuper
    override fun onMessage(msg: Int, extra: Bundle?) {
        when (msg) {
            MESSAGE_ACTION -> {
                // A missing bundle or key ends handling; getInt gives 0 for an absent key, which
                // then reaches handleAction.
                val actionType = extra?.getInt(EXTRA_ACTION_KEY) ?: return
                if (actionType == 999) return

                handleAction(actionType, null)
            }
        }
    }

    private fun invertPlaybackStateMap(): Map<Long, Int> {
        // If two action types share a PlaybackStateCompat value, the later entry wins in the
        // inverted map.
        return playbackStateActions.entries.associate { it.value to it.key }
    }


    fun initMediaSession() {
        // Clears any previous controller, player and observer first, so calling this again does
        // not leave duplicate handlers or observers.
        releaseMediaSession()

        mediaSession.setSessionActivity(
                service.packageManager
                        ?.getLaunchIntentForPackage(service.packageName)
                        ?.let { intent ->
                            PendingIntent.getActivity(service, 0, intent, PendingIntent.FLAG_IMMUTABLE)
                        }
        )

        mediaController = MediaController(service, mediaSession).apply {
            customActionHandler = this@MediaControlSession::onHandleControlAction
            mediaButtonHandler = this@MediaControlSession::onHandleMediaButton
        }

        // Picks up a player that already has focus, since the observer only reports later priority
        // changes.
        PlayerFocus.current?.player?.let { player ->
            this.player = player
            playerFocus = PlayerFocus.current
        }
        PlayerFocus.addGlobalObserver(playerFocusObserver)
    }

    open fun onHandleControlAction(player: ZenteMex?, action: Long, extras: Bundle?): Boolean {
        // Control actions with no entry in playbackStateActions return false, meaning not handled.
        return invertPlaybackStateMap()[action]?.let {
            handleAction(it, extras)
        } ?: false
    }

    open fun onHandleMediaButton(player: ZenteMex?, intent: Intent): Boolean {
        val keyEvent = intent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT) ?: return false
        val action = keyEvent.action
        val keyCode = keyEvent.keyCode

        Logger.error(TAG, "onHandleMediaButton : keycode = $keyCode action = $action")

        // 한번만 호출해야 함. (media key action의 ACTION_DOWN만 받도록 함)
        if (action != KeyEvent.ACTION_DOWN) return false

        // action types as keyed in [playbackStateActions], 999 for none
        val actionType = when (keyCode) {
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> 3
            KeyEvent.KEYCODE_MEDIA_NEXT -> 5
            KeyEvent.KEYCODE_MEDIA_PREVIOUS -> 4
            KeyEvent.KEYCODE_MEDIA_REWIND -> 7
            KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> 6
            // When the actions include play/pause (3), the separate play and pause keys are routed
            // to the toggle; otherwise they map to play (1) or pause (2).
            KeyEvent.KEYCODE_MEDIA_PLAY -> if (actionIds.contains(3)) 3 else 1
            KeyEvent.KEYCODE_MEDIA_PAUSE -> if (actionIds.contains(3)) 3 else 2
            else -> 999
        }

        return handleAction(actionType, null)
    }

    fun releaseMediaSession() {
        // The button handler is removed before the controller reference is dropped, so a key event
        // arriving later does not reach this session.
        mediaController?.mediaButtonHandler = null
        player = null
        mediaController = null
        becomingNoisyReceiver.unregister()

        PlayerFocus.removeGlobalObserver(playerFocusObserver)
        disposables.clear()
    }

    fun registerActionReceiver() {

        controlInfo?.let { controlInfo ->
            val actions = controlInfo.actions
            // The receiver is registered only when there are actions, and the matching unregister
            // is queued in disposables so that clear() undoes it.
            if (actions.isNotEmpty()) {
                actionIds = actions.map { it.type }
                mediaController?.actions = controlInfo.actions.toPlaybackStateAction()

                // add actions
                IntentFilter().apply {
                    actions.forEach {
                        // Each action's broadcast name is built from its class name and
                        // titleString, so two actions that share both listen on one name.
                        addAction("ACTION_${it.javaClass.canonicalName}.${it.title}")
                    }
                }.also {
                    context.registerReceiver(actionReceiver, it)
                }

                disposables.add(Disposables.fromAction {
                    context.unregisterReceiver(actionReceiver)
                })
            }

            mediaController?.updateMetadata(controlInfo.metaData)
            // Foreground starts even when the action list is empty, as long as controlInfo is
            // non-null.
            startForeground(controlInfo.notificationId, controlInfo.notification)
        }
    }

    open fun updatePlaybackState() {
        // Without a player, the becoming-noisy registration is left as it is.
        val state = player?.state ?: return
        when (state) {
            // The noisy receiver listens only while media is playing or buffering, so an audio
            // output change pauses just active playback.
            ZenteMex.State.PLAYING, ZenteMex.State.BUFFERING -> {
                becomingNoisyReceiver.register()
            }
            else -> {
                becomingNoisyReceiver.unregister()
            }
        }
    }

    override fun onStateChanged(state: ZenteMex.State) {
        updatePlaybackState()
        invalidateControlInfo("timeline changed")
    }

    override fun onTimelineChanged(isPlayingAd: Boolean) {
        updatePlaybackState()
        invalidateControlInfo("timeline changed")
    }

    @JvmOverloads
    fun cancelNotification(id: Int? = foregroundId) {
        id ?: return

        runCatching {
            NotificationManagerCompat.from(context).cancel(id)
        }
    }

    override val isInitialized: Boolean
        get() {
            // Initialization always reports success; the media session comes first because
            // registerActionReceiver writes to the mediaController created there.
            initMediaSession()
            registerActionReceiver()
            return true
        }

    /**
     * @param extra Extra information when action happened
     * @return if true, handled, or not
     */
    abstract fun handleAction(actionType: Int, extra: Bundle?): Boolean

    data class MediaControlInfo(
            val notificationId: Int,
            val notification: Notification,
            val actions: List<Action>,
            val metaData: MediaControlMeta?
    )

    companion object {
        const val MESSAGE_ACTION = 0x13
        const val EXTRA_ACTION_KEY = "com.naver.zentemex.service.session.MediaControlSession.ExtraActionKey"
    }
}
