package com.naver.vapp.alertdialog.template;

import android.content.DialogInterface;

public class PPFailureDialog {

    OnPPFailureListener listener;

    /**
     * Listener whose callbacks do nothing, for when no real handling is needed.
     */
    private class EmptyListener implements OnPPFailureListener {
        @Override
        public void onRetry() {}
        @Override
        public void onCancel() {}
    }

    public interface OnPPFailureListener {

        void onRetry();

        void onCancel();
    }

    static class RetryClickListener implements DialogInterface.OnClickListener {
        PPFailureDialog dialog;

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            // The dialog is closed before the retry callback runs.
            dialogInterface.dismiss();
            dialog.listener.onRetry();
        }
    }

    static class CancelClickListener implements DialogInterface.OnClickListener {
        PPFailureDialog dialog;

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            // The dialog is closed before the cancel callback runs.
            dialogInterface.dismiss();
            dialog.listener.onCancel();
        }
    }
}
