package com.naver.vapp.shared.manager

import android.content.Context
import android.os.Looper
import android.text.TextUtils
import android.text.format.DateUtils
import androidx.annotation.Keep
import androidx.annotation.MainThread
import androidx.work.Data
import com.naver.vapp.shared.V
import com.naver.vapp.shared.api.common.CountryLanguageSettings
import com.naver.vapp.shared.api.managers.ActivityManager
import com.naver.vapp.shared.api.managers.ApiManager
import com.naver.vapp.shared.api.managers.Manager
import com.naver.vapp.shared.api.managers.ManagerHelper
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.push.PushDeviceUtil
import com.naver.vapp.shared.push.PushLogger
import com.naver.vapp.shared.push.Remote
import com.naver.vapp.shared.push.VPushTokenSyncPolicy
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.settings.VSettings
import com.naver.vapp.shared.util.check
import io.reactivex.disposables.CompositeDisposable
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import tv.vlive.push.SyncItem
import java.util.LinkedList
import java.util.Queue

@Keep
class PushManager(context: Context) : Manager(context){

    private val compositeDisposable = CompositeDisposable()

    private val syncQueue: Queue<SyncItem> = LinkedList()

    private var isSyncing = false

    lateinit var remote: Remote
        private set

    private var registerCallback: OnRegisterCallback? = null

    private var resetCompleteCallback: OnResetCompleteCallback? = null

    interface RemoteFactory {

        fun create(): Remote

    }

    enum class Callback {
        SUCCESS,
        ERROR,
        UNKNOWN_REMOTE_ERROR
    }

    interface OnRegisterCallback {
        fun onComplete(callback: Callback)
    }

    interface OnResetCompleteCallback {

        fun onComplete(callback: Callback)

    }

    /**
     * Returning false keeps this manager alive after every activity is closed.
     */
    override fun releaseOnAllActivityClosed(): Boolean {
        return false
    }

    companion object {
        const val TAG = "PushManager"
        const val UNKNOWN_PUSH_TYPE = 0
        @JvmStatic
        fun from(context: Context): PushManager = ManagerHelper.getManager(context, PushManager::class.java)!!
    }

    init {
        compositeDisposable.add(
                ActivityManager.from(context).allActivitiesAreDestroyed()
                        .subscribe({
                            compositeDisposable.clear()
                            isSyncing = false
                        })
        )
    }

    // Initialize

    fun initializeRemote(factory: RemoteFactory) {
        createRemote(factory)
    }

    private fun createRemote(factory: RemoteFactory) {
        remote = factory.create()
        PushLogger.log(TAG, "Created Remote Type = ${remote.type} // ${Thread.currentThread().name}")

        sendGA()

        // When the provider type changes, the queue and stored tokens are wiped. Otherwise a token
        // from the old provider would compare equal in syncFilter and be skipped.
        if (isRemoteChanged()) {
            clear()
            V.Preference.pushType.set(context, remote.type)
        }

        if (remote.type == UNKNOWN_PUSH_TYPE) {
            // Example: if an error was logged at time T, the next report happens only after T plus
            // 24 hours.
            val last = V.Preference.pushLastError
            val lastErrorTime = last.get(context)
            val now = System.currentTimeMillis()
            val elapsed = now - lastErrorTime

            // Reports the unknown remote type at most once a day
            if (elapsed > DateUtils.DAY_IN_MILLIS) {
                last.set(context, now)
                LogManager.warn(TAG, "unknown remote type - gApiResult:${remote.notificationId}")
            }
        }
    }

    private fun sendGA() {
        val registered = V.Preference.pushRegistered
        // Runs only while pushRegistered is false. After the flag is set, clearAll is never
        // reached again.
        if (!registered.getOrDefault(V.getContext(), false)) {
            remote.clearAll()
            registered.set(V.getContext(), true)
        }
    }

    private fun isRemoteChanged(): Boolean {
        val pushType = V.Preference.pushType.get(context)
        return pushType != remote.type
    }

    private fun checkUnknown() = remote.type == UNKNOWN_PUSH_TYPE

    fun onLocaleChanged() {}

    // Getter

    val token: String?
        get() = V.Preference.pushToken.getOrDefault(context, null)

    /**
     * Set by onSyncFail. It is cleared by a later successful sync or by clear().
     */
    val syncError: Boolean
        get() = V.Preference.pushSyncError.get(context)

    fun isRegistered() = TextUtils.isEmpty(token).not()

    val pushLastSyncTime: Long
        get() = V.Preference.lastPushSyncTime.getOrDefault(context, 0L)

    /**
     * Defaults to an empty string when no sync has ever completed.
     */
    private fun getLastSyncLanguage(): String? = V.Preference.pushLastLang.getOrDefault(context, "")

    // Setter

    private fun setSyncError() {
        isSyncing = false
        V.Preference.pushSyncError.set(context, true)
    }


    fun clearSyncError() {
        V.Preference.pushSyncError.clear(context)
    }

    private fun setToken(token: String) = V.Preference.pushToken.set(context, token)

    // Action

    private fun sync() {
        // Only one request may be in flight. Later items wait in syncQueue until
        // onMaybeSyncCompleted drains them one at a time.
        if (isSyncing) return

        syncQueue.poll()?.also { item ->
            if (syncFilter(item)) return

            isSyncing = true
            val service = ApiManager.from(context).pushService

            compositeDisposable.add(service.putPushDevice(
                    PushDeviceUtil.getDeviceId(context),
                    item.token,
                    convertTypeToString(remote.type)
            )
                    .subscribeOn(RxSchedulers.computationScheduler)
                    .observeOn(RxSchedulers.mainScheduler)
                    .subscribe({ onMaybeSyncCompleted(item) }, { onSyncFail(it) })
            )

        }
    }

    private fun syncFilter(item: SyncItem): Boolean {
        val isAppliedToken = item.token == token
        val isMustBeSyncedToken = item.mustBeSynced

        LogManager.info(TAG, "Filter. IsAppliedToken = $isAppliedToken, mustBeSynced = $isMustBeSyncedToken // ${Thread.currentThread().name}")
        // True means skip: the item's token already equals the stored pushToken and the item is
        // not flagged mustBeSynced.
        return isAppliedToken && !isMustBeSyncedToken

    }

    private fun onMaybeSyncCompleted(item: SyncItem) {
        clearSyncError()

        LogManager.info(TAG, "Maybe Sync Completed with Item : Token = ${item.token} // ${Thread.currentThread().name}")

        // isSyncing is cleared before the queue is checked again, so that
        // syncAgainIfSyncRequestRemaining can start the next item.
        isSyncing = false
        // pushToken is written only after the server accepts the token. Until then the newest
        // token lives only in tempToken.
        setToken(item.token)

        updateSyncInfo()
        maybeNotifyReset(true)

        // registerCallback gets SUCCESS only once the queue is empty. Intermediate completions
        // notify nothing.
        if (syncAgainIfSyncRequestRemaining()) {
            return
        }

        registerCallback?.onComplete(Callback.SUCCESS)
        registerCallback = null
    }

    private fun onSyncFail(throwable: Throwable) {
        LogManager.warn(TAG, "onSyncFail = $throwable // ${Thread.currentThread().name}")
        maybeNotifyReset(false)
        // On failure the remaining queued items are left in place, and registerCallback receives
        // ERROR.
        setSyncError()

        registerCallback?.onComplete(Callback.ERROR)
        registerCallback = null
    }

    private fun syncAgainIfSyncRequestRemaining(): Boolean {
        if (syncQueue.isNotEmpty()) {
            sync()
            return true
        }
        return false
    }

    private fun alreadyUsingOtherPush(type: Int): Boolean {
        return remote.type != type
    }

    @MainThread
    fun onRegistered(item: SyncItem, type: Int) {
        val log = "PushManager"
        PushLogger.log(log, "onRegistered")
        checkMainThread()

        // Tokens reported by a push type other than the active remote's type are ignored.
        if (alreadyUsingOtherPush(type)) return

        // tempToken records the newest token at once, before the server round trip confirms it.
        setLatestToken(item.token)
        addSyncQueueAndExecute(item)
    }

    private fun addSyncQueueAndExecute(item: SyncItem) {
        val log = "PushManager"
        PushLogger.log(log, "addSyncQueueAndExecute // ${Thread.currentThread().name}")

        addSyncQueue(item)
        sync()
    }

    private fun addSyncQueue(item: SyncItem) {
        syncQueue.add(item)
    }

    private fun setLatestToken(token: String) {
        V.Preference.tempToken.set(context, token)
    }

    fun onMessage(data: Data) {
        val tag = "PushManager"
        PushLogger.log(tag,"onMessage:"+data.keyValueMap)

        remote.loadData(data)
    }

    @MainThread
    fun onUnregistered() {
        val log = "PushManager"
        PushLogger.log(log, "OnUnregistered")
        checkMainThread()

        clear()
        registerIfResetting()
    }

    private fun checkMainThread() {
        // Guards the entry points marked @MainThread, because syncQueue and isSyncing are not
        // synchronized.
        check(Looper.myLooper() == Looper.getMainLooper())
    }

    fun checkPushUpdate() {

        if (!LoginManager.isLoggedIn()) return

        // A registered device re-syncs only when VPushTokenSyncPolicy asks for it. An unregistered
        // device always attempts registration when push is available.
        if (isRegistered() && VPushTokenSyncPolicy.shouldSync(this).not()) {
            return
        }

        if (VSettings.isPushAvailable()) {
            register()
        }

    }

    private fun clear() {
        val log = "PushManager"
        PushLogger.log(log, "Clear // ${Thread.currentThread().name}")

        syncQueue.clear()
        V.Preference.tempToken.clear(context)
        V.Preference.pushToken.clear(context)
        clearSyncError()
    }

    // Remote

    private fun registerIfResetting() {
        // Re-registers after an unregister only while a reset is in progress, which is signalled
        // by a non-null reset callback.
        resetCompleteCallback?.let {
            register()
        }
    }

    @JvmOverloads
    fun register(registerCallback: OnRegisterCallback? = null) {
        PushLogger.log(TAG, "Register // ${Thread.currentThread().name}")

        if (LoginManager.isLoggedIn() && VSettings.isPushAvailable()) {
            // The first pending caller's callback is kept. Callbacks from later calls made before
            // completion are dropped.
            if (this.registerCallback == null) {
                this.registerCallback = registerCallback
            }

            registerReceiver()
            registerPush()
        } else LogManager.warn(TAG, "illegal state - login:${LoginManager.isLoggedIn()} push:${VSettings.isPushAvailable()}")
    }


    private fun registerReceiver() = remote.initialize(context)

    private fun registerPush() {
        PushLogger.log(TAG, "registerPush // ${Thread.currentThread().name}")
        remote.cancel()
    }

    @MainThread
    @JvmOverloads
    fun reportErrorAndMaybeStopReset(errorMessage: String?, throwable: Throwable? = null) {
        PushLogger.log(TAG, "ReportErrorAndMaybeStopReset")
        checkMainThread()

        if (errorMessage != null) {
            LogManager.error(TAG, errorMessage, throwable)
        }

        maybeStopReset()
    }

    @MainThread
    fun reset(callback: OnResetCompleteCallback?) {
        PushLogger.log(TAG, "Reset")
        checkMainThread()

        // An unknown remote finishes the reset at once with UNKNOWN_REMOTE_ERROR and unregisters
        // nothing.
        if (checkUnknown()) {
            callback?.onComplete(Callback.UNKNOWN_REMOTE_ERROR)
            return
        }

        // This callback is cleared by maybeNotifyReset or maybeStopReset once the reset reports
        // its result.
        resetCompleteCallback = callback
        unregister()
    }

    fun unregister() {
        PushLogger.log(TAG, "UnRegister // ${Thread.currentThread().name}")

        unregisterRemote()
        unregisterServer()
    }

    private fun unregisterRemote() {
        PushLogger.log(TAG, "Unregister Remote // ${Thread.currentThread().name}")
        remote.show()
    }

    private fun unregisterServer() {
        PushLogger.log(TAG, "Unregister Server // ${Thread.currentThread().name}")

        // The server-side delete is skipped for an unknown remote type, but the local remote is
        // still handled above.
        if (checkUnknown()) {
            return
        }

        val service = ApiManager.from(context).pushService
        compositeDisposable.add(service.deletePushDevice(PushDeviceUtil.getDeviceId(context))
                .subscribeOn(RxSchedulers.computationScheduler)
                .observeOn(RxSchedulers.mainScheduler)
                .subscribe({}, {}))
    }

    private fun maybeNotifyReset(success: Boolean) {
        resetCompleteCallback?.let {
            PushLogger.log(TAG, "Notify Reset // ${Thread.currentThread().name}")
            resetCompleteCallback = null
            it.onComplete(if (success) Callback.SUCCESS else Callback.ERROR)
        }
    }

    private fun maybeStopReset() {
        val callback = resetCompleteCallback
        resetCompleteCallback = null
        callback?.onComplete(Callback.ERROR)
    }

    private fun convertTypeToString(type: Int): String {
        return when (type) {
            // Only type 17 maps to a name. Any other type is sent to the server as an empty
            // string.
            17 -> "GCM"
            else -> {
                LogManager.warn(TAG, "UNKNOWN PUSH TYPE")
                ""
            }
        }
    }

    private fun updateSyncInfo() {
        V.Preference.lastPushSyncTime.set(context, System.currentTimeMillis())
        V.Preference.pushLastLang.set(context, getCurrentLanguage())
    }

    private fun getCurrentLanguage() = CountryLanguageSettings.getInstance(context).localeString

    /**
     * Compares against the language saved on the last successful sync. Before any sync the saved
     * value defaults to an empty string.
     */
    val localeChanged: Boolean
        get() = getCurrentLanguage() != getLastSyncLanguage()

}
