package tv.vlive.ui.playback.viewmodel;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableInt;

import com.naver.vapp.R;

public class MomentPickedViewModel {

    public final ObservableInt recordTime = new ObservableInt(0);

    @SuppressLint("DefaultLocale")
    @BindingAdapter("recordTime")
    public static void bindRecordTime(TextView textView, int seconds) {
        int min = 0;
        int sec = 0;
        String text = null;
        if (seconds < 0) {
            seconds = 0;
        }

        if (seconds < 10) {
            text = String.format("%s%d", "0:0", seconds);
        } else if (seconds >= 60) {
            min = seconds / 60;
            sec = seconds % 60;
            if (sec < 10) {
                text = String.format("%d:0%d", min, sec);
            } else {
                text = String.format("%d:%d", min, sec);
            }
        } else {
            text = String.format("%s%d", "0:", seconds);
        }
        textView.setText(text);
    }

    @ColorRes
    public int getProgressColor() {
        return R.color.moment_pick_progress_color;
    }
}
