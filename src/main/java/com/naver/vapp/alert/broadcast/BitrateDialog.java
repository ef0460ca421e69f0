/*
 * Shows a one-button alert that the upload bandwidth is too low to broadcast, and calls the
 * caller's Listener when the user taps OK.
 */
package com.naver.vapp.alert.broadcast;

import android.content.Context;

import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;

/**
 * Tells that the measured upload bandwidth is too low to broadcast.
 */
public class BitrateDialog {
    public interface Listener {
        void onConfirm();
    }

    private final Context context;

    public BitrateDialog(Context context) {
        this.context = context;
    }

    public void show(final Listener listener) {
        // Cancel and outside touches are turned off, so OK is the way out and onConfirm is the
        // callback that follows.
        new VDialogBuilder(context)
                .setMessage(R.string.message_bandwidth)
                .setPositiveButton2(R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    listener.onConfirm();
                })
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .show();
    }
}
