package com.naver.vapp.alertdialog.template;

import android.app.Dialog;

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
}
