/*
 * Shows a choice between high and normal broadcast quality and passes the pick to a Listener. The
 * message names the initial quality, but both buttons are always offered. Either button closes the
 * dialog before reporting, so the listener runs after the dialog is gone.
 */
package com.naver.vapp.alert.broadcast;

import android.content.Context;

import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.broadcast.BroadcastActivity;

/**
 * Lets the user pick the broadcast quality; the message names the suggested one.
 */
public class QualityDialog {
    public interface Listener {
        void onQualitySelected(BroadcastActivity.Quality selected);
    }

    private final Context context;

    public QualityDialog(Context context) {
        this.context = context;
    }

    /**
     * Any initial value other than High, null included, shows the normal-quality message. With
     * cancel off, the user leaves through one of the two buttons, and each button reports a fixed
     * Quality.
     */
    public void show(BroadcastActivity.Quality initial, final Listener listener) {
        new VDialogBuilder(context)
                .setTitle(R.string.video_quality)
                .setMessage(initial == BroadcastActivity.Quality.High ? R.string.video_quality_hd : R.string.video_quality_normal)
                .setPositiveButton2(R.string.video_quality_hd, (dialog, which) -> {
                    dialog.dismiss();
                    listener.onQualitySelected(BroadcastActivity.Quality.High);
                })
                .setNegativeButton(R.string.video_quality_normal, (dialog, which) -> {
                    dialog.dismiss();
                    listener.onQualitySelected(BroadcastActivity.Quality.Normal);
                })
                .setCancelable(false)
                .show();
    }
}
