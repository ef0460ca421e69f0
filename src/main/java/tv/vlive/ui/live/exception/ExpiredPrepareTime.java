package tv.vlive.ui.live.exception;

import com.naver.vapp.R;

import tv.vlive.ui.dialog.SimpleDialog;
import tv.vlive.ui.live.LiveContext;
import com.naver.vapp.ui.live.tool.ActivityChecker;

/**
 * Raised when the live prepare time has expired; it tells the user and then closes the activity.
 */
public class ExpiredPrepareTime extends LiveException {

    private LiveContext liveContext;

    public ExpiredPrepareTime(LiveContext context) {
        liveContext = context;
    }

    @Override
    public void handle() {
        // takeUntil drops the dialog subscription once the activity is destroyed, so finish is not
        // called on a dead activity.
        SimpleDialog.builder(liveContext.activity).setMessage(R.string.video_expired).show().takeUntil(liveContext.activity.lifecycle().onDestroy())
                .subscribe(answer -> {
                    ActivityChecker.finishActivity(liveContext.activity);
                });
    }
}
