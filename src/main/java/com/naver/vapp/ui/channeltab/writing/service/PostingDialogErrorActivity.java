package com.naver.vapp.ui.channeltab.writing.service;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder;

/**
 * Opened from the error notification. It offers to retry the failed posting or to dismiss it, and
 * both choices clear that notification.
 */
public class PostingDialogErrorActivity extends Activity {
    private PostingObject posting;

    private void cancelNotification(int notificationId) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(
                Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(notificationId);
    }

    private void loadPostingFromIntent() {
        Intent intent = getIntent();
        // The "postingData" key must match the extra that PostingNotificationManager.notifyOnError
        // puts in the intent.
        posting = intent.getParcelableExtra("postingData");
    }

    private void onRetryClicked(DialogInterface dialog, int which) {
        dialog.dismiss();

        // The notification is cancelled before the retry starts, so the retry's own notifications
        // replace it rather than sit beside it.
        cancelNotification(posting.getNotificationId());
        retryPosting();

        finish();
    }

    private void onDismissClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
        cancelNotification(posting.getNotificationId());
        finish();
    }

    private void retryPosting() {
        PostingHelper.resumePosting(this, posting);
    }

    private void showErrorDialog() {
        // With no posting there is nothing to retry or cancel, so the activity closes without
        // showing the dialog.
        if (posting == null) {
            finish();
            return;
        }

        new VDialogBuilder(this)
                .setMessageWrapperRes(R.string.CW)
                .setPositiveButton(R.string.AU, (dialog, which) -> onRetryClicked(dialog, which))
                .setNegativeButton(R.string.yU, (dialog, which) -> onDismissClicked(dialog, which))
                .show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadPostingFromIntent();
        showErrorDialog();
    }
}
