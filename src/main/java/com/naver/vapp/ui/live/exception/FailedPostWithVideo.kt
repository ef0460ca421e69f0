package com.naver.vapp.ui.live.exception

import com.naver.vapp.shared.log.RecordLog
import com.naver.vapp.ui.live.LiveContext
import com.naver.vapp.ui.live.tool.ActivityChecker

/**
 * Raised when posting with video fails; handling ends the live activity instead of retrying.
 */
class FailedPostWithVideo(context: LiveContext) : LiveException() {

    private val liveContext = context

    override fun handle() {
        RecordLog.logScreen("FailedPostWithVideo", "Activity Finish by postWithVideo")
        ActivityChecker.finishActivity(liveContext.activity)
    }
}
