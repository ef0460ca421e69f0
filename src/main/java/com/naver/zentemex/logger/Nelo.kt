package com.naver.zentemex.logger

import android.app.Application
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Log
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.utils.isJapanRegionCode
import com.navercorp.nelo2.android.HTTPSFactory
import com.navercorp.nelo2.android.NeloLog
import java.util.concurrent.atomic.AtomicBoolean

/**
 * log to nelo server
 */
object Nelo : Logger.Printer {
    private const val neloServiceName = "neonplayer-android"
    private const val neloInstanceName = "neonplayer-android"
    private const val defaultStoreUrl = "https://collector.example/_store"
    private const val alternateStoreUrl = "https://collector-alt.example/_store"

    private val thread by lazy {
        HandlerThread("LoggerThread").apply { start() }
    }
    private val handler by lazy { Handler(thread.looper) }
    private val pendingActions = mutableListOf<() -> Unit>()
    private val initialized = AtomicBoolean(false)

    private var pendingTag: String? = null
    val storage: LogStorage = LogStorage

    var userId: String? = null
        set(value) {
            field = value
            // The field updates at once, but the library sees the ID only after init; a null or
            // blank ID leaves the previous one in place.
            runOnNeloThread {
                if (!value.isNullOrBlank()) {
                    NeloLog.setUserID(neloInstanceName, value)
                }
            }
        }

    private fun updateCustomMessage(key: String, value: String?) {
        if (value == null) {
            NeloLog.removeCustomMessage(neloInstanceName, key)
        } else {
            NeloLog.putCustomMessage(neloInstanceName, key, value)
        }
    }

    var tag: String?
        get() = pendingTag
        set(value) {
            pendingTag = value
        }

    private fun runOnNeloThread(block: () -> Unit) {
        // While disabled, log calls are discarded outright; only init is kept for replay.
        if (!enabled) return
        // Blocks that run before init succeeds are dropped, not queued, and any exception from the
        // logging library is swallowed so the logger thread never dies.
        val safeBlock = {
            if (initialized.get()) {
                try {
                    block()
                } catch (e: Exception) {
                    // NO OP
                }
            }
        }
        // Work already on the logger thread runs inline rather than being posted behind queued
        // blocks, so nested calls keep their order.
        if (Looper.myLooper() == thread.looper) {
            safeBlock()
        } else {
            handler.post(safeBlock)
        }
    }

    override fun log(level: Int, tag: String, message: String, e: Throwable?) {
        // The pending tag is taken on the caller's thread and cleared here, so it applies to
        // exactly one following print; with none set, "log" is used.
        val neloTag = pendingTag?.also { pendingTag = null } ?: "log"
        // Levels other than DEBUG, INFO, WARN, ERROR and ASSERT (for example Log.VERBOSE) are not
        // sent.
        runOnNeloThread({
            when (level) {
                Log.DEBUG -> NeloLog.debugWithInstanceName(
                    neloInstanceName,
                    e,
                    neloTag,
                    message,
                    tag
                )
                Log.INFO -> NeloLog.infoWithInstanceName(
                    neloInstanceName,
                    e,
                    neloTag,
                    message,
                    tag
                )
                Log.WARN -> NeloLog.warnWithInstanceName(
                    neloInstanceName,
                    e,
                    neloTag,
                    message,
                    tag
                )
                Log.ERROR -> NeloLog.errorWithInstanceName(
                    neloInstanceName,
                    e,
                    neloTag,
                    message,
                    tag
                )
                Log.ASSERT -> NeloLog.fatalWithInstanceName(
                    neloInstanceName,
                    e,
                    neloTag,
                    message,
                    tag
                )
            }
        })
    }

    /**
     * Init Nelo
     * @param application application
     * @param applicationName application name
     * @param appVersion application version
     * @param playerId player id
     * @param region region code
     */
    fun init(
        application: Application,
        applicationName: String,
        appVersion: String,
        playerId: String,
        region: String?
    ) {
        // While disabled, init is deferred and replayed when enabled becomes true; repeated calls
        // queue repeated inits.
        if (!enabled) {
            pendingActions.add {
                init(
                    application,
                    applicationName,
                    appVersion,
                    playerId,
                    region
                )
            }
            return
        }
        try {
            NeloLog.initWithInstanceName(
                neloInstanceName,
                application,
                if (region.isJapanRegionCode()) alternateStoreUrl else defaultStoreUrl,
                HTTPSFactory(),
                neloServiceName,
                ZenteMex.VERSION_NAME.toNeloCompatibleVersionName(application)
            )
            NeloLog.putCustomMessage(neloInstanceName, "AppName", applicationName)
            NeloLog.putCustomMessage(neloInstanceName, "AppVersion", appVersion)
            NeloLog.putCustomMessage(neloInstanceName, "PlayerId", playerId)
            userId?.let { if (it.isNotBlank()) NeloLog.setUserID(neloInstanceName, it) }
            Log.i("NELO", "NELO activated")
            // The flag is set only after the instance and its custom messages are in place, so
            // queued blocks never log to a half-built instance.
            initialized.compareAndSet(false, true)
        } catch (t: Throwable) {
            Log.w("NELO", "NELO deactivated", t)
            // Any failure, including a second init that throws, turns logging off until init
            // succeeds.
            initialized.compareAndSet(true, false)
        }
    }

    var enabled = true
        @Synchronized
        get
        @Synchronized
        set(value) {
            field = value
            if (value) {
                // Replay runs inside the synchronized setter, so init executes on whichever thread
                // enabled logging.
                pendingActions.forEach { it() }
                pendingActions.clear()
            }
        }

    override fun v(tag: String, message: String) {
    }

    override fun d(tag: String, message: String) {
    }

    /**
     * Print error log
     */
    fun error(errorCode: String, message: String, errorLocation: String? = null, e: Throwable? = null) {
        runOnNeloThread({
            // Errors are flushed at once so they are sent without waiting for the library's own
            // batching.
            NeloLog.errorWithInstanceName(neloInstanceName, e, errorCode, message, errorLocation)
            NeloLog.flush(neloInstanceName)
        })
    }

    /**
     * Print info log
     */
    fun info(errorCode: String, location: String, body: String) {
        runOnNeloThread({
            NeloLog.infoWithInstanceName(neloInstanceName, errorCode, body, location)
        })
    }

    /**
     * Print warn log
     */
    fun warn(errorCode: String, location: String, body: String) {
        runOnNeloThread({
            NeloLog.warnWithInstanceName(neloInstanceName, errorCode, body, location)
        })
    }

    /**
     * Print debug log
     */
    fun debug(errorCode: String, location: String, body: String) {
        runOnNeloThread({
            NeloLog.debugWithInstanceName(neloInstanceName, errorCode, body, location)
        })
    }

    /**
     * Update custom messages
     */
    fun updateCustomMessages(vararg messages: Pair<String, String?>) {
        runOnNeloThread({
            // A null value removes the key; pairs are applied in the given order, so the last
            // value for a repeated key wins.
            for ((key, value) in messages) {
                updateCustomMessage(key, value)
            }
        })
    }
}
