package tv.vlive.ui.live.exception;

import tv.vlive.ui.home.record.RecordLog;
import tv.vlive.ui.live.LiveContext;
import com.naver.vapp.ui.live.tool.ActivityChecker;

public class FailedToGetLivePP extends LiveException {
    private LiveContext liveContext;

    public FailedToGetLivePP(LiveContext liveContext) {
        this.liveContext = liveContext;
    }

    /**
     * Finishes at once with no dialog. The call is skipped if the activity is already finishing.
     */
    @Override
    public void handle() {
        RecordLog.logMessage(FailedToGetLivePP.class.getSimpleName(), REQUEST_ACTIVITY_FINISH);
        ActivityChecker.finishActivity(liveContext.activity);
    }
}
