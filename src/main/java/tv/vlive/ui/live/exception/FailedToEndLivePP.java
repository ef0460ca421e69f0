package tv.vlive.ui.live.exception;

import com.naver.vapp.R;

import tv.vlive.ui.dialog.SimpleDialog;
import tv.vlive.ui.home.record.RecordLog;
import tv.vlive.ui.live.LiveContext;

public class FailedToEndLivePP extends LiveException {
    private LiveContext liveContext;

    public FailedToEndLivePP(LiveContext liveContext) {
        this.liveContext = liveContext;
    }

    /**
     * This only informs the user. Unlike most handlers here the activity stays open, which matches
     * the REQUEST_DIALOG_MESSAGE log tag.
     */
    @Override
    public void handle() {
        RecordLog.logMessage(FailedToEndLivePP.class.getSimpleName(), REQUEST_DIALOG_MESSAGE);
        SimpleDialog.builder(liveContext.activity)
                .setMessage(R.string.error_temporary)
                .show()
                .takeUntil(liveContext.activity.lifecycle().destroyed())
                .subscribe();
    }
}
