package tv.vlive.ui.live.exception;

import com.naver.vapp.R;

import tv.vlive.ui.dialog.SimpleDialog;
import tv.vlive.ui.home.record.RecordLog;
import tv.vlive.ui.live.LiveContext;

public class FailedToEstimateBandwidth extends LiveException {
    private LiveContext liveContext;

    public FailedToEstimateBandwidth(LiveContext liveContext) {
        this.liveContext = liveContext;
    }

    /**
     * Shows a temporary-error message and leaves the activity running. The answer is ignored, and
     * takeUntil ends the dialog stream on destroy.
     */
    @Override
    public void handle() {
        RecordLog.logMessage(FailedToEstimateBandwidth.class.getSimpleName(), REQUEST_DIALOG_MESSAGE);
        SimpleDialog.builder(liveContext.activity)
                .setMessage(R.string.error_temporary)
                .show()
                .takeUntil(liveContext.activity.lifecycle().destroyed())
                .subscribe();
    }
}
