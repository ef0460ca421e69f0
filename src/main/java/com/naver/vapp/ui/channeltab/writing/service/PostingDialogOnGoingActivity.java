package com.naver.vapp.ui.channeltab.writing.service;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder;

/**
 * Opened from the ongoing or progress notification. The posting comes from the intent and is
 * handed to PostingHelper together with the application context.
 */
public class PostingDialogOnGoingActivity extends Activity {
    private PostingObject posting;

    private void loadPostingFromIntent() {
        Intent intent = getIntent();
        posting = intent.getParcelableExtra("postingData");
    }

    private void onCancelClicked(DialogInterface dialog, int which) {
        // The application context is passed so that the helper call does not hold on to this
        // short-lived activity.
        PostingHelper.cancelPosting(getApplicationContext(), posting);
        dialog.dismiss();
        finish();
    }

    private void onDeleteClicked(DialogInterface dialog, int which) {
        PostingHelper.resumePosting(getApplicationContext(), posting);
        dialog.dismiss();
        finish();
    }

    private void showOnGoingDialog() {
        new VDialogBuilder(this)
                .setMessageWrapperRes(R.string.sW)
                .setPositiveButton(R.string.AU, (dialog, which) -> onCancelClicked(dialog, which))
                .setNegativeButton(R.string.yU, (dialog, which) -> onDeleteClicked(dialog, which))
                .show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadPostingFromIntent();
        showOnGoingDialog();
    }
}
