package com.naver.zentemex.logger

import android.util.Log

class LogcatPrinter : Logger.Printer {
    override fun log(level: Int, tag: String, message: String, tr: Throwable?) {
        // Log.println takes the level directly. A throwable needs the per-level calls instead.
        if (tr == null) {
            Log.println(level, tag, message)
        } else {
            // With a throwable, a level outside these Log constants prints nothing.
            when (level) {
                Log.VERBOSE -> Log.v(tag, message, tr)
                Log.DEBUG -> Log.d(tag, message, tr)
                Log.INFO -> Log.i(tag, message, tr)
                Log.WARN -> Log.w(tag, message, tr)
                Log.ERROR -> Log.e(tag, message, tr)
                Log.ASSERT -> Log.wtf(tag, message, tr)
            }
        }
    }

    override fun e(tag: String, message: String, tr: Throwable?) {
        super.e(tag, message, tr)
    }

    override fun w(tag: String, message: String, tr: Throwable?) {
        super.w(tag, message, tr)
    }

    override fun i(tag: String, message: String) {
        super.i(tag, message)
    }

    override fun e(tag: String, message: String) {
        super.e(tag, message)
    }

    override fun w(tag: String, message: String) {
        super.w(tag, message)
    }

    override fun d(tag: String, message: String) {
        // debug messages are ignored
    }

    override fun v(tag: String, message: String) {
        // verbose messages are ignored
    }
}
