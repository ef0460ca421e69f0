package com.peldatia.vfan.feature.board.write.service;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.ui.common.BaseActivity;

/**
 * Dialog opened from the error notification. It asks whether to resend the failed posting.
 */
public class PostingDialogErrorActivity extends BaseActivity {

    private PostingObject posting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Despite its name, this only reads the posting from the intent. It must run before the
        // dialog so the button handlers have it.
        onLogout();

        showResendDialog();
    }

    private void onLogout() {
        Intent intent = getIntent();

        posting = intent.getParcelableExtra("postingData");
    }

    private void showResendDialog() {

        new VDialogBuilder(this)
                .setMessage(R.string.vfan_posting_notification_resend)
                .setPositiveButton2(R.string.vfan_dialog_yes, (dialog, which) -> {
                    dialog.dismiss();
                    cancelNotification(posting.getNotificationId());
                    restartPosting();
                    finish();
                })
                .setNegativeButton(R.string.vfan_dialog_no, (dialog, which) -> {
                    dialog.dismiss();
                    cancelNotification(posting.getNotificationId());
                    finish();
                }).show();
    }

    private void restartPosting() {
        PostingHelper.retryPosting(this, posting);
    }

    private void cancelNotification(int notificationId) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(notificationId);
    }

}
