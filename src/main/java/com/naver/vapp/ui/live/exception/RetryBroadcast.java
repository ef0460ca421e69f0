package com.naver.vapp.ui.live.exception;

import com.naver.vapp.shared.log.RecordLog;

/**
 * Only logs; this exception causes no UI change.
 */
public class RetryBroadcast extends LiveException {

    @Override
    public void handle() {
        RecordLog.logScreen("RetryBroadcast", REQUEST_NOTHING);
    }
}
