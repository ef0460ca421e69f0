package com.naver.vapp.alert.broadcast;

import android.content.Context;

import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;

/**
 * Asks again before broadcasting in high quality on a connection that suggested normal quality;
 * onChoice(true) means the user changed to normal quality.
 */
public class HighQualityDialog {
    public interface Listener {
        void onChoice(boolean changed);
    }

    private final Context context;

    public HighQualityDialog(Context context) {
        this.context = context;
    }

    public void show(final Listener listener) {
        new VDialogBuilder(context)
                .setMessage(R.string.hd_quality_guide)
                .setPositiveButton2(R.string.video_quality_normal, (dialog, which) -> {
                    dialog.dismiss();
                    listener.onChoice(true);
                })
                .setNegativeButton(R.string.video_quality_hd, (dialog, which) -> {
                    dialog.dismiss();
                    listener.onChoice(false);
                })
                .setCancelable(false)
                .show();
    }
}
