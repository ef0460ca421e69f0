package com.naver.vapp.ui.live.exception;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.dialog.SimpleDialog;
import com.naver.vapp.shared.log.RecordLog;
import com.naver.vapp.ui.live.LiveContext;

/**
 * The only dialog here without takeUntil, so the answer handler may still run after the fragment
 * is destroyed.
 */
public class NoNetwork extends LiveException {

    private LiveContext context;

    public NoNetwork(LiveContext context) {
        this.context = context;
    }

    @Override
    public void handle() {
        RecordLog.logScreen("NoNetwork", REQUEST_ACTIVITY_FINISH);

        SimpleDialog.builder(context.broadcastFragment)
                .setMessage(R.string.Ty)
                .show()
                .subscribe(answer -> onDialogAnswer(answer));
    }

    private void onDialogAnswer(SimpleDialog.Answer answer) throws Exception {
        // Closes the broadcast fragment rather than finishing the activity, even though it logs
        // REQUEST_ACTIVITY_FINISH.
        context.broadcastFragment.close();
    }

}
