package com.naver.zentemex.player

import android.os.Handler
import android.os.Looper

class TimeoutCondition(private val durationMs: Long) : BaseCondition(), Runnable {
    private val handler = Handler(Looper.getMainLooper())

    override fun cancel() {
        handler.removeCallbacks(this)
    }

    override fun onRequested(callerPriority: Int) {
        // A zero or negative duration completes at once without posting.
        if (durationMs <= 0) {
            complete()
        } else {
            // Posted on the main looper, so completion runs on the main thread; cancel removes
            // this pending post.
            handler.postDelayed(this, durationMs)
        }
    }

    override fun run() {
        complete()
    }

    override fun toString(): String {
        return "timeout=${durationMs}"
    }
}
