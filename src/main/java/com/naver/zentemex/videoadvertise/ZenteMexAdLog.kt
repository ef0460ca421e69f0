package com.naver.zentemex.videoadvertise

import com.naver.zentemex.logger.Logger
import com.naver.zentemex.videoadvertise.logger.AdLog

/**
 * Bridges the ad module's logging to the player Logger; only info, warn and error reach it, debug
 * and verbose are dropped.
 */
class ZenteMexAdLog : AdLog {

    override fun info(tag: String, msg: String, tr: Throwable?) {
        Logger.info(tag, msg, tr)
    }

    override fun debug(tag: String, msg: String, tr: Throwable?) {
        // Debug messages are not forwarded to Logger.
    }

    override fun error(tag: String, msg: String, tr: Throwable?) {
        Logger.error(tag, msg, tr)
    }

    override fun warn(tag: String, msg: String, tr: Throwable?) {
        Logger.warn(tag, msg, tr)
    }

    override fun verbose(tag: String, msg: String, tr: Throwable?) {
        // Verbose messages are not forwarded to Logger.
    }
}
