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

    /**
     * Button handler that holds the dialog owner and its check listener, and hands each click to
     * onButtonClick.
     */
    static final class ButtonClickListener implements DialogInterface.OnClickListener {
        private final ImpossibleBroadcastDialog owner;
        private final ImpossibleBroadcastDialog.OnCheckListener checkListener;

        ButtonClickListener(ImpossibleBroadcastDialog impossibleBroadcastDialog, ImpossibleBroadcastDialog.OnCheckListener onCheckListener) {
            this.owner = impossibleBroadcastDialog;
            this.checkListener = onCheckListener;
        }

        @Override
        public void onClick(DialogInterface dialog, int i) {
            // Passes the dialog and the button index through unchanged. onButtonClick ignores both.
            owner.onButtonClick(checkListener, dialog, i);
        }
    }
}
