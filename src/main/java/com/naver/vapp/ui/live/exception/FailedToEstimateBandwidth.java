package com.naver.vapp.ui.live.exception;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.dialog.SimpleDialog;
import com.naver.vapp.shared.log.RecordLog;
import com.naver.vapp.ui.live.LiveContext;

/**
 * Shares its message with FailedToEndLivePP; the dialog closes without leaving the screen.
 */
public class FailedToEstimateBandwidth extends LiveException {

    private LiveContext context;

    public FailedToEstimateBandwidth(LiveContext context) {
        this.context = context;
    }

    @Override
    public void handle() {
        RecordLog.logScreen("FailedToEstimateBandwidth", REQUEST_DIALOG_MESSAGE);

        SimpleDialog.builder(context.broadcastFragment)
                .setMessage(R.string.rh)
                .show()
                .takeUntil(context.broadcastFragment.lifecycle().destroyEvent())
                .subscribe();
    }
}
