package com.naver.vapp.shared.log

import android.app.Application
import android.os.SystemClock
import android.text.TextUtils
import android.text.format.DateFormat
import android.util.Log
import com.naver.vapp.shared.V
import com.naver.vapp.shared.VAppPolicy
import com.naver.vapp.shared.util.NetworkUtil
import com.navercorp.nelo2.android.NeloLog
import com.navercorp.nelo2.android.NeloSessionMode
import com.navercorp.nelo2.android.HTTPSFactory
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Locale

object LogManager {

    private var logDirectory: String? = null

    private val writeLock = Object()

    private const val MAX_ENTRIES = 1000

    /**
     * 1024 * 1024 * 1024 = 1,073,741,824 bytes, which still fits in Int.
     */
    private const val MAX_LOG_FILE_SIZE = 1024 * 1024 * 1024

    private var currentLogFile: File? = null

    enum class LogType {
        DECODER_FAIL,
        INFO,
        DEBUG,
        WARNING,
        ERROR,
        FATAL,
    }

    /**
     * Read once at object init; the log methods query VAppPolicy.isDebug again on every call.
     */
    private val debugEnabled: Boolean = VAppPolicy.isDebug

    @JvmStatic
    fun setUserId(userId: String?) {
        NeloLog.setUserID(userId)
    }

    @JvmStatic
    @JvmOverloads
    fun verbose(tag: String, text: String, e: Throwable? = null) {
        if (VAppPolicy.isDebug) {
            if (e == null) {
                Log.v(tag, text)
            } else {
                Log.v(tag, text, e)
            }
        }
        val enableDebugServer = V.Config.isDebugSettingEnabled
        // Verbose entries are recorded as DEBUG and never sent to the server.
        dispatch(LogType.DEBUG, tag, text, e, enableDebugServer, false)
    }

    @JvmStatic
    @JvmOverloads
    fun warn(tag: String, text: String, e: Throwable? = null) {
        if (VAppPolicy.isDebug) {
            if (e == null) {
                Log.w(tag, text)
            } else {
                Log.w(tag, text, e)
            }
        }
        val enableDebugServer = V.Config.isDebugSettingEnabled
        dispatch(LogType.WARNING, tag, text, e, enableDebugServer, false)
    }

    @JvmStatic
    private fun dispatch(logType: LogType, tag: String, text: String, e: Throwable?, writeFile: Boolean, writeServer: Boolean) {
        if (writeFile) {
            writeToFile(formatLogLine(logType, tag, text, e))
        }
        if (writeServer) {
            sendToServer(logType, tag, text, e)
        }
    }

    @JvmStatic
    private fun writeToFile(text: String) {
        val logDirectory = logDirectory
        // 파일을 쓰는 시도를 막는다
        if (TextUtils.isEmpty(text) || logDirectory == null) {
            return
        }
        // Once set, the same file is reused until it reaches the size limit, even after the date
        // changes.
        var targetFile = currentLogFile
        // 現在のファイルがないor最大サイズ超過
        if (targetFile == null || targetFile.length() >= MAX_LOG_FILE_SIZE) {
            val targetDir = File("$logDirectory/${getDateFolderName()}")
            // dirがない場合は作る
            targetDir.mkdirs()
            // Example: two entries already in today's folder give 3.txt; a null listing counts as
            // zero.
            val fileIndex = (targetDir.list()?.size?: 0) + 1  // 最初は1からスタート
            targetFile = File("$logDirectory/${getDateFolderName()}/$fileIndex.txt")
            currentLogFile = targetFile
        }
        try {
            // The lock covers only the append; choosing the file above runs outside it.
            synchronized(writeLock) {
                // Opened in append mode and closed per line, so each entry is flushed before
                // returning.
                BufferedWriter(FileWriter(targetFile, true)).apply {
                    write(text)
                    newLine()
                    flush()
                }.close()
            }
        } catch (e: Throwable) {
            // Every failure is caught here, so writing a log line never throws to the caller.
            e.printStackTrace()
        }
    }

    @JvmStatic
    private fun sendToServer(type: LogType, tag: String, message: String, t: Throwable?) {
        // 필수값 체크
        if (TextUtils.isEmpty(message)) {
            return
        }
        // DECODER_FAIL and INFO both go to NeloLog.info.
        when (type) {
            LogType.FATAL -> NeloLog.fatal(t, tag, message)
            LogType.ERROR -> NeloLog.error(t, tag, message)
            LogType.WARNING -> NeloLog.warn(t, tag, message)
            LogType.DEBUG -> NeloLog.debug(t, tag, message)
            else -> NeloLog.info(t, tag, message)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun debug(tag: String, text: String, e: Throwable? = null) {
        if (VAppPolicy.isDebug) {
            if (e == null) {
                Log.d(tag, text)
            } else {
                Log.d(tag, text, e)
            }
        }
        val enableDebugServer = V.Config.isDebugSettingEnabled
        dispatch(LogType.DEBUG, tag, text, e, enableDebugServer, false)
    }

    @JvmStatic
    @JvmOverloads
    fun error(tag: String, text: String, e: Throwable? = null) {
        if (VAppPolicy.isDebug) {
            if (e == null) {
                Log.e(tag, text)
            } else {
                Log.e(tag, text, e)
            }
        }
        val enableDebugServer = V.Config.isDebugSettingEnabled
        // Only error, fatal and logToFileAndServer send to the server.
        dispatch(LogType.ERROR, tag, text, e, enableDebugServer, true)
    }

    @JvmStatic
    @JvmOverloads
    fun fatal(tag: String, text: String, e: Throwable? = null) {
        if (VAppPolicy.isDebug) {
            if (e == null) {
                Log.e(tag, text)
            } else {
                Log.e(tag, text, e)
            }
        }
        val enableDebugServer = V.Config.isDebugSettingEnabled
        dispatch(LogType.FATAL, tag, text, e, enableDebugServer, true)
    }

    private fun getDateFolderName(): String {
        return DateFormat.format("yyyy-MM-dd", System.currentTimeMillis()).toString()
    }

    private val timeFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.US)

    @JvmStatic
    private fun formatLogLine(logType: LogType, tag: String, text: String, e: Throwable?): String {
        val time = timeFormat.format(System.currentTimeMillis())
        // Example: "[12:00:01.250][ERROR][Tag]message", with no space before the text.
        var log = "[%s][%s][%s]%s".format(time, logType.name, tag, text)

        // stack trace적어두기
        if (e != null) {
            log += "\n" + formatThrowable(e)
        }
        return log
    }

    @JvmStatic
    fun getCurrentLogFilePath(): String? {
        return currentLogFile?.absolutePath
    }

    @JvmStatic
    fun getNetworkTag(): String {
        val networkUtil = NetworkUtil.getInstance()
        // Wi-Fi is checked first, so a device with both connections reports [WIFI].
        return if (networkUtil.isWifiConnected()) "[WIFI]"
        else if (networkUtil.isMobileConnected()) "[CELLULAR]"
        else if (networkUtil.isNetworkAvailable()) "[UNAVAILABLE]"
        else "[UNDEFINED]"
    }

    /**
     * Writes to logcat only (debug builds), without the log file or the server.
     */
    @JvmStatic
    fun print(tag: String, text: String) {
        if (VAppPolicy.isDebug) {
            Log.d(tag, text)
        }
    }

    /**
     * The device state written beside connection logs: the network tag and the uptime in ms.
     */
    @JvmStatic
    fun currentStatus(): String {
        return getNetworkTag() + "[" + getUptimeMillis() + "]"
    }

    @JvmStatic
    fun getUptimeMillis(): Int {
        // toInt() truncates: uptime past Int.MAX_VALUE ms, about 24.8 days, wraps to negative.
        return SystemClock.uptimeMillis().toInt()
    }

    @JvmStatic
    private fun formatThrowable(throwable: Throwable): String {
        val builder = StringBuilder()
        builder.append(throwable.toString())
        builder.append('\n')
        throwable.stackTrace.forEach {
            builder.append(it.toString())
            builder.append('\n')
        }
        return builder.toString()
    }

    @JvmStatic
    @JvmOverloads
    fun info(tag: String, text: String, e: Throwable? = null) {
        if (VAppPolicy.isDebug) {
            if (e == null) {
                Log.i(tag, text)
            } else {
                Log.i(tag, text, e)
            }
        }
        val enableDebugServer = V.Config.isDebugSettingEnabled
        dispatch(LogType.INFO, tag, text, e, enableDebugServer, false)
    }

    @JvmStatic
    fun initNeloLogging(application: Application?, versionName: String?, loginVNo: String?) {
        NeloLog.setSendInitLog(NeloSessionMode.SEND_SESSION_WITHOUT_SAVE)
        NeloLog.init(application, "log-collector.example", HTTPSFactory(), "YOUR_NELO_PROJECT_NAME", versionName, loginVNo)

        NeloLog.setNeloCrashCallback(UserActionManager)
        NeloLog.setNeloEnable(true)
    }

    @JvmStatic
    @JvmOverloads
    fun logToFileAndServer(logType: LogType, tag: String, text: String, e: Throwable? = null){

        val enableDebugServer = V.Config.isDebugSettingEnabled
        // Server sending happens for every type here; file writing still follows the debug
        // setting.
        dispatch(logType, tag, text, e, enableDebugServer, true)
    }

    fun isDebugEnabled(): Boolean {
        return debugEnabled
    }

    fun initLogDirectory(application: Application) {
        val isOnceRunInThisApp = V.Config.debugOrNonRelease
        val isLogFileEnabledManually = V.Config.isDebugSettingEnabled
        // Unless both flags hold, logDirectory stays null and all file writes are skipped.
        if (isOnceRunInThisApp && isLogFileEnabledManually) {
            try {
                // getExternalFilesDir may return null; a thrown error also leaves the directory
                // null.
                logDirectory = application.applicationContext.getExternalFilesDir("log")?.path
            } catch (e: Throwable) {
            }
            if (logDirectory == null) {
                Log.e("LogManager", "Create log file failed.")
            }
        }
    }

    // Short names that callers use for the levels above.
    @JvmStatic
    @JvmOverloads
    fun d(tag: String, text: String, e: Throwable? = null) = debug(tag, text, e)

    @JvmStatic
    @JvmOverloads
    fun log(tag: String, text: String, e: Throwable? = null) = debug(tag, text, e)

    /**
     * Logs at the level the type names; DECODER_FAIL and FATAL are logged as errors.
     */
    @JvmStatic
    @JvmOverloads
    fun log(type: LogType, tag: String, text: String?, e: Throwable? = null) = when (type) {
        LogType.DEBUG -> debug(tag, text ?: "", e)
        LogType.INFO -> info(tag, text ?: "", e)
        LogType.WARNING -> warn(tag, text ?: "", e)
        else -> error(tag, text ?: "", e)
    }

    @JvmStatic
    @JvmOverloads
    fun i(tag: String, text: String, e: Throwable? = null) = info(tag, text, e)

    @JvmStatic
    @JvmOverloads
    fun w(tag: String, text: String, e: Throwable? = null) = warn(tag, text, e)

    @JvmStatic
    @JvmOverloads
    fun e(tag: String, text: String, e: Throwable? = null) = error(tag, text, e)

    @JvmStatic
    @JvmOverloads
    fun logError(tag: String, text: String, e: Throwable? = null) = error(tag, text, e)

    @JvmStatic
    fun logException(tag: String, text: String, e: Throwable?) = error(tag, text, e)

    @JvmStatic
    @JvmOverloads
    fun logInfo(tag: String, text: String, e: Throwable? = null) = info(tag, text, e)

    /**
     * Writes the line to the log file only (skipped while the log directory is not set up).
     */
    @JvmStatic
    fun writeLog(logType: LogType, tag: String, text: String, e: Throwable?) = dispatch(logType, tag, text, e, true, false)

    @JvmStatic
    fun logEvent(tag: String, text: String) = info(tag, text)

    @JvmStatic
    fun noOp() {
        // Intentionally empty.
    }

    @JvmStatic
    fun noOpSecond() {
        // Intentionally empty.
    }
}
