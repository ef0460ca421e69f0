package com.naver.vapp.ui.live.exception;

import com.naver.vapp.shared.log.RecordLog;
import com.naver.vapp.ui.live.LiveContext;
import com.naver.vapp.ui.live.tool.ActivityChecker;

/**
 * Finishes the activity at once and shows no dialog.
 */
public class FailedToGetLivePP extends LiveException {

    private LiveContext context;

    public FailedToGetLivePP(LiveContext context) {
        this.context = context;
    }

    @Override
    public void handle() {
        RecordLog.logScreen("FailedToGetLivePP", REQUEST_ACTIVITY_FINISH);
        ActivityChecker.finishActivity(context.activity);
    }
}
