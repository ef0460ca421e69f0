package tv.vlive.ui.live.exception;

import com.naver.vapp.R;

import tv.vlive.ui.dialog.SimpleDialog;
import tv.vlive.ui.home.record.RecordLog;
import tv.vlive.ui.live.LiveContext;
import com.naver.vapp.ui.live.tool.ActivityChecker;

public class UnexpectedException extends LiveException {
    private LiveContext liveContext;

    public UnexpectedException(LiveContext liveContext) {
        this.liveContext = liveContext;
    }

    @Override
    public void handle() {
        // Catch-all failure. The temporary-error dialog is shown and answering it finishes the
        // activity; takeUntil abandons the wait if the activity is destroyed first.
        RecordLog.logMessage(UnexpectedException.class.getSimpleName(), REQUEST_ACTIVITY_FINISH);
        SimpleDialog.builder(liveContext.activity)
                .setMessage(R.string.error_temporary)
                .show()
                .takeUntil(liveContext.activity.lifecycle().destroyed())
                .subscribe(answer -> ActivityChecker.finishActivity(liveContext.activity));
    }
}
