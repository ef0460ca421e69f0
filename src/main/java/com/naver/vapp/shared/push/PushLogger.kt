package com.naver.vapp.shared.push

import com.naver.vapp.shared.V
import com.naver.vapp.shared.log.LogManager

object PushLogger {
    private const val tagPrefix = "Push"

    @JvmStatic
    fun log(tag: String, message: String) {
        // Every message is logged locally under "Push.<tag>"; remote sending is extra and gated by
        // a preference.
        LogManager.log("$tagPrefix.$tag", message)
        if (isDebugLogEnabled()) {
            LogManager.logToFileAndServer(LogManager.LogType.DEBUG, "$tagPrefix.$tag", message)
        }
    }

    @JvmStatic
    fun logError(tag: String, message: String, throwable: Throwable) {
        LogManager.logError("$tagPrefix.$tag", message, throwable)
        if (isDebugLogEnabled()) {
            LogManager.logToFileAndServer(LogManager.LogType.DEBUG, "$tagPrefix.$tag", message, throwable)
        }
    }

    private fun isDebugLogEnabled(): Boolean {
        // Read on each call, so toggling the preference takes effect without restarting; defaults
        // to off.
        return V.Preference.sendPushLogByNelo.getBoolean(V.context, false)
    }
}
