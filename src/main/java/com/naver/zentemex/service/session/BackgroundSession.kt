package com.naver.zentemex.service.session

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle

import androidx.annotation.CallSuper
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.media.app.NotificationCompat.MediaStyle

import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.service.PlaybackService
import com.naver.zentemex.service.PlayerFocusSession
import com.naver.zentemex.service.addToNotification
import com.naver.zentemex.service.toActionName

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables

/**
 * Foreground service가 생성되기 위해 제작된 Session.
 *
 * Player가 attach되었을 때 notification을 요청한다.
 * detach될때 자동으로 종료.
 *
 */
abstract class BackgroundSession(
    service: PlaybackService,
    sessionId: Int,
    priority: Int
) : PlayerFocusSession(
    service,
    sessionId,
    priority
) {
    companion object {
        private const val TAG = "BackgroundSession"

        /**
         *
         * Android 8.0 이후 [NotificationChannel]의 생성을 요구한다.
         *
         * 채널이 아직 없으면 새로 만들어준다.
         */
        @JvmStatic
        @JvmOverloads
        fun ensureChannel(channelId: String, name: String = channelId) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val manager = ZenteMex.installedConfigurationOrThrow.context
                    .getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return
                // The call returns early when a channel with this id already exists, so its name
                // and importance are left as they are.
                if (null != manager.notificationChannels?.find { channel -> channel.id == channelId }) {
                    return
                }
                manager.createNotificationChannel(
                    NotificationChannel(
                        channelId,
                        name,
                        NotificationManager.IMPORTANCE_LOW
                    )
                )
            }
        }
    }

    data class NotificationInfo(
        val id: Int,
        val notification: Notification,
        val actions: List<PlaybackService.Session.Action>
    )

    /**
     * Notification 생성을 위한 정보들.
     * foreground로 시작되기 위해 사용된다.
     */
    abstract val notificationInfo: NotificationInfo?

    private val disposables = CompositeDisposable()

    /**
     * The notification is cancelled before super release, while foregroundId still refers to it.
     */
    override fun release(keepAliveTimeoutMs: Long, extra: Bundle?) {
        cancelNotification()
        super.release(keepAliveTimeoutMs, extra)
    }

    override fun attachPlayer(player: ZenteMex) {
        super.attachPlayer(player)
        Logger.error(TAG, "onGotFocus")
        // The notification is shown only after super has attached the player, so notificationInfo
        // can read the new player's state.
        showNotification()
    }

    override fun detachPlayer(player: ZenteMex) {
        super.detachPlayer(player)
        Logger.error(TAG, "onLostFocus")
        // Clearing disposables unregisters the action receiver registered in showNotification.
        disposables.clear()
        // The session stops only when it is in the foreground; a session that never reached
        // startForeground is left running.
        if (isForeground) stopSession()
    }

    /**
     * notification action이 broadcast 되었을 때 호출된다.
     */
    open fun onAction(actionType: Int) {}

    /**
     * Foreground로 변경된 notification 삭제
     */
    @JvmOverloads
    fun cancelNotification(id: Int? = this.foregroundId) {
        if (null != id) {
            // 알림 취소 중 발생한 예외는 무시한다.
            runCatching {
                NotificationManagerCompat.from(context).cancel(id)
            }
        }
    }

    /**
     * NotificationCompat을 사용하여 알림을 생성한다.
     *
     * @param actions PlaybackService.Session.Action들
     * @param decorator 만들어진 builder를 변경할 수 있다.
     */
    fun createDefaultNotification(
        channelId: String,
        channelName: String,
        smallIconResId: Int,
        actions: List<PlaybackService.Session.Action> = emptyList(),
        decorator: ((NotificationCompat.Builder) -> Unit)? = null
    ): Notification {
        ensureChannel(channelId, channelName)
        val builder = NotificationCompat.Builder(service, channelId)
        val mediaStyle = MediaStyle()
        builder.setStyle(mediaStyle)

        player?.media?.meta?.run {
            title?.let { builder.setContentText(it) }
        }
        builder.setSmallIcon(smallIconResId)
                        .setShowWhen(false)
            .setWhen(0)

        // Without a player the state is taken as IDLE, so the notification is dismissable and
        // shows no chronometer.
        when(player?.state ?: ZenteMex.State.IDLE) {
            ZenteMex.State.PLAYING -> {
                builder.setUsesChronometer(true)
                builder.setOngoing(true)
            }
            else -> {
                builder.setUsesChronometer(false)
                builder.setOngoing(false)
            }
        }

        // Compact view takes indices into the action list; an index is kept only when that action
        // has isShowInCompactViewFlag.
        val compactViewActions = ArrayList<Int>()
        actions.forEachIndexed { index, action ->
            action.addToNotification(builder)
            if (action.isShowInCompactView) {
                compactViewActions.add(index)
            }
        }
        mediaStyle.setShowActionsInCompactView(*compactViewActions.toIntArray())

        // The decorator runs last, so it can override any setting made above.
        decorator?.invoke(builder)

        return builder.build()
    }

    /**
     * Notification 다시 그리기
     * @param reason notification이 재생성되는 이유
     */
    @JvmOverloads
    fun invalidateNotification(reason: String = "") {
        Logger.error(TAG, "invalidateNotification: `$reason`")
        // Nothing is redrawn unless the session is already in the foreground.
        val id = foregroundId ?: return
        val info = notificationInfo ?: return
        // An id that changed cannot be updated in place. The old notification is cancelled and
        // foreground starts again with the new id.
        if (id != info.id) {
            // foregroundId를 갱신해야 한다.
            cancelNotification(id)
            stopForeground()
            startForeground(info.id, info.notification)
        } else {
            updateNotification(info.notification)
        }
    }

    /**
     * 상태가 바뀌면 notification을 갱신한다.
     */
    @CallSuper
    override fun onStateChanged(state: ZenteMex.State) {
        // Super is not called here, so this only redraws the notification.
        invalidateNotification("onStateChanged")
    }

    /**
     * Notification을 화면에 표시한다.
     * onGotFocus() 시 사용된다.
     */
    fun showNotification() {
        notificationInfo?.run {
            if (actions.isNotEmpty()) {
                val filter = IntentFilter()
                actions.forEach { action ->
                    filter.addAction("ACTION_${action.javaClass.canonicalName}.${action.title}")
                }
                context.registerReceiver(actionReceiver, filter)
                disposables.add(Disposables.fromAction {
                    context.unregisterReceiver(actionReceiver)
                })
            }
            // Foreground starts even when there are no actions, and then no receiver is
            // registered.
            startForeground(id, notification)
        }
    }


    /**
     * notification action broadcast를 받아 [onAction]으로 전달한다.
     */
    private val actionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return
            // 999 marks a missing extra; such broadcasts are logged but not passed to onAction.
            val actionType = intent.getIntExtra("__ACTION_TYPE__", 999)
            Logger.error(TAG, "Action Broadcast: ${intent.action} type=${actionType.toActionName()}")
            if (actionType != 999) {
                onAction(actionType)
            }
        }
    }

    /**
     * notification을 갱신한다.
     */
    fun updateNotification(notification: Notification) {
        val id = foregroundId
        if (null != id) {
            // 알림 갱신 중 발생한 예외는 무시한다.
            runCatching {
                NotificationManagerCompat.from(context).notify(id, notification)
            }
        }
    }
}
