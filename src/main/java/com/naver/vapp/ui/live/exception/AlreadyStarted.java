package com.naver.vapp.ui.live.exception;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.dialog.SimpleDialog;
import com.naver.vapp.shared.log.RecordLog;
import com.naver.vapp.ui.live.LiveContext;
import com.naver.vapp.ui.live.tool.ActivityChecker;

/**
 * Shown when a broadcast is already running; the dialog cannot be cancelled, and any answer
 * finishes the activity.
 */
public class AlreadyStarted extends LiveException {

    private LiveContext context;

    public AlreadyStarted(LiveContext context) {
        this.context = context;
    }

    @Override
    public void handle() {
        RecordLog.logScreen("AlreadyStarted", REQUEST_ACTIVITY_FINISH);

        // takeUntil ends the subscription when the fragment is destroyed, so finishActivity is not
        // called after that point.
        SimpleDialog.builder(context.broadcastFragment)
                .setMessage(R.string.u5)
                .setCancelable(false)
                .show()
                .takeUntil(context.broadcastFragment.lifecycle().destroyEvent())
                .subscribe(answer -> onDialogAnswer(answer));
    }

    private void onDialogAnswer(SimpleDialog.Answer answer) throws Exception {
        ActivityChecker.finishActivity(context.activity);
    }
}
