package tv.vlive.ui.live.exception;

import com.naver.vapp.R;

import tv.vlive.ui.dialog.SimpleDialog;
import tv.vlive.ui.home.record.RecordLog;
import tv.vlive.ui.live.LiveContext;
import com.naver.vapp.ui.live.tool.ActivityChecker;

public class NotEnoughBandwidth extends LiveException {
    private LiveContext liveContext;

    public NotEnoughBandwidth(LiveContext liveContext) {
        this.liveContext = liveContext;
    }

    /**
     * Insufficient bandwidth ends the session. The low-quality warning is shown, and any answer
     * finishes the activity unless it was destroyed first.
     */
    @Override
    public void handle() {
        RecordLog.logMessage(NotEnoughBandwidth.class.getSimpleName(), REQUEST_ACTIVITY_FINISH);
        SimpleDialog.builder(liveContext.activity)
                .setMessage(R.string.video_quality_low)
                .show()
                .takeUntil(liveContext.activity.lifecycle().destroyed())
                .subscribe(answer -> ActivityChecker.finishActivity(liveContext.activity));
    }
}
