package tv.vlive.ui.live.exception;

import com.naver.vapp.R;

import tv.vlive.ui.dialog.SimpleDialog;
import tv.vlive.ui.home.record.RecordLog;
import tv.vlive.ui.live.LiveContext;
import com.naver.vapp.ui.live.tool.ActivityChecker;

public class FailedToUploadThumbnail extends LiveException {
    private LiveContext liveContext;

    public FailedToUploadThumbnail(LiveContext liveContext) {
        this.liveContext = liveContext;
    }

    /**
     * A failed thumbnail upload ends the session. After the temporary-error dialog is answered the
     * activity finishes, unless it was destroyed first.
     */
    @Override
    public void handle() {
        RecordLog.logMessage(FailedToUploadThumbnail.class.getSimpleName(), REQUEST_ACTIVITY_FINISH);
        SimpleDialog.builder(liveContext.activity)
                .setMessage(R.string.error_temporary)
                .show()
                .takeUntil(liveContext.activity.lifecycle().destroyed())
                .subscribe(answer -> ActivityChecker.finishActivity(liveContext.activity));
    }
}
