package com.naver.vapp.ui.live.exception;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.dialog.SimpleDialog;
import com.naver.vapp.shared.log.RecordLog;
import com.naver.vapp.ui.live.LiveContext;
import com.naver.vapp.ui.live.tool.ActivityChecker;

/**
 * Any answer to the bandwidth dialog finishes the activity, unless the fragment is destroyed
 * first.
 */
public class NotEnoughBandwidth extends LiveException {

    private LiveContext context;

    public NotEnoughBandwidth(LiveContext context) {
        this.context = context;
    }

    @Override
    public void handle() {
        RecordLog.logScreen("NotEnoughBandwidth", REQUEST_ACTIVITY_FINISH);

        SimpleDialog.builder(context.broadcastFragment)
                .setMessage(R.string.iY)
                .show()
                .takeUntil(context.broadcastFragment.lifecycle().destroyEvent())
                .subscribe(answer -> onDialogAnswer(answer));
    }

    private void onDialogAnswer(SimpleDialog.Answer answer) throws Exception {
        ActivityChecker.finishActivity(context.activity);
    }
}
