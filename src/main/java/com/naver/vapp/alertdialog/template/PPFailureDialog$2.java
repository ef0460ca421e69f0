package com.naver.vapp.alertdialog.template;

import android.content.DialogInterface;

class PPFailureDialog$2 implements DialogInterface.OnClickListener {
    PPFailureDialog dialog;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The dialog is closed before the cancel callback runs.
        dialogInterface.dismiss();
        dialog.listener.onCancel();
    }
}
