package tv.vlive.ui.live.exception;

import com.naver.vapp.R;

import tv.vlive.ui.dialog.SimpleDialog;
import tv.vlive.ui.home.record.RecordLog;
import tv.vlive.ui.live.LiveContext;
import com.naver.vapp.ui.live.tool.ActivityChecker;

public class NoNetwork extends LiveException {
    private LiveContext liveContext;

    public NoNetwork(LiveContext liveContext) {
        this.liveContext = liveContext;
    }

    /**
     * Logged as a finish request. Whatever answer the no-network dialog emits, the activity is
     * finished if it is not already finishing.
     */
    @Override
    public void handle() {
        RecordLog.logMessage(NoNetwork.class.getSimpleName(), REQUEST_ACTIVITY_FINISH);
        SimpleDialog.builder(liveContext.activity)
                .setMessage(R.string.no_network_connection)
                .show()
                .subscribe(answer -> ActivityChecker.finishActivity(liveContext.activity));
    }
}
