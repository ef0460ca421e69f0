package tv.vlive.application

import android.content.Context
import android.os.Looper
import android.text.TextUtils
import androidx.annotation.Keep
import androidx.annotation.MainThread
import androidx.work.Data
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.naver.support.gpop.generated.GpopValue
import com.naver.support.util.check
import com.naver.vapp.VApplication
import com.naver.vapp.auth.LoginManager
import com.naver.vapp.model.ModelManager
import com.naver.vapp.setting.VSettings
import com.naver.vapp.utils.LogManager
import com.navercorp.vlive.uisupport.base.RxSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.util.LinkedList
import java.util.Queue
import com.naver.vapp.shared.V
import tv.vlive.api.VApi
import tv.vlive.push.PushHelperLeftover
import tv.vlive.push.Remote
import tv.vlive.push.SyncItem
import tv.vlive.push.remote.GoogleRemote
import tv.vlive.push.remote.MiRemote
import tv.vlive.push.remote.NaverRemote
import tv.vlive.push.remote.UnknownRemote

@Keep
class PushManager(context: Context) : Manager(context) {

    companion object {
        const val TAG = "[PushManager]"
        const val UNKNOWN_PUSH_TYPE = 0
        const val GCC_CHINA = "CN"
        @JvmStatic
        fun from(context: Context): PushManager {
            return VApplication.getManager(context, PushManager::class.java)
        }
    }

    private val compositeDisposable = CompositeDisposable()
    private val syncQueue: Queue<SyncItem> = LinkedList<SyncItem>()
    class RemoteFactory {
        fun selectRemote(): Remote {
            // Order sets priority: Play Services wins whenever available; without it, NaverRemote
            // unless the mipush flag is on; MiRemote only for a "CN" gcc, otherwise push is
            // switched off and UnknownRemote is used.
            return when {
                GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(V.getContext()) == ConnectionResult.SUCCESS -> GoogleRemote()
                !GpopValue.optional_etc_mipush_enable.getBoolean(
                    V.getContext(),
                    false
                ) -> NaverRemote()
                else -> {
                    val initModel = ModelManager.INSTANCE.getInitModel()
                    if (initModel != null && "CN" == initModel.gcc) {
                        MiRemote()
                    } else {
                        // Turning push off here makes register() take the unregister path on later
                        // calls instead of registering with UnknownRemote.
                        VSettings.setPushEnabled(false)
                        UnknownRemote()
                    }
                }
            }
        }
    }

    lateinit var remote: Remote
        private set
    private var isSyncing: Boolean = false

    private var resetCompleteCallback: OnResetCompleteCallback? = null
    private var updateCompleteCallback: OnUpdateCompleteCallback? = null
    val token: String?
        get() = V.Preference.PUSH_TOKEN.getOrDefault(context, null)
    val localeChanged: Boolean
        get() = V.Preference.PUSH_LOCALE_CHANGED.get(context)
    val pushLastSyncTime: Long
        get() = V.Preference.PUSH_LAST_SYNC_TIME.getOrDefault(context, 0L)
    val syncError: Boolean
        get() = V.Preference.PUSH_SYNC_ERROR.get(context)

    init {
        createRemote()
        // When all activities are destroyed, pending requests are disposed so their callbacks
        // never run; the manager itself is kept alive (releaseOnAllActivityClosed returns false).
        compositeDisposable.add(ActivityManager.from(context).allActivitiesAreDestroyed().subscribe(Consumer {
            compositeDisposable.clear()
            isSyncing = false
        }))
    }

    fun register() {
        register(false)
    }

    fun register(needRemoteInitialize: Boolean) {
        LogManager.debug(TAG, "${"Register"} // ${Thread.currentThread().name}")
        if (!LoginManager.isLoggedIn()) return

        // With push disabled, an existing synced token means the device is still known to the
        // server and remote, so it is unregistered; with no token there is nothing to undo.
        if (!VSettings.isPushAllowed()) {
            if (!TextUtils.isEmpty(token)) {
                unregister()
            }
            return
        }
        if (needRemoteInitialize) {
            createRemote()
        }
        registerReceiver()
        registerPush()
    }

    fun unregister() {
        LogManager.debug(TAG, "${"UnRegister"} // ${Thread.currentThread().name}")
        unregisterRemote()
        unregisterServer()
    }

    @MainThread
    fun reset(callback: OnResetCompleteCallback?) {
        LogManager.debug(TAG, "Reset")
        checkMainThread()
        if (checkUnknown()) {
            callback?.onResetComplete(Callback.UNKNOWN_REMOTE_ERROR)
            return
        }
        // A non-null resetCompleteCallback marks a reset in progress; onUnregistered uses it to
        // re-create the remote and register again.
        resetCompleteCallback = callback
        unregister()
    }

    @MainThread
    fun update(
        callback: OnUpdateCompleteCallback?,
        subscription: Boolean,
        post: Boolean,
        comment: Boolean,
        chat: Boolean,
        fanshipBenefit: Boolean,
        celebInfo: Boolean
    ) {
        LogManager.debug(TAG, "Update")
        checkMainThread()

        // Without a usable remote there is no device registration to configure, so the callback
        // gets UNKNOWN_REMOTE_ERROR and no request is made.
        if (checkUnknown()) {
            callback?.onUpdateComplete(Callback.UNKNOWN_REMOTE_ERROR)
            return
        }

        updateCompleteCallback = callback
        compositeDisposable.add(
            ApiManager.from(context).pushService.putPushConfig(
                PushHelperLeftover.getDeviceId(),
                subscription,
                post,
                comment,
                chat,
                fanshipBenefit,
                celebInfo
            )
                .subscribeOn(RxSchedulers.backgroundScheduler)
                .observeOn(RxSchedulers.mainThreadScheduler)
                .subscribe(Consumer<VApi.Response<Unit>> { this.onUpdateSuccess() }, Consumer { this.onUpdateFail(it) })
        )
    }

    @MainThread
    fun onRegistered(item: SyncItem, remoteType: Int) {
        LogManager.debug(TAG, "onRegistered")
        checkMainThread()
        // A callback from a remote other than the current one is dropped so its token never
        // reaches the server.
        if (alreadyUsingOtherPush(remoteType)) {
            return
        }
        setLatestToken(item.token)
        addSyncQueueAndExecute(item)
    }

    @MainThread
    fun onUnregistered() {
        LogManager.debug(TAG, "OnUnregistered")
        checkMainThread()
        clear()
        registerIfResetting()
    }

    fun clearLocaleChanged() {
        V.Preference.PUSH_LOCALE_CHANGED.remove(context)
    }

    fun onLocaleChanged() {
        LogManager.debug(TAG, "On Locale Changed")
        setLocaleChanged()
        // Registering needs the application's managers and login state, so before initialization
        // only the flag is stored.
        if (VApplication.isInitialized()) {
            register()
        }
    }

    fun onMessage(data: Data) {
        LogManager.debug(TAG, data.keyValueMap.toString())
        remote.enqueueWorker(data)
    }

    @MainThread
    fun reportErrorAndMaybeStopReset(errorMessage: String?) {
        LogManager.debug(TAG, "ReportErrorAndMaybeStopReset")
        checkMainThread()
        errorMessage?.let {
            LogManager.error(TAG, errorMessage)
        }
        maybeStopReset()
    }

    fun clearSyncError() {
        V.Preference.PUSH_SYNC_ERROR.remove(context)
    }

    private fun syncAgainIfSyncRequestRemaining() {
        if (syncQueue.isNotEmpty()) {
            LogManager.debug(TAG, "Sync Again. Request Remaining // ${Thread.currentThread().name}")
            sync()
        }
    }

    private fun onSyncFail(throwable: Throwable) {
        LogManager.error(TAG, "onSyncFail = ${throwable.toString()} // ${Thread.currentThread().name}")
        // A failed item is not re-queued; PUSH_SYNC_ERROR stays set until a later sync succeeds or
        // clearSyncError is called.
        maybeNotifyReset(false)
        setSyncError()
    }

    private fun onMaybeSyncCompleted(item: SyncItem) {
        clearSyncError()
        LogManager.debug(
            TAG,
            "Maybe Sync Completed with Item : Token = ${item.token} // ${Thread.currentThread().name}"
        )
        // isSyncing must be cleared before syncAgainIfSyncRequestRemaining, or the follow-up
        // sync() would return at once and leave the queue stuck.
        isSyncing = false
        // PUSH_TOKEN is written only after the server accepts the token; LATEST_PUSH_TOKEN holds
        // what the remote last delivered, which may not be synced yet.
        setToken(item.token)
        setLastSyncTime()
        maybeNotifyReset(true)
        syncAgainIfSyncRequestRemaining()
    }

    private fun unregisterServer() {
        LogManager.debug(TAG, "Unregister Server // ${Thread.currentThread().name}")
        // The UnknownRemote never registered a device with the server, so no delete is sent.
        if (checkUnknown()) {
            return
        }
        compositeDisposable.add(
            ApiManager.from(context).pushService.deletePushDevice(PushHelperLeftover.getDeviceId())
                .subscribeOn(RxSchedulers.backgroundScheduler)
                .observeOn(RxSchedulers.mainThreadScheduler)
                .subscribe(Consumer {}, Consumer {})
        )
    }

    private fun unregisterRemote() {
        LogManager.debug(TAG, "${"Unregister Remote"} // ${Thread.currentThread().name}")
        remote.unregister()
    }

    private fun registerReceiver() {
        remote.setup(context)
    }

    private fun registerPush() {
        remote.register()
    }

    private fun registerIfResetting() {
        // Only during a reset does unregistering lead straight to a new registration; a plain
        // unregister() leaves the device unregistered.
        if (resetCompleteCallback != null) {
            createRemote()
            register()
        }
    }

    private fun clear() {
        LogManager.debug(TAG, "Clear // ${Thread.currentThread().name}")
        syncQueue.clear()
        // Drops pending sync requests along with both tokens, so nothing queued under the old
        // registration is sent afterwards.
        V.Preference.LATEST_PUSH_TOKEN.remove(context)
        V.Preference.PUSH_TOKEN.remove(context)
        V.Preference.PUSH_SYNC_ERROR.remove(context)
    }

    private fun sendGA() {
        if (!V.Preference.PUSH_TYPE_LOGGED.getOrDefault(V.getContext(), false)) {
            remote.logPushType()
            V.Preference.PUSH_TYPE_LOGGED.set(V.getContext(), true)
        }
    }

    private fun setLatestToken(token: String) {
        V.Preference.LATEST_PUSH_TOKEN.set(context, token)
    }

    override fun releaseOnAllActivityClosed(): Boolean {
        return false
    }

    private fun checkMainThread() {
        // Queue, isSyncing and callbacks are unsynchronized; this guard keeps all mutations on the
        // main thread, where the Rx results are also observed.
        check(Looper.myLooper() == Looper.getMainLooper())
    }

    private fun addSyncQueueAndExecute(item: SyncItem) {
        LogManager.debug(TAG, "${"addSyncQueueAndExecute"} // ${Thread.currentThread().name}")
        addSyncQueue(item)
        sync()
    }

    private fun addSyncQueue(item: SyncItem) {
        LogManager.debug(
            TAG,
            "${"Add Queue"}. Token = ${item.token} // ${Thread.currentThread().name}"
        )
        this.syncQueue.add(item)
    }

    private fun sync() {
        // One putPushDevice call in flight at a time; items arriving meanwhile wait in syncQueue
        // and are drained by onMaybeSyncCompleted. isSyncing is reset on both the success and the
        // failure path.
        if (isSyncing) {
            return
        }
        // poll() returns null on an empty queue; syncFilter then reads item.token, so sync() is
        // only reached after an add or behind the isNotEmpty check in
        // syncAgainIfSyncRequestRemaining.
        val item = syncQueue.poll()
        if (syncFilter(item)) {
            return
        }

        isSyncing = true
        compositeDisposable.add(
            ApiManager.from(context).pushService.putPushDevice(
                PushHelperLeftover.getDeviceId(),
                item.token,
                convertTypeToString(remote.type)
            )
                .subscribeOn(RxSchedulers.backgroundScheduler)
                .observeOn(RxSchedulers.mainThreadScheduler)
                .subscribe(Consumer { this.onMaybeSyncCompleted(item) }, Consumer { this.onSyncFail(it) })
        )
    }

    private fun syncFilter(item: SyncItem): Boolean {
        // Skipped items are removed without a request and without draining the rest, so a later
        // item still in the queue waits until the next sync() call.
        val isAppliedToken = item.token == token
        val mustBeSynced = item.mustBeSynced
        LogManager.debug(
            TAG, "Filter. IsAppliedToken = $isAppliedToken, mustBeSynced = $mustBeSynced // ${Thread.currentThread().name}"
        )
        // Skip only when the token equals the one already stored as PUSH_TOKEN and the item does
        // not force a sync; a mustBeSynced item is sent even with an unchanged token.
        return isAppliedToken && !mustBeSynced
    }

    private fun convertTypeToString(type: Int): String {
        return when (type) {
            // These strings are the type names sent to the server; any other type sends an empty
            // string.
            17 -> "GCM"
            16 -> "NNI"
            18 -> "MIPS"
            else -> {
                LogManager.error(TAG, "UNKNOWN PUSH TYPE")
                ""
            }
        }
    }

    private fun maybeNotifyReset(isSuccess: Boolean) {
        // The callback is cleared when it is notified, so only the first sync result after a reset
        // reports to it.
        resetCompleteCallback?.also {
            resetCompleteCallback = null
            LogManager.debug(TAG, "${"Notify Reset"} // ${Thread.currentThread().name}")
            it.onResetComplete(if (isSuccess) Callback.SUCCESS else Callback.ERROR)
        }
    }

    private fun maybeStopReset() {
        val callback = resetCompleteCallback
        resetCompleteCallback = null
        callback?.onResetComplete(Callback.ERROR)
    }

    private fun onUpdateFail(throwable: Throwable) {
        LogManager.debug(TAG, "Update Fail, ${throwable.toString()} // ${Thread.currentThread().name}")
        updateCompleteCallback?.onUpdateComplete(Callback.ERROR)
    }

    private fun onUpdateSuccess() {
        LogManager.debug(TAG, "Update Success // ${Thread.currentThread().name}")
        updateCompleteCallback?.onUpdateComplete(Callback.SUCCESS)
    }

    private fun alreadyUsingOtherPush(type: Int): Boolean {
        return remote.type != type
    }

    private fun setToken(token: String) {
        V.Preference.PUSH_TOKEN.set(context, token)
    }

    private fun setLastSyncTime() {
        V.Preference.PUSH_LAST_SYNC_TIME.set(context, System.currentTimeMillis())
    }

    private fun setSyncError() {
        isSyncing = false
        V.Preference.PUSH_SYNC_ERROR.set(context, true)
    }

    private fun setLocaleChanged() {
        V.Preference.PUSH_LOCALE_CHANGED.set(context, true)
    }

    private fun createRemote() {
        remote = RemoteFactory().selectRemote()
        LogManager.debug(
            TAG, "Created Remote Type = ${remote.type} // ${Thread.currentThread().name}"
        )
        // Logged once per install: PUSH_TYPE_LOGGED is never cleared here, so a later remote
        // change is not logged.
        sendGA()
        // A different remote type invalidates stored tokens, so they are cleared before the new
        // type is saved; saving first would make isRemoteChanged false on the next creation and
        // keep stale tokens.
        if (isRemoteChanged()) {
            clear()
            V.Preference.PUSH_TYPE.set(context, remote.type)
        }
    }

    private fun isRemoteChanged(): Boolean {
        val remoteType = V.Preference.PUSH_TYPE.get(context)
        return remoteType != remote.type
    }

    private fun checkUnknown(): Boolean {
        return remote.type == UNKNOWN_PUSH_TYPE
    }

    interface OnResetCompleteCallback {
        fun onResetComplete(callback: Callback)
    }

    interface OnUpdateCompleteCallback {
        fun onUpdateComplete(callback: Callback)
    }

    enum class Callback {
        SUCCESS,
        ERROR,
        UNKNOWN_REMOTE_ERROR
    }
}
