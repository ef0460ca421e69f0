package tv.vlive.ui.live.exception;

import com.naver.vapp.R;

import tv.vlive.ui.dialog.SimpleDialog;
import tv.vlive.ui.live.LiveContext;
import com.naver.vapp.ui.live.tool.ActivityChecker;

public class FailedToGetTestPP extends LiveException {
    private LiveContext liveContext;

    public FailedToGetTestPP(LiveContext context) {
        this.liveContext = context;
    }

    /**
     * Shows the failure message and finishes the activity once it is answered. The subscription
     * ends if the activity is destroyed first.
     */
    @Override
    public void handle() {
        SimpleDialog.builder(liveContext.activity).setMessage(R.string.video_pp_fail).show()
                .takeUntil(liveContext.activity.lifecycle().destroyed())
                .subscribe(answer -> ActivityChecker.finishActivity(liveContext.activity));
    }
}
