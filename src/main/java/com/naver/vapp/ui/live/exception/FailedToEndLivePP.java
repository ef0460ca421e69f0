package com.naver.vapp.ui.live.exception;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.dialog.SimpleDialog;
import com.naver.vapp.shared.log.RecordLog;
import com.naver.vapp.ui.live.LiveContext;

/**
 * Shows an error dialog and keeps the activity open, since the subscription ignores the answer.
 */
public class FailedToEndLivePP extends LiveException {

    private LiveContext context;

    public FailedToEndLivePP(LiveContext context) {
        this.context = context;
    }

    @Override
    public void handle() {
        RecordLog.logScreen("FailedToEndLivePP", REQUEST_DIALOG_MESSAGE);

        SimpleDialog.builder(context.broadcastFragment)
                .setMessage(R.string.rh)
                .show()
                .takeUntil(context.broadcastFragment.lifecycle().destroyEvent())
                .subscribe();
    }
}
