package com.naver.vapp.base.widget.dialog.live;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder;
import com.navercorp.vtech.broadcast.encoder.EncodePreset;

import java.util.Locale;

/**
 * Warns that the free storage only lasts for a limited broadcast time at the given encoder preset.
 */
public class NotEnoughMemoryDialog {

    private Dialog dialog = null;
    private Context context;

    public NotEnoughMemoryDialog(Context context) {
        this.context = context;
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void onPositiveClick(final NotEnoughMemoryDialog.OnAnswerListener listener, DialogInterface dialog, int which)
    {
        // Dismisses first so the dialog field is null before the listener runs and may show this
        // dialog again.
        dismissDialog();
        listener.onConfirm();
    }

    private void onNegativeClick(final NotEnoughMemoryDialog.OnAnswerListener listener, DialogInterface dialog, int which)
    {
        dismissDialog();
        listener.onCancel();
    }

    private void onDismiss(DialogInterface dialog)
    {
        dismissDialog();
    }

    public void show(EncodePreset preset, long availableBytes, final NotEnoughMemoryDialog.OnAnswerListener listener)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.Y0, null);
        TextView progressView = contentView.findViewById(R.id.VX);
        // bytes per second of the combined audio and video stream
        long bitrate = (preset.mAudioBitrate + preset.mVideoBitrate) / 8;
        // Example: bitrates summing to 2,000,000 bits/s give 250,000 bytes/s; 900,000,000
        // available bytes give 3600 s. A summed bitrate under 8 makes the divisor zero and throws.
        long totalTimeInSecs = availableBytes / bitrate;

        long hour = totalTimeInSecs / 3600;
        // Example: 3725 s gives hour 1, min 2, sec 5, shown as "1:02:05"; under an hour it would
        // be "MM:SS".
        long min = (totalTimeInSecs - hour * 3600) / 60;
        long sec = totalTimeInSecs % 60;
        if (min < 0) {
            min = 0;
        }

        String formattedTime = "";
        if (hour > 0) {
            formattedTime = String.format(Locale.US, "%d:%02d:%02d", hour, min, sec);
        }
        else {
            formattedTime = String.format(Locale.US, "%02d:%02d", min, sec);
        }
        progressView.setText(formattedTime);

        VDialogBuilder builder = new VDialogBuilder(context);
        builder.setCustomView(contentView)
               .setPositiveButton(R.string.GA,
                       (dialog, which) -> onPositiveClick(listener, dialog, which))
               .setNegativeButton(R.string.BL,
                       (dialog, which) -> onNegativeClick(listener, dialog, which))
               .setOnCancelListener(dialog -> onDismiss(dialog));
        // Kept so dismissDialog can close it later; a second show overwrites the reference to an
        // earlier dialog.
        dialog = builder.show();
    }

    public interface OnAnswerListener {
        void onConfirm();

        void onCancel();
    }
}
