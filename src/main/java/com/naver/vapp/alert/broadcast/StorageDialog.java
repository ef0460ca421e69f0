package com.naver.vapp.alert.broadcast;

import android.content.Context;

import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.broadcast.bitrate.BitrateInfo;

/**
 * Warns that the free storage holds less than an hour of recording at the broadcast bitrate;
 * the user opens the storage settings or goes on anyway.
 */
public class StorageDialog {
    public interface Listener {
        void onGoToSettings();

        void onContinue();
    }

    private final Context context;

    public StorageDialog(Context context) {
        this.context = context;
    }

    /** availableBytes is the free space left for the recording. */
    public void show(BitrateInfo bitrate, long availableBytes, final Listener listener) {
        new VDialogBuilder(context)
                .setMessage(R.string.live_not_enough_storage)
                .setPositiveButton2(R.string.confirm, (dialog, which) -> {
                    dialog.dismiss();
                    listener.onContinue();
                })
                .setNegativeButton(R.string.settings, (dialog, which) -> {
                    dialog.dismiss();
                    listener.onGoToSettings();
                })
                .setCancelable(false)
                .show();
    }
}
