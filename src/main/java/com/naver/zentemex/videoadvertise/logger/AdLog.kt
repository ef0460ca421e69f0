package com.naver.zentemex.videoadvertise.logger

/**
 * Each call may pass a Throwable; it defaults to null when omitted.
 */
interface AdLog {
    fun debug(tag: String, msg: String, tr: Throwable? = null)
    fun verbose(tag: String, msg: String, tr: Throwable? = null)
    fun info(tag: String, msg: String, tr: Throwable? = null)
    fun error(tag: String, msg: String, tr: Throwable? = null)
    fun warn(tag: String, msg: String, tr: Throwable? = null)
}
