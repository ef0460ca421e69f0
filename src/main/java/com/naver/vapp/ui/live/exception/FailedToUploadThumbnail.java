package com.naver.vapp.ui.live.exception;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.dialog.SimpleDialog;
import com.naver.vapp.shared.log.RecordLog;
import com.naver.vapp.ui.live.LiveContext;
import com.naver.vapp.ui.live.tool.ActivityChecker;

/**
 * Logged as an activity-finish request; the activity ends only after the dialog is answered.
 */
public class FailedToUploadThumbnail extends LiveException {

    private LiveContext context;

    public FailedToUploadThumbnail(LiveContext context) {
        this.context = context;
    }

    @Override
    public void handle() {
        RecordLog.logScreen("FailedToUploadThumbnail", REQUEST_ACTIVITY_FINISH);

        SimpleDialog.builder(context.broadcastFragment)
                .setMessage(R.string.rh)
                .show()
                .takeUntil(context.broadcastFragment.lifecycle().destroyEvent())
                .subscribe(answer -> onDialogAnswer(answer));
    }

    private void onDialogAnswer(SimpleDialog.Answer answer) throws Exception {
        ActivityChecker.finishActivity(context.activity);
    }
}
