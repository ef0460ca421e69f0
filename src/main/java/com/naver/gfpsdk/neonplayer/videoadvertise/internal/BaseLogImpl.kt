/*
 * Sends each AdLog level to the android.util.Log method of the same level, passing on the tag, the
 * message and the throwable. Log accepts a null throwable and then writes the message only.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.internal

import android.util.Log
import com.naver.gfpsdk.neonplayer.videoadvertise.logger.AdLog

/**
 * Default log sink: writes to the Android log.
 */
internal class BaseLogImpl : AdLog {
    override fun v(tag: String, msg: String, tr: Throwable?) {
        Log.v(tag, msg, tr)
    }

    override fun d(tag: String, msg: String, tr: Throwable?) {
        Log.d(tag, msg, tr)
    }

    override fun i(tag: String, msg: String, tr: Throwable?) {
        Log.i(tag, msg, tr)
    }

    override fun w(tag: String, msg: String, tr: Throwable?) {
        Log.w(tag, msg, tr)
    }

    override fun e(tag: String, msg: String, tr: Throwable?) {
        Log.e(tag, msg, tr)
    }
}
