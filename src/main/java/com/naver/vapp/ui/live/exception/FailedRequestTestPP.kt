package com.naver.vapp.ui.live.exception

import com.naver.vapp.shared.log.RecordLog
import com.naver.vapp.ui.live.LiveContext
import com.naver.vapp.ui.live.tool.ActivityChecker

/**
 * Raised when the PP test request fails; handling logs and then finishes the live activity.
 */
class FailedRequestTestPP(context: LiveContext) : LiveException() {

    private val liveContext = context

    override fun handle() {
        RecordLog.logScreen("FailedRequestTestPP", "Activity Finish by PP")
        ActivityChecker.finishActivity(liveContext.activity)
    }
}
