package com.naver.vapp.alertdialog.template;

import android.content.DialogInterface;

class VideoQualityConfirmDialog$2 implements DialogInterface.OnClickListener {
    VideoQualityConfirmDialog.OnVideoQualityConfirmListener listener;
    VideoQualityConfirmDialog dialog;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Same order as the other button, but reports true.
        dialog.dismissDialog();
        listener.onConfirm(true);
    }
}
