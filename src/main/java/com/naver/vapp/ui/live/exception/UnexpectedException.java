package com.naver.vapp.ui.live.exception;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.dialog.SimpleDialog;
import com.naver.vapp.shared.log.RecordLog;
import com.naver.vapp.ui.live.LiveContext;
import com.naver.vapp.ui.live.tool.ActivityChecker;

/**
 * Catch-all failure: it shows a generic error and then finishes the activity.
 */
public class UnexpectedException extends LiveException {

    private LiveContext context;

    public UnexpectedException(LiveContext context) {
        this.context = context;
    }

    @Override
    public void handle() {
        RecordLog.logScreen("UnexpectedException", REQUEST_ACTIVITY_FINISH);

        SimpleDialog.builder(this.context.broadcastFragment)
                .setMessage(R.string.rh)
                .show()
                .takeUntil(this.context.broadcastFragment.lifecycle().destroyEvent())
                .subscribe(answer -> onDialogAnswer(answer));
    }

    private void onDialogAnswer(SimpleDialog.Answer answer) throws Exception {
        ActivityChecker.finishActivity(this.context.activity);
    }
}
