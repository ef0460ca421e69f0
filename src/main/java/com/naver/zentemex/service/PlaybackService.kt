package com.naver.zentemex.service

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.res.Configuration
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import androidx.annotation.CallSuper
import com.naver.zentemex.Lifecycle
import com.naver.zentemex.LifecycleObserver
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.utils.plusAssign
import com.naver.zentemex.utils.startServiceSafe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates
import com.naver.zentemex.scheduler.runOnMainThread

/**
 *
 * 포그라운드 서비스 기능을 추가한 ZenteMex 전용 PlaybackService
 *
 * 이 클래스를 상속받아 프로젝트에서 PrismPlayer를 PlaybackService로 이용할 수 있습니다.
 *
 */
abstract class PlaybackService : Service() {

    companion object {
        const val TAG = "PlaybackService"

        /**
         * Sentinel sessionId meaning every session; a real session must not use this value.
         */
        const val ALL_SESSIONS = -2147483537

        const val SERVICE_INTERFACE = "com.naver.zentemex.service.PlaybackService"
        private const val ACTION_START = "com.naver.zentemex.playbackservice.ACTION_START"

        private const val COMMAND_START = 1
        private const val COMMAND_STOP = 2
        private const val COMMAND_MESSAGE = 3

        /**
         * Factories are consulted in insertion order by createSession; the first non-null Session
         * wins and createDefaultSession is the fallback.
         */
        private var factories: MutableList<Session.Factory> = mutableListOf()

        /**
         * Sessions are shared by every service instance through the companion object and must only
         * be touched on the main thread.
         */
        private var sessions: MutableMap<Int, Session> = mutableMapOf()

        private val pendingCommands = mutableMapOf<Int, Command>()

        private val pipeline: PublishSubject<Command> = PublishSubject.create()

        private val boundMap: ConcurrentHashMap<Int, ServiceConnectionWrapper> = ConcurrentHashMap()

        private val hasBoundConnections: Boolean
            get() = boundMap.values.any { it.bound }

        private val countBoundConnections: Int
            get() = boundMap.values.count { it.bound }

        @JvmStatic
        @JvmOverloads
        fun hasSession(sessionId: Int = ALL_SESSIONS): Boolean {
            return if (sessionId == ALL_SESSIONS) {
                sessions.isNotEmpty()
            } else {
                sessions.containsKey(sessionId)
            }
        }

        fun anySessionMatches(predicate: (Session) -> Boolean): Boolean {
            return sessions.values.any { predicate(it) }
        }

        fun addFactory(factory: Session.Factory) {
            factories.add(factory)
        }

        /**
         * 등록된 모든 세션에 msg를 전송한다.
         * 세션에서 이 메세지를 하기 위해서는 [Session.onMessage] 오버라이드해야 한다.
         *
         * @param context Context
         * @param msg 사용자 정의 메세지
         * @param extra 사용자 정의 메세지 전송을 위한 부가 정보
         */
        @JvmStatic
        @JvmOverloads
        fun sendGlobalMessage(context: Context, msg: Int, extra: Bundle? = null) {
            sendMessage(context, ALL_SESSIONS, msg, extra)
        }

        /**
         * 특정 재생 세션 sessionId 에 msg를 전송한다.
         * 세션에서 이 메세지를 하기 위해서는 [Session.onMessage] 오버라이드해야 한다.
         *
         * @param context Context
         * @param sessionId 서비스 재생 세션
         * @param msg 사용자 정의 메세지
         * @param extra 사용자 정의 메세지 전송을 위한 부가 정보
         */
        @JvmStatic
        @JvmOverloads
        fun sendMessage(context: Context, sessionId: Int, msg: Int, extra: Bundle? = null) {
            // Posting on the main thread keeps pipeline emissions and the session map on one
            // thread, since the map is not synchronized.
            runOnMainThread {
                pipeline.onNext(Command(WeakReference(context), COMMAND_MESSAGE, sessionId, msg = msg, extra = extra))
            }
        }

        /**
         * 재생 세션 sessionId를 생성하고 서비스를 시작한다.
         * 재생 세션 sessionId 는 고유한 값이여야 하며, 중복되었을 경우 skip된다.
         *
         * @param context 이 서비스를 시작 시키려고 하는 Context
         * @param sessionId 재생 세션 Id
         * @param extra 재생 세션 정보
         * @param callback 서비스 시작 결과를 수신할 리스너
         *
         * @return 현재 재생 세션 시작 작업을 취소할 수 있는 Runnable
         */
        @JvmStatic
        @JvmOverloads
        fun startSession(context: Context, sessionId: Int, extra: Bundle? = null, callback: Callback): Runnable {
            return enqueueStart(context, sessionId, CancelableRunnable(), extra, callback)
        }

        /**
         * 재생 세션 sessionId를 생성하고 서비스를 시작한다.
         * 재생 세션 sessionId 는 고유한 값이여야 하며, 중복되었을 경우 skip된다.
         *
         * @param context 이 서비스를 시작 시키려고 하는 Context
         * @param sessionId 재생 세션 Id
         * @param extra 재생 세션 정보
         * @param callback 서비스 시작 결과를 수신할 CALLBACK 함수
         *
         * @return 현재 재생 세션 시작 작업을 취소할 수 있는 Runnable
         */
        fun start(context: Context, sessionId: Int, extra: Bundle? = null, callback: (Int, Exception?) -> Unit): Runnable {
            return startSession(context, sessionId, extra, Callback { id, error -> callback(id, error) })
        }

        /**
         * bind 및 재생 세션 sessionId를 생성하고 서비스를 시작한다.
         * 재생 세션 sessionId 는 고유한 값이여야 하며, 중복되었을 경우 skip된다.
         *
         * @param context 이 서비스를 시작 시키려고 하는 Context
         * @param sessionId 재생 세션 Id
         * @param clazz bind를 요청할 PlaybackService
         * @param startExtra 재생 세션 정보
         * @param callback 서비스 시작 결과를 수신할 리스너
         *
         * @return 현재 재생 세션 시작 작업을 취소할 수 있는 Runnable
         */
        @JvmStatic
        @JvmOverloads
        fun startWithBind(context: Context, sessionId: Int, clazz: Class<*>, startExtra: Bundle? = null,
                          callback: ((Int, Exception?) -> Unit)? = null): Runnable {
            val cancelable = CancelableRunnable()
            // One ServiceConnectionWrapper per sessionId; a later call for an already bound id
            // skips binding and enqueues the start directly.
            if (boundMap[sessionId] == null) {
                // The application context is held so the binding does not pin an Activity.
                val wrapper = ServiceConnectionWrapper(WeakReference(context.applicationContext))
                boundMap[sessionId] = wrapper
                wrapper.bind(clazz) {
                    // If the caller cancelled before the connection came up, the start is dropped
                    // and the binding is released unless some session still exists.
                    if (!cancelable.isCancelled) {
                        enqueueStart(context, sessionId, cancelable, startExtra, callback?.toInterfacedCallback())
                    } else if (!hasSession()) {
                        boundMap.remove(sessionId)?.unbind()
                    }
                }
            } else {
                enqueueStart(context, sessionId, cancelable, startExtra, callback?.toInterfacedCallback())
            }
            return cancelable
        }

        @JvmStatic
        @JvmOverloads
        fun stop(context: Context, sessionId: Int, keepAliveTimeoutMs: Long = 0, extra: Bundle? = null, callback: Callback) {
            runOnMainThread {
                // hasSession is checked at post time on the main thread; ALL_SESSIONS passes only
                // while at least one session exists.
                if (hasSession(sessionId)) {
                    pipeline.onNext(Command(WeakReference(context), COMMAND_STOP, sessionId, keepAliveTimeoutMs, extra = extra, callback = callback))
                }
            }
        }

        @JvmStatic
        @JvmOverloads
        fun stop(context: Context, sessionId: Int, keepAliveTimeoutMs: Long = 0, extra: Bundle? = null, callback: ((Int, Exception?) -> Unit)? = null) {
            runOnMainThread {
                if (hasSession(sessionId)) {
                    pipeline.onNext(Command(WeakReference(context), COMMAND_STOP, sessionId, keepAliveTimeoutMs, extra = extra, callback = callback?.toInterfacedCallback()))
                }
            }
        }

        @JvmStatic
        fun stopAllSessions(context: Context) {
            stop(context, ALL_SESSIONS)
        }

        private fun ((Int, Exception?) -> Unit).toInterfacedCallback(): Callback {
            return object : Callback {
                override fun onResult(sessionId: Int, error: Exception?) {
                    this@toInterfacedCallback(sessionId, error)
                }
            }
        }

        /**
         * The command is stored before the service is asked to start; onStartCommand drains
         * pendingCommands into the pipeline, so a second call for the same sessionId before that
         * replaces the first one.
         */
        private fun enqueueStart(context: Context, sessionId: Int, cancelable: CancelableRunnable, extra: Bundle? = null, callback: Callback? = null): Runnable {
            pendingCommands[sessionId] = Command(WeakReference(context), COMMAND_START, sessionId, extra = extra, callback = callback, cancelable = cancelable)
            // PlaybackService 가 시작되지 않았다면 PlaybackService 를 시작한다.
            val intent = Intent(SERVICE_INTERFACE).setPackage(context.packageName)

            // The explicit SERVICE_INTERFACE action is tried first; the ACTION_START intent is
            // only used when that start fails.
            var started = context.startServiceSafe(intent)
            if (!started) {
                // Fall back to the implicit start action.
                val implicitIntent = Intent(ACTION_START).setPackage(context.packageName)
                started = context.startServiceSafe(implicitIntent)

                // The callback gets an error only when both start attempts fail; otherwise it runs
                // later from the pipeline.
                if (callback != null && !started) {
                    callback.onResult(sessionId, IllegalStateException("`com.naver.zentemex.service.PlaybackService` is not declared in AndroidManifest!"))
                }
            }

            return cancelable
        }

        class ServiceConnectionWrapper(private val context: WeakReference<Context>) : ServiceConnection {

            private var onSuccess: (() -> Unit)? = null
            @get:Synchronized @set:Synchronized
            var bound: Boolean by Delegates.observable(false) { property, oldValue, newValue ->
                if (oldValue != newValue && newValue) {
                    onSuccess?.invoke()
                }
            }
                private set

            fun bind(clazz: Class<*>, onSuccess: () -> Unit): Boolean {
                this.onSuccess = onSuccess
                if (!bound && !isActivityDestroyed(context)) {
                    context.get()?.bindService(Intent(context.get(), clazz), this, Context.BIND_AUTO_CREATE)
                }
                // Returns true when a bind was attempted, false when already bound; in the bound
                // case onSuccess is stored but not invoked.
                return !bound
            }

            fun unbind(): Boolean {
                val wasBound = bound
                // onSuccess is cleared first so a late reconnection cannot start a session after
                // unbind.
                onSuccess = null
                if (bound) {
                    // Setting bound to false before unbindService keeps hasBoundConnections
                    // accurate even if the context is gone.
                    bound = false
                    if (!isActivityDestroyed(context)) {
                        context.get()?.unbindService(this)
                    }
                }
                return wasBound
            }

            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                bound = true
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                bound = false
            }

        }

        class CancelableRunnable: Runnable {
            var isCancelled = false
            override fun run() {
                isCancelled = true
            }
        }

        data class Command(
                val context: WeakReference<Context>,
                val what: Int,
                val sessionId: Int,
                val keepAliveMs: Long = 0,
                val msg: Int = 0,
                val extra: Bundle? = null,
                val callback: Callback? = null,
                val cancelable: CancelableRunnable? = null)
    }

    private var disposables = CompositeDisposable()
    private var sessionDisposables = CompositeDisposable()
    private val binder = LocalBinder()

    private fun unbindAll() {
        boundMap.values.forEach {
            it.unbind()
        }
        boundMap.clear()
    }

    abstract fun createDefaultSession(sessionId: Int, extra: Bundle?): Session

    private fun createSession(sessionId: Int, extra: Bundle?): Session {
        factories.forEach {
            val session = it.create(this, sessionId, extra)
            if (session != null) {
                return session
            }
        }
        return createDefaultSession(sessionId, extra)
    }

    private fun dispatchLifecycleToSessions(lifecycle: Lifecycle) {
        sessions.values.forEach { session ->
            session.onLifecycle(lifecycle)
        }
    }

    private fun releaseAllSessions() {
        Logger.error(TAG, "releaseAllSession")
        sessions.values.forEach { session ->
            session.release(0, null)
        }
        sessions.clear()
        // Live bindings are released first, then stopSelf ends the started service.
        if (hasBoundConnections) {
            unbindAll()
        }
        stopSelf()
    }

    private fun releaseSession(sessionId: Int, keepAliveTimeoutMs: Long, extra: Bundle?) {
        Logger.error(TAG, "releaseSession")
        sessions.remove(sessionId)?.let {
            it.release(keepAliveTimeoutMs, extra)
            // A per-session binding is dropped only while another binding remains; the last one is
            // released by unbindAll below.
            if (countBoundConnections > 1) {
                boundMap.remove(sessionId)?.unbind()
            }
            // The 500 ms delay lets a startSession arriving shortly after the last stop reuse this
            // instance, since COMMAND_START clears the timer.
            if (sessions.isEmpty()) {
                // Keep the service instance for 500ms before stopping it.
                if (hasBoundConnections) {
                    unbindAll()
                }
                sessionDisposables.clear()
                sessionDisposables += Single.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .doOnSuccess {
                        Logger.error(TAG, "All session removed. Kill service.")
                        stopSelf()
                    }
                    .subscribe()
            }
        }
    }

    fun removeSessionsWhere(predicate: (Int, Session) -> Boolean) {
        // Matching sessions are released and removed from sessions.
        val toRemove = sessions.filterTo(mutableMapOf()) { predicate(it.key, it.value) }
        toRemove.forEach {
            releaseSession(it.key, 0, null)
        }
    }

    fun requestStartForeground(notificationId: Int, notification: Notification) {
        // When another session is active the service is already in the foreground, so only the
        // notification is posted or cancelled.
        if (anySessionActive(sessions)) {
            Logger.error(TAG, "requestStartForeground - notify notification $notificationId")
            (getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.notify(notificationId, notification)
        } else {
            Logger.error(TAG, "requestStartForeground - startForeground $notificationId")
            startForeground(notificationId, notification)
        }

    }

    fun requestStopForeground(notificationId: Int, removeNotification: Boolean = true) {
        if (anySessionActive(sessions)) {
            Logger.error(TAG, "requestStopForeground - cancel notification $notificationId")
            (getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancel(notificationId)
        } else {
            Logger.error(TAG, "requestStopForeground - stopForeground $notificationId")
            stopForeground(removeNotification)
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return binder
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        sessions.values.forEach { session ->
            session.onConfigurationChanged(newConfig)
        }
    }

    override fun onCreate() {
        super.onCreate()
        Logger.error(TAG, "onCreate : ${this::class.java.simpleName}")

        disposables += LifecycleObserver.lifecycleChanges.subscribe { lifecycle ->
            dispatchLifecycleToSessions(lifecycle)
        }

        // All commands are handled on this subscription; pipeline has no replay, so commands
        // emitted before onCreate subscribes are lost, which is why starts are parked in
        // pendingCommands first.
        disposables += pipeline.subscribe { command ->
            when (command.what) {
                COMMAND_START -> {
                    Logger.verbose(TAG, "COMMAND_START: #${command.sessionId}")
                    // A duplicate sessionId is skipped and its callback is never invoked.
                    if (sessions.containsKey(command.sessionId) == true) {
                        Logger.error(TAG, "start() - Already exist session. skip.")
                        return@subscribe
                    }
                    // early canceled command
                    command.cancelable?.run {
                        if (isCancelled) {
                            Logger.error(TAG, "start() - canceled.")
                            return@subscribe
                        }
                    }

                    val session = createSession(command.sessionId, command.extra)
                    Logger.error(TAG, "createSession = ${session::class.java.simpleName}")

                    sessions[command.sessionId] = session
                    // Clearing sessionDisposables cancels a pending 500 ms stop timer left by an
                    // earlier releaseSession, so a new session keeps the service alive.
                    sessionDisposables.clear()

                    // An uninitialized session is still put into sessions first so releaseSession
                    // can remove it and, if it was the last one, schedule the service stop.
                    if (session.isInitialized) {
                        if (!isActivityDestroyed(command.context)) {
                            command.callback?.onResult(command.sessionId, null)
                        }
                        session.onLifecycle(LifecycleObserver.lifecycle)
                    } else {
                        if (!isActivityDestroyed(command.context)) {
                            releaseSession(command.sessionId, 0, null)
                        }
                        // The failure callback fires even when the calling context is gone, unlike
                        // the success callback.
                        command.callback?.onResult(command.sessionId,
                            IllegalStateException("Session initialize failed"))
                    }
                }
                COMMAND_STOP -> {
                    Logger.verbose(TAG, "COMMAND_STOP: #${command.sessionId} keepAlive=${command.keepAliveMs}")
                    if (command.sessionId == ALL_SESSIONS) {
                        releaseAllSessions()
                    } else {
                        releaseSession(command.sessionId, command.keepAliveMs, command.extra)
                    }
                    // The callback reports success without checking whether the session existed;
                    // stop() only filters on hasSession at post time.
                    command.callback?.onResult(command.sessionId, null)
                }
                COMMAND_MESSAGE -> {
                    Logger.verbose(TAG, "COMMAND_MESSAGE: #${command.sessionId}")
                    if (command.sessionId == ALL_SESSIONS) {
                        sessions.values.forEach {
                            it.onMessage(command.msg, command.extra)
                        }
                    } else {
                        sessions[command.sessionId]?.onMessage(command.msg, command.extra)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        Logger.error(TAG, "onDestroy : ${this::class.java.simpleName}")

        stopForeground(true)
        // releaseAllSessions clears sessions before the disposables are cleared, so no lifecycle
        // event reaches a released session.
        releaseAllSessions()

        sessionDisposables.clear()
        disposables.clear()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.action?.let {
            Logger.error(TAG, "onStartCommand: action = $it")

            // Both start actions drain the same queue, so whichever intent reached the service
            // delivers every pending start.
            if (it == SERVICE_INTERFACE || it == ACTION_START) {
                pendingCommands.values.forEach {
                    pipeline.onNext(it)
                }
                pendingCommands.clear()
            }
        }

        // START_NOT_STICKY: pending commands live only in memory, so a restart with a null intent
        // would have nothing to replay.
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        Logger.error(TAG, "onTaskRemoved")

        // Sessions are released before stopping the foreground state so they can still use the
        // service while releasing.
        releaseAllSessions()
        stopForeground(true)
        stopSelf()

        super.onTaskRemoved(rootIntent)
    }

    inner class LocalBinder : Binder() {
        val owner: PlaybackService = this@PlaybackService
    }

    @FunctionalInterface
    fun interface Callback {
        fun onResult(sessionId: Int, error: Exception?)
    }

    abstract class Session(val service: PlaybackService, val sessionId: Int) {

        val context: Context = service.applicationContext

        var foregroundId: Int? = null
            private set
        val isForeground: Boolean
        get() = foregroundId != null

        abstract val isInitialized: Boolean

        abstract fun release(keepAliveTimeoutMs: Long, extra: Bundle?)
        open fun onLifecycle(lifecycle: Lifecycle) {}
        open fun onConfigurationChanged(newConfig: Configuration?) {}

        open fun onMessage(msg: Int, extra: Bundle?) {}

        @CallSuper
        fun startForeground(id: Int, notification: Notification) {
            Logger.error(TAG, "startForeground id - $id")
            // A session holds at most one foreground notification; switching ids first stops the
            // old one.
            if (isForeground) {
                stopForeground()
            }
            service.requestStartForeground(id, notification)
            foregroundId = id
        }

        @CallSuper
        fun stopForeground(removeNotification: Boolean = true) {
            if (isForeground) {
                foregroundId?.let {
                    Logger.error(TAG, "stopForeground id - $foregroundId")
                    // foregroundId is cleared before requesting the stop so isForeground is
                    // already false if the service calls back.
                    foregroundId = null
                    service.requestStopForeground(it, removeNotification)
                }
            }
        }

        open fun isPersistent(): Boolean = false

        fun stopSession() {
            stop(service, sessionId)
        }

        data class Action @JvmOverloads constructor(
                val type: Int,
                val title: String,
                val iconRes: Int = 0,
                val isEnabled: Boolean = true,
                val isShowInCompactView: Boolean = false,
                val remoteActionOnly: Boolean = false) {
            companion object {
                const val KEY_ACTION_TYPE = "__ACTION_TYPE__"

                const val TYPE_0 = 0
                const val TYPE_1 = 1
                const val TYPE_2 = 2
                const val TYPE_3 = 3
                const val TYPE_4 = 4
                const val TYPE_5 = 5
                const val TYPE_6 = 6
                const val TYPE_7 = 7
                const val TYPE_8 = 8
                const val TYPE_10 = 10
                const val TYPE_12 = 12

                const val TYPE_999 = 999
            }
        }

        interface Factory {
            fun create(service: PlaybackService, sessionId: Int, extra: Bundle?): Session?
        }

        companion object {
            private const val TAG = "PlaybackService.Session"
        }
    }

}
