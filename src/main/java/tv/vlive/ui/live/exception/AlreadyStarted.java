package tv.vlive.ui.live.exception;

import com.naver.vapp.R;

import tv.vlive.ui.dialog.SimpleDialog;
import tv.vlive.ui.home.record.RecordLog;
import tv.vlive.ui.live.LiveContext;
import com.naver.vapp.ui.live.tool.ActivityChecker;

/**
 * Raised when the broadcast has already started; the user must acknowledge the message before the
 * live activity is closed.
 */
public class AlreadyStarted extends LiveException {
    private LiveContext liveContext;

    public AlreadyStarted(LiveContext liveContext) {
        this.liveContext = liveContext;
    }

    @Override
    public void handle() {
        RecordLog.logMessage(AlreadyStarted.class.getSimpleName(), REQUEST_ACTIVITY_FINISH);
        // The dialog can't be cancelled, so leaving it means answering, which finishes the
        // activity. takeUntil drops the wait if the activity is destroyed first.
        SimpleDialog.builder(liveContext.activity)
                .setMessage(R.string.broadcast_started)
                .setCancelable(false)
                .show()
                .takeUntil(liveContext.activity.lifecycle().destroyed())
                .subscribe(answer -> ActivityChecker.finishActivity(liveContext.activity));
    }
}
