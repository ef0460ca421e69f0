package com.naver.vapp.alertdialog.template;

import android.app.Dialog;
import android.content.DialogInterface;

public class VideoQualityConfirmDialog {

    private Dialog dialog;

    /**
     * Does nothing on a second call, because the field is nulled after dismissing.
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public interface OnVideoQualityConfirmListener {
        void onConfirm(boolean confirmed);
    }

    static class CancelClickListener implements DialogInterface.OnClickListener {
        VideoQualityConfirmDialog.OnVideoQualityConfirmListener listener;
        VideoQualityConfirmDialog dialog;

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            // Dismisses through the owner, which also clears its dialog reference, then reports false.
            dialog.dismissDialog();
            listener.onConfirm(false);
        }
    }

    static class ConfirmClickListener implements DialogInterface.OnClickListener {
        VideoQualityConfirmDialog.OnVideoQualityConfirmListener listener;
        VideoQualityConfirmDialog dialog;

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            // Same order as the other button, but reports true.
            dialog.dismissDialog();
            listener.onConfirm(true);
        }
    }
}
