package com.naver.gfpsdk.neonplayer.videoadvertise.logger

import com.naver.gfpsdk.neonplayer.videoadvertise.internal.BaseLogImpl

/**
 * The sink and the debug switch are volatile, so a change made on one thread is seen by other
 * threads.
 */
object Logger {
    @Volatile
    var adLog: AdLog = BaseLogImpl()

    @Volatile
    var debugMode = false

    fun v(tag: String, msg: String, tr: Throwable? = null) {
        if (!debugMode) return
        adLog.v(tag, msg, tr)
    }

    fun d(tag: String, msg: String, tr: Throwable? = null) {
        if (!debugMode) return
        adLog.d(tag, msg, tr)
    }

    fun i(tag: String, msg: String, tr: Throwable? = null) {
        if (!debugMode) return
        adLog.e(tag, msg, tr)
    }

    /**
     * Errors and warnings are always written, whatever debugMode is. Only v, d and i are skipped
     * when it is off.
     */
    fun e(tag: String, msg: String, tr: Throwable? = null) {
        adLog.e(tag, msg, tr)
    }

    fun w(tag: String, msg: String, tr: Throwable? = null) {
        adLog.w(tag, msg, tr)
    }
}
