package com.naver.vapp.alertdialog.template;

import android.app.Dialog;
import android.content.DialogInterface;

public class ImpossibleBroadcastDialog {

    private Dialog dialog;

    public interface OnCheckListener {
        public void onChecked();
    }

    /**
     * Closes the dialog before notifying, so the listener runs after the dialog field has been
     * cleared.
     */
    final void onButtonClick(OnCheckListener listener, DialogInterface dialogInterface, int which) {
        dismissDialog();
        listener.onChecked();
    }

    /**
     * Can be called more than once. Calls after the first do nothing because the field is nulled.
     */
    public void dismissDialog() {
        if(dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
