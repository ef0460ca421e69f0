package com.naver.vapp.alertdialog.template;

import android.content.DialogInterface;

class VideoQualityConfirmDialog$1 implements DialogInterface.OnClickListener {
    VideoQualityConfirmDialog.OnVideoQualityConfirmListener listener;
    VideoQualityConfirmDialog dialog;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Dismisses through the owner, which also clears its dialog reference, then reports false.
        dialog.dismissDialog();
        listener.onConfirm(false);
    }
}
