package com.naver.vapp.ui.live.exception

import com.naver.vapp.shared.log.RecordLog

/**
 * Handling only logs; the activity stays open and no request is sent.
 */
class RetryRequestTestPP : LiveException() {

    override fun handle() {
        RecordLog.logScreen("RetryRequestTestPP", "Request Nothing")
    }
}
