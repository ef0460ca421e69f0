package tv.vlive.ui.live.exception;

import tv.vlive.ui.home.record.RecordLog;

/**
 * Signals a retry. handle() only logs and shows nothing, so the activity keeps running.
 */
public class RetryBroadcast extends LiveException {
    @Override
    public void handle() {
        RecordLog.logMessage(RetryBroadcast.class.getSimpleName(), REQUEST_NOTHING);
    }
}
