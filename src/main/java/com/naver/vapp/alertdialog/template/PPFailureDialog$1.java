package com.naver.vapp.alertdialog.template;

import android.content.DialogInterface;

class PPFailureDialog$1 implements DialogInterface.OnClickListener {
    PPFailureDialog dialog;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The dialog is closed before the retry callback runs.
        dialogInterface.dismiss();
        dialog.listener.onRetry();
    }
}
