package com.naver.gfpsdk.neonplayer.videoadvertise.logger

/**
 * Sink for the ad module's log lines; set through AdSettings.adLog. The Throwable may be null.
 */
interface AdLog {
    fun v(tag: String, msg: String, tr: Throwable?)
    fun d(tag: String, msg: String, tr: Throwable?)
    fun i(tag: String, msg: String, tr: Throwable?)
    fun w(tag: String, msg: String, tr: Throwable?)
    fun e(tag: String, msg: String, tr: Throwable?)
}
