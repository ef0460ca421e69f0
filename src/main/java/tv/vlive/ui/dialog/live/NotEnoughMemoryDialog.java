package tv.vlive.ui.dialog.live;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.navercorp.vtech.broadcast.encoder.EncodePreset;

import java.util.Locale;

public class NotEnoughMemoryDialog {
    public interface OnAnswerListener {
        void onConfirm();
        void onCancel();
    }

    private Context context;
    private Dialog dialog = null;

    public NotEnoughMemoryDialog(Context context) {
        this.context = context;
    }

    public void show(EncodePreset preset, long availableBytes, final OnAnswerListener listener) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_not_enough_memory, null);
        TextView timeTextView = (TextView) rootView.findViewById(R.id.time_text_view);
        // Bitrates are taken to be in bits per second; dividing by 8 gives bytes per second. For
        // example, 128000 audio plus 1872000 video is 250000 bytes/s, so 900000000 bytes is 3600
        // seconds. A combined bitrate below 8 makes the divisor 0 and throws ArithmeticException.
        long availableSeconds = availableBytes / ((preset.mAudioBitrate + preset.mVideoBitrate) / 8);
        long calculatedHour = availableSeconds / 3600;
        long calculatedMinute = (availableSeconds - calculatedHour * 3600L) / 60L;
        long calculatedSecond = availableSeconds % 60L;
        // With a non-negative availableBytes this never triggers; it clamps negative input, though
        // the seconds field can still be negative.
        if (calculatedMinute < 0L) {
            calculatedMinute = 0L;
        }
        String durationString;
        // Hours are shown only when non-zero: 3725 seconds gives "1:02:05", while 125 seconds
        // gives "02:05".
        if (calculatedHour > 0L) {
            durationString = String.format(Locale.US, "%d:%02d:%02d", calculatedHour, calculatedMinute, calculatedSecond);
        } else {
            durationString = String.format(Locale.US, "%02d:%02d", calculatedMinute, calculatedSecond);
        }
        timeTextView.setText(durationString);

        VDialogBuilder builder = new VDialogBuilder(context);
        builder.setCustomView(rootView)
                .setPositiveButton2(R.string.ok, (DialogInterface.OnClickListener) (dlg, which) -> {
                    dismiss();
                    listener.onConfirm();
                })
                .setNegativeButton(R.string.select_broadcast_start, (DialogInterface.OnClickListener) (dlg, which) -> {
                    dismiss();
                    listener.onCancel();
                })
                .setOnCancelListener(dlg -> dismiss());
        dialog = builder.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
