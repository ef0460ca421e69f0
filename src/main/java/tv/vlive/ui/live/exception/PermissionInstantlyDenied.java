package tv.vlive.ui.live.exception;

import android.app.Activity;

import tv.vlive.ui.home.record.RecordLog;
import com.naver.vapp.ui.live.tool.ActivityChecker;

/**
 * Takes a plain Activity, not a LiveContext. Handling finishes it directly, without any dialog.
 */
public class PermissionInstantlyDenied extends LiveException {
    private Activity activity;

    public PermissionInstantlyDenied(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handle() {
        RecordLog.logMessage(PermissionInstantlyDenied.class.getSimpleName(), REQUEST_ACTIVITY_FINISH);
        ActivityChecker.finishActivity(activity);
    }
}
