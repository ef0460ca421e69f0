package com.peldatia.vfan.feature.board.write.service;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.ui.common.BaseActivity;

/**
 * Dialog opened from the ongoing or progress notification. It asks whether to clear the upload in
 * progress.
 */
public class PostingDialogOnGoingActivity extends BaseActivity {

    private PostingObject posting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        onLogout();
        showClearDialog();
    }

    private void onLogout() {
        Intent intent = getIntent();

        posting = intent.getParcelableExtra("postingData");
    }

    private void showClearDialog() {
        new VDialogBuilder(this)
                .setMessage(R.string.vfan_posting_notification_clear)
                .setPositiveButton2(R.string.vfan_dialog_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PostingHelper.cancelPosting(getApplicationContext(), posting);
                        dialog.dismiss();
                        finish();
                    }
                })
                .setNegativeButton(R.string.vfan_dialog_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PostingHelper.retryPosting(getApplicationContext(), posting);
                        dialog.dismiss();
                        finish();
                    }
                }).show();
    }
}
