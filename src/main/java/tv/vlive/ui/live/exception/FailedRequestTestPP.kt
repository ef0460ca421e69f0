package tv.vlive.ui.live.exception

import tv.vlive.ui.home.record.RecordLog
import tv.vlive.ui.live.LiveContext
import com.naver.vapp.ui.live.tool.ActivityChecker

/**
 * Handles the failure by logging it and closing the live activity unless it is already finishing.
 */
class FailedRequestTestPP(private val context: LiveContext) : LiveException() {

    override fun handle() {
        RecordLog.logMessage("FailedRequestTestPP", "Activity Finish by PP")
        ActivityChecker.finishActivity(context.activity)
    }

}
