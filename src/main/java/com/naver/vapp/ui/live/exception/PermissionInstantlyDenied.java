package com.naver.vapp.ui.live.exception;

import android.app.Activity;

import com.naver.vapp.shared.log.RecordLog;
import com.naver.vapp.ui.live.tool.ActivityChecker;

/**
 * Finishes the activity straight away and shows no dialog.
 */
public class PermissionInstantlyDenied extends LiveException {

    private Activity activity;

    public PermissionInstantlyDenied(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handle() {
        RecordLog.logScreen("PermissionInstantlyDenied", REQUEST_ACTIVITY_FINISH);
        ActivityChecker.finishActivity(activity);
    }
}
