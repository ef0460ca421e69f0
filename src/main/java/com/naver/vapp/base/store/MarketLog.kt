package com.naver.vapp.base.store

import com.naver.vapp.shared.log.LogManager

object MarketLog {
    const val TAG = "MarketLog"
    @JvmStatic
    fun log(tag: String, message: String) {
        LogManager.print("Market", message)
        val s = "[" + tag + "]" + message
        LogManager.writeLog(LogManager.LogType.INFO, TAG, s, null)
        logCeleb(s, null)
    }

    /**
     * A null message throws a NullPointerException because of the !! below.
     */
    fun logCeleb(message: String?, t: Throwable?) {
        LogManager.log(LogManager.LogType.INFO, "CELEB", message!!, t)
    }
}
