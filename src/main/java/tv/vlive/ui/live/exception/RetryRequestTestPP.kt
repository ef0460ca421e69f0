package tv.vlive.ui.live.exception

import tv.vlive.ui.home.record.RecordLog

/**
 * Only logs; the bandwidth scene retries its network check when it sees this exception.
 */
class RetryRequestTestPP : LiveException() {

    override fun handle() {
        RecordLog.logMessage("RetryRequestTestPP", "Request Nothing")
    }

}
